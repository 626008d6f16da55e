/*
 * Holds one shared KLogger, created once when the companion object loads and named by trimming an
 * empty lambda's runtime class name at the first "Kt$" or "$".
 */
package app.ui

import mu.KLogger
import mu.KotlinLogging

class AppLogger2 {
    companion object {
        val logger: KLogger

        init {
            val nameSource = {}
            val rawLoggerName = nameSource.javaClass.name.run {
                when {
                    contains("Kt\$") -> substringBefore("Kt\$")   // top-level function → use file name
                    contains("$") -> substringBefore("$")       // inner class → use outer
                    else -> substringBefore("$")
                }
            }

            logger = KotlinLogging.logger(rawLoggerName)

        }


    }
}
