/*
 * When invoked, builds a log line with the immediate-update canceled flag.
 */
package app.update

internal class ImmediateUpdateCanceledLog(
    private val updateCanceled: Boolean
) : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleImmediateUpdate: updateCanceled = $updateCanceled"
    }
}
