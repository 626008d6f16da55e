/*
 * Holds a shared logger whose name comes from the class of a lambda declared in its init block.
 */
package app.update

object UpdateCheckLogHolder {
    @JvmField val log: mu.KLogger

    init {
        // The logger is named after the class that declares this lambda
        val func: () -> Unit = {}
        var name = func.javaClass.name
        // Cutting at Kt$ or $ turns a name like app.update.UpdateCheckLogHolder$1 into
        // app.update.UpdateCheckLogHolder.
        if (name.contains("Kt\$")) {
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        val logger = org.slf4j.LoggerFactory.getLogger(name)
        log = if (logger is org.slf4j.spi.LocationAwareLogger) mu.KotlinLogging.logger(logger) else mu.KotlinLogging.logger(logger)
    }
}
