package app.util

object AppLogHolder {
    val log: fe.a_2

    init {
        // The logger is named after the class that declares this lambda
        val func: () -> Unit = {}
        var name = func.javaClass.name
        // Cuts the lambda suffix: "FooKt$a" becomes "Foo", and "Foo$a$1" becomes "Foo".
        if (name.contains("Kt\$")) {
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        val logger = nh.c_2.e(name)
        log = if (logger is qh.a_2) ge.b_2(logger) else ge.c_2(logger)
    }
}
