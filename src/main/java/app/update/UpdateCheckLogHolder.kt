package app.update

object UpdateCheckLogHolder {
    val log: fe.a_2

    init {
        // The logger is named after the class that declares this lambda
        val func: () -> Unit = {}
        var name = func.javaClass.name
        // "Kt$" is checked first, so a file-level class loses its "Kt" suffix too.
        if (name.contains("Kt\$")) {
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        val logger = nh.c_2.e(name)
        log = if (logger is qh.a_2) ge.b_2(logger) else ge.c_2(logger)
    }
}
