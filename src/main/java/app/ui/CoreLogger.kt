/*
 * Holds one shared KotlinLogging logger, created once when this object is first initialised.
 */
package app.ui

import mu.KotlinLogging

object CoreLogger {
    val logger = KotlinLogging.logger {}
}
