/*
 * Lazily builds the message logged as the progress bar hide runs, with its flag.
 */
package app.update

internal class HideProgressBarExecutingLog(val visible: Boolean) : Function0<Any> {
    override fun invoke(): Any {
        return "hideProgressBar executing $visible"
    }
}
