/*
 * Holds the same kind of shared logger, but @JvmField exposes it to Java as a plain static field.
 */
package app.ui

import mu.KotlinLogging

object CoreLoggerAlt {
    @JvmField val logger = KotlinLogging.logger {}
}
