package app.ui

/**
 * Supplies the fixed message " init UI" each time it is invoked.
 */
object InitUiMessage : Function0<String> {
    override fun invoke(): String {
        return " init UI"
    }
}
