/*
 * Lazily supplies the message logged when a dialog can't be shown before resume.
 */
package app.update

internal object DialogNotResumedLog : Function0<Any> {
    override fun invoke(): Any {
        return "Unable to show dialog. activity is not in RESUMED state at least"
    }
}
