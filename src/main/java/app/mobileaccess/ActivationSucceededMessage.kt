package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the activation is acknowledged.
 */
object ActivationSucceededMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID activation succeeded"
}
