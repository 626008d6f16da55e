/*
 * When invoked, builds a message saying the given text was found and is being skipped.
 */
package app.ui

class SkippingMessage(private val message: String) : () -> Any {
    override fun invoke(): Any {
        return "$message is found. skipping "
    }
}
