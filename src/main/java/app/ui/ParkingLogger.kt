package app.ui

import mu.KLogger
import mu.KotlinLogging

/** Logger of the complimentary parking screens. */
object ParkingLogger {
    val logger: KLogger = KotlinLogging.logger {}
}
