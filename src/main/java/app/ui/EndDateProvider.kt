/*
 * Builds a label for the fragment's end date: day, short month, year and 12-hour time with an
 * AM/PM marker, prefixed by the words end date.
 */
package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class EndDateProvider(private val fragment: EndDateFragment) : () -> Any {
    override fun invoke(): Any {
        // The end date must be set, because the !! throws otherwise.
        val endDate = fragment.endDate!!

        val timestamp = endDate.time
        val outputPattern = "dd MMM yyyy, hh:mma"

        // The formatter uses the default locale for month names and the AM/PM marker.
        val outputFormat = SimpleDateFormat(outputPattern)

        val dateEnd = Date(timestamp)

        var str: String
        try {
            str = outputFormat.format(dateEnd)
        } catch (e: ParseException) {
            e.printStackTrace()
            str = ""
        }

        return "end date" + str
    }

}
