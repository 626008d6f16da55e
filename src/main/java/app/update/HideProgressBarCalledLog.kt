/*
 * Lazily builds the message logged when hiding the progress bar is requested.
 */
package app.update

internal class HideProgressBarCalledLog(val visible: Boolean) : Function0<Any> {
    override fun invoke(): Any {
        return "hideProgressBar called $visible"
    }
}
