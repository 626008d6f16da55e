package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the mobile access usage report starts.
 */
object NetworkStartedMessage : () -> Any {
    override fun invoke(): Any = "Reporting the last mobile access usage"
}
