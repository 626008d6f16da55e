/*
 * Shows the bookable time slots for one date given in the arguments and lets the user toggle them
 * before saving the choice to a view model shared with the hosting activity. onCreateView resolves
 * that view model and inflates the layout. onViewCreated reads the date, builds the
 * TimeSlotAdapter with a tap handler, seeds the local selection from the view model's per-date map
 * and binds the list. Taps only edit selectedTimeSlots until the footer tap calls putSlots and
 * goes back. onResume relies on onViewCreated having set selectedDate.
 */
package com.jalletia.woodsquare.view.fragment

import app.adapter.TimeSlotAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.AppContainer
import app.mobileaccess2.BaseFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.BookingTimeSlot
import app.databinding.ScrollableListBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import app.ui.AirconTimeSlotClickListener
import app.ui.AppLogger2
import app.ui.ChildFragmentFlusher
import app.ui.RefreshTimeslotLog
import app.util.formatDate
import app.viewmodel.AirconExtensionViewModel

class AirconExtensionChoosingTimeSlotFragment: BaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private lateinit var viewModel: AirconExtensionViewModel
    private lateinit var viewBinding: ScrollableListBinding
    /**
     * Epoch-millisecond date from the DATE argument, set only inside onViewCreated's arguments
     * block; as a lateinit it throws when onResume reads it if the arguments were absent.
     */
    private lateinit var selectedDate: Date
    private lateinit var selectedTimeSlotsAdapter: TimeSlotAdapter
    /**
     * Working selection for selectedDate, handed to the adapter as selectedSlots and stored
     * through putSlots only on the footer tap.
     */
    private val selectedTimeSlots = ArrayList<BookingTimeSlot>()
    /**
     * Kept so that a repeated onViewCreated unregisters the old listener before adding a new one,
     * which avoids duplicate callbacks.
     */
    private var backStackListener: ChildFragmentFlusher? = null

    // index of the adapter slot that covers the given time slot, or -1
    fun findSelectedSlotIndex(timeSlot: BookingTimeSlot): Int {
        // Takes the first adapter slot whose range contains the given one, then looks up its
        // position; for example, with slots 9-10 and 10-12, a query of 10-11 gives 1 and a query
        // of 8-9 gives -1.
        return selectedTimeSlotsAdapter.slots?.firstOrNull { slot -> slot.from <= timeSlot.from  && slot.to >= timeSlot.to }?.let { timeSlot -> selectedTimeSlotsAdapter.slots?.indexOf(timeSlot) } ?: -1
    }

    enum class DateSelectionType {
        WEEKDAY,
        SATURDAY,
        SUN_PH
    }

    override fun getViewModel(): ViewModel {
        // Scoped to the activity, so other fragments of that activity see the same instance; it is
        // also cached in the field that onClick reads.
        viewModel = activity?.run { ViewModelProvider(this).get(AirconExtensionViewModel::class.java) }  ?: throw Exception("Invalid Activity")
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity().application as App).component
    }

    override fun onClick(v: View?) {
        // Matches by view identity against the two bound views; clicks on any other view are
        // ignored.
        when(v) {
            viewBinding.emptyText -> {
                onBackPressed()
            }
            viewBinding.footerText -> {
                // Saves the selection under this date before leaving, so the previous screen can
                // read the updated map.
                viewModel.putSlots(selectedDate, selectedTimeSlots)
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        viewModel = activity?.run { ViewModelProvider(this).get(AirconExtensionViewModel::class.java) }   ?: throw Exception("Invalid Activity")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_aircon_extension_choose_timeslot, container,false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        val milliSeconds: Long = selectedDate.time
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year in
        // the default locale.
        val formatterUI: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")
        var selectedDateStr = ""
        try {
            selectedDateStr = formatterUI.format(Date(milliSeconds))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        setMenuBar(0, selectedDateStr, 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // the screen key argument is required
            it.getString("SCREEN_KEY") as String
            selectedDate = Date(arguments?.getLong("DATE")!!)

            viewBinding.emptyText.setOnClickListener(this)
            viewBinding.footerText.setOnClickListener(this)

            selectedTimeSlotsAdapter = TimeSlotAdapter(requireContext(), object : AirconTimeSlotClickListener() {
                override fun onItemAction(view: View, item: Any, action: Int) {
                    // A tapped slot is chosen, or dropped with the chosen range that covers it.
                    val slot = item as BookingTimeSlot
                    // Example: with 9-11 chosen, tapping 10-11 removes 9-11 and adds nothing,
                    // while tapping 12-13 removes nothing, so 12-13 is added.
                    if (!selectedTimeSlots.removeAll { it.from <= slot.from && it.to >= slot.to }) selectedTimeSlots.add(slot)
                    selectedTimeSlotsAdapter.notifyDataSetChanged()
                }
            })
            AppLogger2.logger.debug(RefreshTimeslotLog)

            // load time slots from user view model
            val selectedSlot = viewModel.slotsByDate.value
            // This branch runs only when the view model already holds slots for this exact date.
            // Otherwise the slots are refreshed after 200 ms.
            selectedSlot?.get(selectedDate)?.let {
                selectedTimeSlots.clear()
                // The lambda parameter shadows the field, so this.selectedDate is needed; Date
                // equality compares milliseconds, so only the exact instant matches.
                selectedSlot.keys.forEach { selectedDate ->
                    if (selectedDate == this.selectedDate) {
                        selectedTimeSlots.addAll(selectedSlot.get(selectedDate)!!)
                    }
                }

                selectedTimeSlotsAdapter.slots = viewModel.getTimeSlots(selectedDate, userType)
                selectedTimeSlotsAdapter.selectedSlots = selectedTimeSlots
                selectedTimeSlotsAdapter.notifyDataSetChanged()
            } ?: run {
                // Deferred by 200 ms on the app container's executor; selectedSlots is not set
                // here because the binding block below sets it.
                AppContainer.Companion.getInstance().executor.postDelayed(Runnable {
                    selectedTimeSlotsAdapter.slots = viewModel.getTimeSlots(selectedDate, userType)
                    selectedTimeSlotsAdapter.notifyDataSetChanged()
                }, 200L)
            }


            // get date type
            val holidays = ArrayList<String>()
            val userViewModel = viewModel
            userViewModel.getHolidays().value?.forEach { it ->
                holidays.add(it.holidayDate!!)
            }

            val dateType = if (holidays.contains(selectedDate.formatDate("yyyy-MM-dd"))) {
                DateSelectionType.SUN_PH
            } else {
                val holiday = Calendar.getInstance().apply { time = selectedDate }
                when (holiday.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SATURDAY -> {
                        DateSelectionType.SATURDAY
                    }
                    Calendar.SUNDAY -> {
                        DateSelectionType.SUN_PH
                    }
                    else -> {
                        DateSelectionType.WEEKDAY
                    }
                }
            }

            viewBinding.apply {
                listView.adapter = selectedTimeSlotsAdapter
                // Set unconditionally as well, so the list is filled at once even while the
                // delayed refresh is still pending.
                selectedTimeSlotsAdapter.slots = viewModel.getTimeSlots(selectedDate, userType)
                selectedTimeSlotsAdapter.selectedSlots = selectedTimeSlots
                selectedTimeSlotsAdapter.notifyDataSetChanged()
            }
            selectedTimeSlotsAdapter.notifyDataSetChanged()
        }

        // Drops any listener left from an earlier view creation, then registers a fresh
        // ChildFragmentFlusher on the child fragment manager.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = ChildFragmentFlusher(this)
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }
}
