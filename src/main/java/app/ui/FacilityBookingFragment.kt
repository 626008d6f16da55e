/*
 * Shows a single-selection calendar for choosing a facility booking date, then hands off to the
 * time-slot screen. When the view is created, every day is disabled, and a DelayedCalendarTask is
 * posted 100 ms later on the app executor. DateRangeDecorator marks days as enabled when they fall
 * strictly between the two advance bounds and have an entry in the slot map. NoSlotDecorator
 * disables and tints days whose slot list is empty. The view model is scoped to the activity, so
 * the booking in bookingCreate is shared with the screens before and after this one.
 */
package app.ui

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.AppContainer
import app.databinding.CalendarBaseBinding
import app.mobileaccess2.BaseFragment
import app.util.DateUtils
import app.viewmodel.FacilityBookingViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FacilityBookingDetailsCreate
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.utils.Constants
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Calendar

class FacilityBookingFragment : BaseFragment() {
    /**
     * Read from the SCREEN_KEY argument in onViewCreated and passed on to the next screen; if
     * there are no arguments it stays unset, and onClick throws when it reads it.
     */
    lateinit var key: String
    lateinit var viewModel: FacilityBookingViewModel
    lateinit var viewBinding: CalendarBaseBinding

    @JvmField internal var dateStrings = ArrayList<String>()

    /**
     * Both bounds start at the creation time; minAdvanceDate is a val, so only its fields can
     * change, while maxAdvanceDate can be replaced outright.
     */
    @JvmField val minAdvanceDate: Calendar = Calendar.getInstance()
    @JvmField var maxAdvanceDate: Calendar = Calendar.getInstance()

    /**
     * Kept so that onDestroyView removes the exact instance that onViewCreated added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Uses the activity's ViewModelProvider so the booking is shared across fragments; throws when
     * the fragment has no activity.
     */
    override fun getViewModel(): ViewModel {
        viewModel = activity?.let { ViewModelProvider(it).get(FacilityBookingViewModel::class.java) } ?: throw Exception("Invalid Activity")

        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val component = (requireActivity().application as App).component

        viewModel = activity?.let { ViewModelProvider(it).get(FacilityBookingViewModel::class.java) } ?: throw Exception("Invalid Activity")

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_facility_booking_choose_date, container, false)
        return viewBinding.root
    }


    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.new_booking), 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            key = it.getString("SCREEN_KEY") as String
        }

        viewBinding.selectedDateView.setOnClickListener(this)
        // EnabledDayDecorator matches every day and disables it, so all days start out disabled.
        viewBinding.calendarView.addDecorator(EnabledDayDecorator())
        viewBinding.calendarView.setDateTextAppearance(R.style.DateTextStyle)
        viewBinding.calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE

        val bookingModel = viewModel.bookingCreate.value

        // Requires an earlier screen to have filled bookingCreate; a null value throws here.
        viewBinding.dateView.text = getString(R.string.booking_for, bookingModel!!.condoBlock.name, bookingModel.facility.getName())

        AppContainer.getInstance().executor.executeDelayed(DelayedCalendarTask(this, 0), 100L)
        backStackListener = ChildBackStackListener(this)
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    /**
     * Removes the listener before super so that it does not outlive the view.
     */
    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Matches every calendar day and disables it.
     */
    inner class EnabledDayDecorator() : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return true
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
        }
    }

    inner class DateRangeDecorator(
        var slotsByDay: HashMap<Long, ArrayList<FacilityTimeSlot>>,
        val minAdvanceDate: Calendar,
        val maxAdvanceDate: Calendar
    ) : DayViewDecorator {

        /**
         * Moves the day to local midnight and accepts it only if that midnight is strictly after
         * minAdvanceDate, strictly before maxAdvanceDate, and is a key in slotsByDay. Example:
         * with minAdvanceDate at today 09:15, today's 00:00 is earlier and fails, while tomorrow's
         * 00:00 passes if it has an entry.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            var calendarDate = day.date

            // compare whole days only: drop the time of day
            val calendar = Calendar.getInstance()
            calendar.time = calendarDate

            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            calendarDate = calendar.time

            // Logging only; the result is decided below.
            if (calendarDate > minAdvanceDate.time && calendarDate < maxAdvanceDate.time) {

                logger.info { "Date available: ${DateUtils.formatDate(calendarDate, "dd MMM yyyy, hh:mm a")}" }
            }

            // A key mapped to an empty list still passes here; NoSlotDecorator handles those days.
            val show = (calendarDate > minAdvanceDate.time
                    && calendarDate < maxAdvanceDate.time
                    && slotsByDay[calendarDate.time] != null)

            return show
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(false)
        }

    }

    /**
     * Looks up day.date.time without moving it to midnight, so keys must equal CalendarDay's own
     * millis. Days with no key are left alone; only days mapped to an empty list are disabled and
     * drawn in color.
     */
    class NoSlotDecorator(val slotsByDay: HashMap<Long, ArrayList<FacilityTimeSlot>>, val color: Int) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {

            if (slotsByDay[day.date.time] != null) {
                val slots = slotsByDay[day.date.time]!!
                if (slots.isEmpty()) {
                    return true
                }
            }

            return false
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(ForegroundColorSpan(color))
        }
    }

    /**
     * Acts only on the selected-date view, and only when a date is selected; otherwise the tap
     * does nothing.
     */
    override fun onClick(v: View?) {

        when (v) {

            viewBinding.selectedDateView -> {

                val dates = ArrayList<FacilityBookingDetailsCreate>()

                if (viewBinding.calendarView.selectedDates.isNotEmpty()) {

                    // Each pass adds the first selected date with id 0; in single selection mode
                    // there is one selected date, so one entry is made.
                    for (date in viewBinding.calendarView.selectedDates) {

                        dates.add(FacilityBookingDetailsCreate(0L, viewBinding.calendarView.selectedDates[0].date.time))
                    }

                    // If the first existing detail already holds this date, the existing list is
                    // kept; otherwise it is replaced by the new single-entry list.
                    if (viewModel.bookingCreate.value!!.bookingDetails != null && viewModel.bookingCreate.value!!.bookingDetails!!.size > 0
                        && viewModel.bookingCreate.value!!.bookingDetails!![0].selectedDate == viewBinding.calendarView.selectedDates[0].date.time) {

                        viewModel.bookingCreate.value!!.bookingDetails!![0].selectedDate = viewBinding.calendarView.selectedDates[0].date.time
                    } else {

                        viewModel.bookingCreate.value!!.bookingDetails = dates
                    }

                    // The next screen gets the same screen key and the NEW action type, and slides
                    // in left to right.
                    var fragment = BookingTimeSlotFragment()

                    val bundle = Bundle()
                    bundle.putString("SCREEN_KEY", key)
                    bundle.putInt("TYPE", Constants.ACTION_TYPE.NEW.index)

                    fragment.arguments = bundle

                    swapOnParentFragmentsOnMain(fragment, key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
                }

            }

        }
    }
}
