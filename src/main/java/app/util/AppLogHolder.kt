package app.util

object AppLogHolder {
    val log: mu.KLogger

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
        log = mu.KotlinLogging.logger(name)
    }
}
