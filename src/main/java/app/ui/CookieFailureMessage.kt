/*
 * A message supplier that returns the same fixed cookie-failure text on every call.
 */
package app.ui

object CookieFailureMessage : () -> Any {
    override fun invoke(): Any = "Failed to add cookies"
}
