/*
 * Holds one KotlinLogging logger; @JvmField exposes it to Java as a static field without a getter.
 */
package app.ui

import mu.KotlinLogging

object ProfileLoggerHolder {
    @JvmField val logger = KotlinLogging.logger {}
}
