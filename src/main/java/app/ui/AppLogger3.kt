package app.ui

object AppLogger3 {
    @JvmField
    val logger: fe.a_2

    init {
        // The logger is named after the class that encloses LoggerFunc.
        var name = LoggerFunc.javaClass.name
        // "Kt$" is checked first because it also contains "$". For example,
        // "app.ui.AppLogger3$LoggerFunc" becomes "app.ui.AppLogger3".
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            name = name.substringBefore("$")
        }
        val slf4jLogger = nh.c_2.e(name)
        logger = if (slf4jLogger is qh.a_2) ge.b_2(slf4jLogger) else ge.c_2(slf4jLogger)
    }

    object LoggerFunc : () -> Unit {
        override fun invoke() {}
    }
}
