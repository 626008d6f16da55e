package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when polling for a mobile key starts.
 */
object PollStartedMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID polling for the mobile key"
}
