/*
 * Holds one shared KotlinLogging logger for callers that use AppLogger4.
 */
package app.ui

import mu.KLogger
import mu.KotlinLogging

object AppLogger4 {

    val logger: KLogger = KotlinLogging.logger {}

}
