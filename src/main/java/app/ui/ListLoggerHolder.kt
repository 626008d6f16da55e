/*
 * Holds one shared KotlinLogging logger, which ProfileFragment uses to record profile loading
 * errors.
 */
package app.ui

import mu.KotlinLogging

object ListLoggerHolder {
    val logger = KotlinLogging.logger {}
}
