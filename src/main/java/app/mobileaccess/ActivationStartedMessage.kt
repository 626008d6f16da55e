package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the activation steps start.
 */
object ActivationStartedMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID activation started"
}
