package app.ui

/**
 * Returns the same fixed string each time it is invoked.
 */
object NoLocationProvider : () -> Any {
    override fun invoke(): Any {
        return "no last location"
    }
}
