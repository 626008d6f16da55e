/*
 * When invoked, builds a log line with the canceled flexible-update date; a null date prints as
 * null.
 */
package app.update

internal class FlexibleUpdateCanceledLog(
    private val canceledUpdateDate: String?
) : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleFlexibleUpdate: canceledUpdateDate = $canceledUpdateDate"
    }
}
