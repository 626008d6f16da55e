/*
 * Lets the user pick one or more dates on a calendar for an aircon extension booking, then moves
 * on to timeslot selection. The view model is scoped to the host activity, so the dates passed to
 * prepareDates stay in it after this fragment is replaced. onViewCreated reads the screen key and
 * slot group code from arguments, disables and greys every day, then starts a delayed helper and a
 * deferred action. onResume re-attaches the slots observer. Tapping the subtitle either advances
 * with the selected dates or shows an alert when none are chosen.
 */
package app.ui

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.CalendarBaseBinding2
import app.core.AppContainer as AppExecutors
import app.mobileaccess2.BaseFragment
import app.viewmodel.AirconExtensionViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.utils.Constants
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar
import java.util.Date

class ChooseDateFragment : BaseFragment() {
    lateinit var slotGroupCode: String
    private lateinit var key: String
    lateinit var viewBinding: CalendarBaseBinding2
    @JvmField val holidays: ArrayList<String> = arrayListOf()
    lateinit var viewModel: AirconExtensionViewModel
    /**
     * Both bounds default to the instant the fragment is constructed; DisabledDayDecorator treats
     * days outside them as unavailable.
     */
    @JvmField var minAdvanceDate: Calendar = Calendar.getInstance()
    @JvmField var maxAdvanceDate: Calendar = Calendar.getInstance()
    /**
     * Kept so onResume can detach the previous slots observer and onDestroyView can remove the
     * back-stack listener.
     */
    private var slotsObserver: BookingCalendarObserver? = null
    private var backStackListener: ChildFragmentFlusher? = null

    /**
     * Fetches the view model through the host activity's ViewModelProvider, so anything else in
     * that activity asking for the same class gets the same instance; throws when the fragment has
     * no activity.
     */
    override fun getViewModel(): ViewModel {
        viewModel = activity?.run {
            ViewModelProvider(this).get(AirconExtensionViewModel::class.java)
        } ?: run {
            throw Exception("Invalid Activity")
        }
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val component = (requireActivity().application as App).component
    }

    /**
     * Only tvSubtitle is handled, as the proceed control. Selected days are copied out as
     * java.util.Date and handed to prepareDates, and the timeslot fragment opens with the same
     * SCREEN_KEY and TYPE set to the NEW action index.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvSubtitle -> {
                var selectedDays: ArrayList<Date> = arrayListOf()
                viewBinding.calendarView.selectedDates.iterator().forEach { day ->
                    selectedDays.add(day.date)
                }
                if (selectedDays.isNotEmpty()) {
                    viewModel.prepareDates(selectedDays)

                    val action = Constants.ACTION_TYPE.NEW.index
                    val fragment: Fragment = AirconExtensionTimeslotFragment()
                    val args = Bundle()
                    args.putString("SCREEN_KEY", key)
                    args.putInt("TYPE", action)
                    fragment.arguments = args
                    swapOnParentFragmentsOnMain(
                        fragment,
                        key,
                        Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                    )
                } else {
                    // With nothing selected, the flow stops here and an alert asks for a date.
                    val message: String =
                        getString(R.string.alert_title)
                    val description: String =
                        getString(R.string.msg_select_date)
                    showErrorMessage(
                        0,
                        message,
                        description
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        viewModel = activity?.run {
            ViewModelProvider(this).get(AirconExtensionViewModel::class.java)
        } ?: run {
            throw Exception("Invalid Activity")
        }

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_aircon_extension_choose_date, container, false)


        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        setMenuBar(0, getString(R.string.new_booking), 1, 0)

        // Detach the observer from the previous resume first; otherwise every return to this
        // screen would add another one and each slot update would be handled several times.
        slotsObserver?.let { viewModel.slotsByDate.removeObserver(it) }
        slotsObserver = BookingCalendarObserver(this, 0).also { viewModel.slotsByDate.observe(this, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also {
            // Both keys must be present: getString returning null makes the !! throw.
            key = it.getString("SCREEN_KEY")!!
            slotGroupCode = it.getString("ChooseDateFragment.SLOT_GROUP_CODE")!!
        }

        // Clears decorators left on the calendar so recreating the view does not stack them.
        viewBinding.calendarView.removeDecorators()

        viewBinding.calendarView.setDateTextAppearance(R.style.DateTextStyle)
        // 2 is the library's multiple-selection mode, which is why onClick iterates selectedDates
        // as a collection.
        viewBinding.calendarView.setSelectionMode(2)
        viewBinding.calendarView.apply {
            val color = requireContext().getResources().getColor(R.color.color_light_gray)
            // This decorator matches every day, so the calendar starts fully disabled and grey.
            addDecorator(HighlightColorDecorator(color))
        }

        viewBinding.tvSubtitle.setOnClickListener(this)

        // Runs 100 ms later on the main thread, after this method has returned.
        AppExecutors.getInstance().mainThread.executeDelayed(SetCalendatToday(this), 100L)
        // holidays first, then the policies of the slot group (BookingCalendarObserver 1 and 2)
        DeferredAction(this, 0).run()

        // Registered here and removed in onDestroyView, so each view lifetime holds one listener.
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    class HighlightColorDecorator(var color: Int) : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(ForegroundColorSpan(color))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return true
        }
    }

    class DisabledDayDecorator(var holidays: List<String>, var color: Int, var minAdvanceDate: Calendar, var maxAdvanceDate: Calendar) : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(ForegroundColorSpan(color))
        }

        /**
         * Returns true for a day before minAdvanceDate or after maxAdvanceDate. Full timestamps
         * are compared, so the time of day held in a bound counts: a day whose date value is
         * earlier than minAdvanceDate's time on that same day is disabled.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return (day.date.compareTo(minAdvanceDate.time) < 0 ||
                    day.date.compareTo(maxAdvanceDate.time) > 0)
        }
    }

    companion object {
        const val DEFAULT_VALUE5: Int = 0
    }

}
