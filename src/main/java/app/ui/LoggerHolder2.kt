package app.ui

internal val logger = run {
    // An empty lambda, used only for its generated class name, which names this file's logger.
    val currentName: Function0<Unit> = {}
    currentName.logger
}

private val Function0<*>.logger: mu.KLogger
    get() {
        val name = javaClass.name
        val forClass = when {
            // For example "app.ui.LoggerHolder2Kt$x" becomes "app.ui.LoggerHolder2".
            name.contains("Kt\$") -> name.substringBefore("Kt\$") // retrieve class name of top level function, facade class
            name.contains("\$") -> name.substringBefore("\$") // strip $Anonymous$ from fqcn
            else -> name
        }

        return when (val log = org.slf4j.LoggerFactory.getLogger(forClass)) {
            is org.slf4j.spi.LocationAwareLogger -> mu.KotlinLogging.logger(log)
            else -> mu.KotlinLogging.logger(log)
        }
    }
