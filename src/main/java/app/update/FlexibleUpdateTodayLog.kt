/*
 * When invoked, builds a log line with the given date for today.
 */
package app.update

import java.util.Date

internal class FlexibleUpdateTodayLog(
    private val today: Date
) : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleFlexibleUpdate:              today = $today"
    }
}
