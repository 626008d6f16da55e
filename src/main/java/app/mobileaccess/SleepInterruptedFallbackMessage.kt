/*
 * Function object that always returns a fixed text about sleep being interrupted.
 */
package app.mobileaccess

object SleepInterruptedFallbackMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID Interrupted during sleep"
}
