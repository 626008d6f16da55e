package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when no mobile access usage is stored.
 */
object NoAccessTimeMessage : () -> Any {
    override fun invoke(): Any = "No mobile access usage to report"
}
