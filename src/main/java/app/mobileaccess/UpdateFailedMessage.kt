/*
 * Function object returning a fixed text about a failed server update.
 */
package app.mobileaccess

object UpdateFailedMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID Failed to update to server.. wait for a few seconds and trigger update again"
}
