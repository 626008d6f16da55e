package app.ui

import mu.KotlinLogging

/**
 * Logger named after the enclosing file and visible only in this file.
 */
private val logger = KotlinLogging.logger {}
