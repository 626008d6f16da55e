/*
 * Lazily supplies the message logged as the progress bar show runs.
 */
package app.update

internal object ProgressBarShowRunLog : Function0<Any> {
    override fun invoke(): Any {
        return "showProgressBar executing"
    }
}
