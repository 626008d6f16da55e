package app.ui

import org.slf4j.LoggerFactory

object ViewLogger {
    @JvmField
    val logger : mu.KLogger

    init {
        val register = ViewLoggerFunction
        var loggerName = register.javaClass.name

        // cut the function's class name at the `Kt$` or `$` separator
        loggerName = when {
            "Kt$" in loggerName -> loggerName.substringBefore("Kt$")
            "$" in loggerName -> loggerName.substringBefore("$")
            else -> loggerName
        }

        val newLogger = LoggerFactory.getLogger(loggerName)

        // location-aware loggers get their own wrapper
        logger = if (newLogger is org.slf4j.spi.LocationAwareLogger) {
            mu.KotlinLogging.logger(newLogger)
        } else {
            mu.KotlinLogging.logger(newLogger)
        }
    }

    object ViewLoggerFunction : () -> Unit {
        override fun invoke() {
        }
    }
}
