/*
 * Creates one KotlinLogging logger when the object loads, named from LoggerFunc's JVM class name
 * and backed by the SLF4J logger of that name.
 */
package app.ui

object AppLogger3 {
    @JvmField
    val logger: mu.KLogger

    init {
        // The logger is named after the class that encloses LoggerFunc.
        var name = LoggerFunc.javaClass.name
        // E.g. app.ui.AppLogger3$LoggerFunc has no Kt$, so the $ branch gives app.ui.AppLogger3.
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            name = name.substringBefore("$")
        }
        val slf4jLogger = org.slf4j.LoggerFactory.getLogger(name)
        logger = if (slf4jLogger is org.slf4j.spi.LocationAwareLogger) mu.KotlinLogging.logger(slf4jLogger) else mu.KotlinLogging.logger(slf4jLogger)
    }

    object LoggerFunc : () -> Unit {
        override fun invoke() {}
    }
}
