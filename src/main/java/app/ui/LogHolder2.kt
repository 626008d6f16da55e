package app.ui

import mu.KLogger
import mu.KotlinLogging

object LogHolder2 {

    // Its class name decides the logger name
    object LoggerInitializer : () -> Unit {
        override fun invoke() {
        }
    }

    val log: KLogger = KotlinLogging.logger(LoggerInitializer)


}
