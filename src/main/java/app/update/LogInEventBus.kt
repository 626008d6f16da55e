package app.update

import mu.KLogger
import mu.KotlinLogging

/** Logger of the log-in screen's progress calls. */
object LogInEventBus {
    val log: KLogger = KotlinLogging.logger {}
}
