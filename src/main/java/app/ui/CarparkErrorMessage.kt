/*
 * Implements a no-argument function type that returns a constant carpark-lot parse-failure text.
 */
package app.ui

class CarparkErrorMessage : () -> Any? {
    override fun invoke() = "Failed to parse carpark lot"
}
