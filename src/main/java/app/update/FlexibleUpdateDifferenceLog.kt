/*
 * When invoked, builds a log line with the given flexible-update time difference.
 */
package app.update

internal class FlexibleUpdateDifferenceLog(
    private val difference: Long,
) : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleFlexibleUpdate:         difference = $difference"
    }
}
