/*
 * Function object that always returns one fixed text about an unshowable result.
 */
package app.mobileaccess

object ResultUnavailableFallbackMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID Unable to show result. This is due to fragment going away. Use hard-coded string"
}
