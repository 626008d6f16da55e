package app.ui

import mu.KotlinLogging

/**
 * Logger named after the enclosing file.
 */
object LogHolderTwo {
    val logger = KotlinLogging.logger {}
}
