package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when there is no mobile key to report usage for.
 */
object NoMobileKeysMessage : () -> Any {
    override fun invoke(): Any = "No mobile key, usage not reported"
}
