/*
 * When invoked, builds a log line with the current update-progress value.
 */
package app.update

internal class UpdateProgressCurrentLog(
    private val current: Int,
) : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleUpdateProgress: current = $current"
    }
}
