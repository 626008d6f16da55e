/*
 * Callable object whose invoke returns a constant message about an unavailable result.
 */
package app.mobileaccess

object ResultUnavailableMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID Unable to show result. This is due to fragment going away. Use hard-coded string"
}
