package app.api

import mu.KotlinLogging

/**
 * Debug logger of the HTTP layer (interceptors).
 */
object NetworkLogger {
    private val logger = KotlinLogging.logger {}

    fun d(message: () -> Any?) = logger.debug(message)
}
