package app.ui

/**
 * Posted once the booking calendar is laid out: starts the chained loads that fill it (holidays,
 * then the time-slot policies, then the slots; see BookingObserver).
 */
class DelayedCalendarTask(private val fragment: FacilityBookingFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.viewModel.getHolidays().observe(fragment.viewLifecycleOwner, BookingObserver(fragment, kind))
    }
}
