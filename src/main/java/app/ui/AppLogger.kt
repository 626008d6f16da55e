package app.ui

import mu.KLogger
import mu.KotlinLogging

/**
 * Kotlin object, so every caller shares this single logger instance.
 */
object AppLogger {
    // Named after the enclosing class of the lambda
    @JvmField val logger: KLogger = KotlinLogging.logger {}

}
