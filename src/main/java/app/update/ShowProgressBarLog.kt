/*
 * Builds a fixed log line recording that the progress bar was shown.
 */
package app.update

internal class ShowProgressBarLog : () -> Any {
    override fun invoke(): Any {
        return "showProgressBar called"
    }
}
