/*
 * Holds one KLogger, built when the object is first used and named after the class that encloses a
 * lambda.
 */
package app.ui

import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object LoggerHolder {

    val logger: mu.KLogger = createLogger()

    private fun createLogger(): mu.KLogger {
        // The logger is named after the class that declares this empty lambda
        val func: () -> Unit = {}
        val className = func.javaClass.name
        // Example: a lambda class name like app.ui.LoggerHolder$createLogger$1 is cut at the first
        // "$" to give app.ui.LoggerHolder.
        val loggerClassName = if(className.contains("Kt$")) {
            className.substringBefore("Kt$")
        } else if (className.contains("$")) {
            className.substringBefore("$")
        } else {
            className
        }
        val slf4jLogger = LoggerFactory.getLogger(loggerClassName)
        return if (slf4jLogger is LocationAwareLogger) {
            mu.KotlinLogging.logger(slf4jLogger)
        } else {
            mu.KotlinLogging.logger(slf4jLogger)
        }
    }
}
