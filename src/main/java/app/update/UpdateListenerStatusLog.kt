/*
 * Lazily builds the debug message reporting an update listener's integer install status.
 */
package app.update

internal class UpdateListenerStatusLog(val status: Int) : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : updateListener: status = $status"
    }
}
