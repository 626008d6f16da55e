/*
 * After each change to the ticket spinner text, clears its error, looks up the chosen ticket type
 * and sets the date picker's latest selectable date. That limit comes from the type's own
 * maxValidDate or, failing that, from a stored day count. The owner must already hold the
 * ticket-type map and a created datePickerDialog, or the !! reads throw. Finally the tvSecond text
 * is cleared.
 */
package app.ui

import android.app.Application
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import app.session.SessionPreferences
import com.jalletia.woodsquare.App
import java.util.Calendar

class TicketDateWatcher(val owner: ComplimentaryParkingFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        owner.viewBinding.spinner.error = null

        var currentTicketName: String = owner.viewBinding.spinner.text.toString()
        // Throws if the spinner text isn't a key of ticketTypesByName.
        val ticketType = owner.ticketTypesByName[currentTicketName]!!
        val enabled = ticketType.enabled!!
        val maxDate = ticketType.maxValidDate

        // Only an enabled type with a nonzero maxValidDate uses its own limit; a value of 0 falls
        // through to the stored-days path.
        if (enabled && maxDate != null && (maxDate.toString() != "" && maxDate.toString() != "0")) {
            owner.datePickerDialog!!.datePicker.maxDate = maxDate
        } else {
            // Preferences are opened lazily on first use
            if (SessionPreferences.prefs == null) {
                val application: Application = App.instance!!
                SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0)
            }
            val prefs: SharedPreferences = SessionPreferences.prefs!!
            // A missing key gives "14"; a stored value that isn't a number makes toInt throw.
            val daysToAdd: String? = prefs
                .getString("SessionStore.COMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS", "14")
            val daysToAddInt: Int = daysToAdd!!.toInt()

            // Latest selectable date is the end of the day that many days from now
            val calendar = Calendar.getInstance()
            // E.g. with 14 days the limit becomes 23:59:59 on the day two weeks from now, so that
            // whole day stays selectable.
            calendar.add(Calendar.DAY_OF_MONTH, daysToAddInt)
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59

            owner.datePickerDialog!!.datePicker.maxDate = calendar.timeInMillis
        }
        owner.viewBinding.tvSecond.text = ""
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
