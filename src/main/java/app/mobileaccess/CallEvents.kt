package app.mobileaccess

import mu.KLogger
import mu.KotlinLogging

/**
 * Logger of the activation steps (MobileAccessTask, MobileAccessObserver).
 */
object CallEvents {
    @JvmField
    val callObserver: KLogger = KotlinLogging.logger("MobileAccessActivation")
}
