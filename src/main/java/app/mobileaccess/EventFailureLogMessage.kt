package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the mobile access usage report fails.
 */
object EventFailureLogMessage : () -> Any {
    override fun invoke(): Any = "Failed to report mobile access usage"
}
