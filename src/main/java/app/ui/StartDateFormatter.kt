/*
 * Builds a label of "start date" followed by the host's startDate in dd MMM yyyy, hh:mma form.
 */
package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

internal class StartDateFormatter(private val host: EndDateFragment) : Function0<String> {
    override fun invoke() = "start date" + run {
        try {
            SimpleDateFormat("dd MMM yyyy, hh:mma")
                .format(Date(host.startDate!!.time))
        } catch (e: ParseException) {
            e.printStackTrace();
            ""
        }
    }
}
