package app.update

import mu.KLogger
import mu.KotlinLogging

/** Logger shared by MainActivity's progress and wake-lock calls. */
object MainEventBus {
    val instance: KLogger = KotlinLogging.logger {}
}
