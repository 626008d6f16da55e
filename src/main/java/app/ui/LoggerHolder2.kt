package app.ui

internal val logger = run {
    // An empty lambda, used only for its generated class name, which names this file's logger.
    val currentName: Function0<Unit> = {}
    currentName.logger
}

private val Function0<*>.logger: fe.a_2
    get() {
        val name = javaClass.name
        val forClass = when {
            // For example "app.ui.LoggerHolder2Kt$x" becomes "app.ui.LoggerHolder2".
            name.contains("Kt\$") -> name.substringBefore("Kt\$") // retrieve class name of top level function, facade class
            name.contains("\$") -> name.substringBefore("\$") // strip $Anonymous$ from fqcn
            else -> name
        }

        return when (val log = nh.c_2.e(forClass)) {
            is qh.a_2 -> ge.b_2(log)
            else -> ge.c_2(log)
        }
    }
