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

/** Logged when an aircon request's unit is found among the tenant's units. */
object UnitFoundLog : () -> Any {
    override fun invoke(): Any = "tenant unit of the request found"
}
