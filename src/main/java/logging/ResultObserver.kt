package logging

import mu.KLogger
import mu.KotlinLogging

/**
 * The logger of the geofence receiver (a renamed KLogger holder in the shrunk build).
 */
object ResultObserver {
    @JvmField
    val observer: KLogger = KotlinLogging.logger {}
}
