package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the walk-in activation waits for its key.
 */
object AwaitingMobileKeyMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID activation acknowledged, waiting for the mobile key"
}
