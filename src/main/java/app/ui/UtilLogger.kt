package app.ui

import mu.KLogger
import mu.KotlinLogging

object UtilLogger {
    @JvmField val logger: KLogger = run {
        val holder: () -> Unit = {}
        // The lambda's class name, such as app.ui.UtilLogger$..., is trimmed to its enclosing
        // class.
        var name = holder::class.java.name
        name = when {
            name.contains("Kt$") -> name.substringBefore("Kt$")
            name.contains("$") -> name.substringBefore("$")
            else -> name
        }

        KotlinLogging.logger(name)
    }
}
