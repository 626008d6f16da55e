package app.ui

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

/** Paging the booking calendar to another month redraws its day decorators for that month. */
class MonthChangedListener(private val fragment: FacilityBookingFragment) : OnMonthChangedListener {
    override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay) {
        widget.invalidateDecorators()
    }
}
