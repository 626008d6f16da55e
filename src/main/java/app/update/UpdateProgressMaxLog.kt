/*
 * When invoked, builds a log line with the maximum update-progress value.
 */
package app.update

internal class UpdateProgressMaxLog(
    private val max: Int,
) : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleUpdateProgress: max = $max"
    }
}
