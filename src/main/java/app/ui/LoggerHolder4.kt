package app.ui

import org.slf4j.LoggerFactory

internal val LOGGER: mu.KLogger = run {
    // The lambda's class name is used to derive the logger name of the enclosing file
    val unitSupplier: () -> Unit = {}
    val klass = unitSupplier.javaClass
    // A name such as app.ui.LoggerHolder4Kt$... becomes app.ui.LoggerHolder4. A name without "Kt$"
    // is cut at its first "$".
    val name = (if (klass.getName().contains("Kt$")) klass.getName()
        .substringBefore("Kt$") else if (klass.getName()
            .contains("$")
    ) klass.getName().substringBefore("$") else klass.getName())
    val logger = LoggerFactory.getLogger(name)
    if ((logger is org.slf4j.spi.LocationAwareLogger)) mu.KotlinLogging.logger(logger) else mu.KotlinLogging.logger(
        logger
    )
}
