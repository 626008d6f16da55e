/*
 * Builds a log text ending in the hour-of-day field of the owner's defaultStartDate.
 */
package app.ui

import app.util.DateUtils
import java.util.Calendar

class StartDateHourMessage(private val owner: EndDateFragment) : () -> Any? {
    override fun invoke() = "start date hour${DateUtils.getField(owner.defaultStartDate, Calendar.HOUR_OF_DAY)}"
}
