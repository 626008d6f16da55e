package app.ui

import mu.KLogger
import mu.KotlinLogging

/**
 * Separate object from AppLogger, so its log lines carry their own name.
 */
object ModuleLogger {
    // Named after the enclosing class of the lambda
    val logger: KLogger = KotlinLogging.logger {}

}
