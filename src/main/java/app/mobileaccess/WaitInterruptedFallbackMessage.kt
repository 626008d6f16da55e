package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the walk-in wait for a key is interrupted.
 */
object WaitInterruptedFallbackMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID walk-in wait for the mobile key interrupted"
}
