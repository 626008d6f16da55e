/*
 * Callable object that returns a constant message about interrupted sleep.
 */
package app.mobileaccess

object SleepInterruptedMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID Interrupted during sleep"
}
