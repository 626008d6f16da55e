/*
 * Builds a log message with the hour of day of the fragment's end date.
 */
package app.ui

import app.util.DateUtils
import java.util.Calendar

class EndDateHourMessage(private val fragment: EndDateFragment) : () -> Any {
    override fun invoke(): Any {
        return "end date hour " + DateUtils.getField(fragment.endDate, Calendar.HOUR_OF_DAY)
    }

}
