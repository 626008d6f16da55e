/*
 * Yields a fixed failure log message, built only when invoked.
 */
package app.ui

object AddImageFailedLog : () -> Any {

    override fun invoke() = "Failed to add image!!"
}
