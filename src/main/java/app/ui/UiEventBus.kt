package app.ui

import mu.KLogger
import mu.KotlinLogging

/** Logger of the mobile-access screen. */
object UiEventBus {
    val logger: KLogger = KotlinLogging.logger {}
}
