package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the wait for a key is interrupted.
 */
object WaitInterruptedMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID wait for the mobile key interrupted"
}
