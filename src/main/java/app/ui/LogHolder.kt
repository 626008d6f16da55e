package app.ui

import mu.KotlinLogging

/**
 * Logger named after the enclosing file.
 */
object LogHolder {
    val logger = KotlinLogging.logger {}
}
