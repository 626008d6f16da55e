package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when mobile access is not enabled.
 */
object NotActivatedMessage : () -> Any {
    override fun invoke(): Any = "Mobile access not enabled, usage not reported"
}
