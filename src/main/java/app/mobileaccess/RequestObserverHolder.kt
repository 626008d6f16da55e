package app.mobileaccess

import mu.KLogger
import mu.KotlinLogging

/**
 * Logger of the mobile-access usage report that MainActivity sends.
 */
object RequestObserverHolder {
    @JvmField
    val instance: KLogger = KotlinLogging.logger("MobileAccessUsage")
}
