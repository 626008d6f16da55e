package app.ui

import com.prolificinteractive.materialcalendarview.CalendarDay

/** Posted after the date screen is laid out: the calendar pages to today's month. */
class SetCalendatToday(private val fragment: ChooseDateFragment) : Runnable {
    override fun run() {
        fragment.viewBinding.calendarView.setCurrentDate(CalendarDay.today())
    }
}
