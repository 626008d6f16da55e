/*
 * Provides one shared kotlin-logging logger, named from the class of an empty lambda with
 * everything from "Kt$" or "$" onward cut off.
 */
package app.dialog

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Logging {
    val logger: mu.KLogger = {}
        .let { func ->
            // Name the logger after the class that encloses the lambda
            var name = func.javaClass.name
            // For example, a lambda class named "a.B$c$1" yields the logger name "a.B".
            if (name.contains("Kt$")) {
                name = name.substringBefore("Kt$")
            } else if (name.contains("$")) {
                name = name.substringBefore("$")
            }
            name
        }
        .let { name -> val raw: Logger = LoggerFactory.getLogger(name); raw }
        .let { raw ->
            if (raw is org.slf4j.spi.LocationAwareLogger) mu.KotlinLogging.logger(raw)
            else mu.KotlinLogging.logger(raw)
        }
}
