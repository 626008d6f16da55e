/*
 * Lets the user pick a time slot for a facility booking held in the activity-scoped booking view
 * model. The adapter is filled from that shared booking state and reports taps through a
 * FacilityActionListener bound to this fragment. Pressing next writes the chosen slot and its
 * config id into the first booking detail before going back.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.adapter.FacilityBookingDetailsAdapter
import app.databinding.TimeSlotBindingBase
import app.mobileaccess2.BaseFragment
import app.viewmodel.FacilityBookingViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.model.Holiday

class BookingTimeSlotFragment : BaseFragment() {
    @get:JvmName("viewModelValue")
    lateinit var viewModel: FacilityBookingViewModel
    private lateinit var viewBinding: TimeSlotBindingBase
    private lateinit var screenKey: String
    private lateinit var timeSlotAdapter: FacilityBookingDetailsAdapter
    private var holidays: ArrayList<Holiday> = ArrayList()
    /**
     * Read from the TYPE argument and passed to the adapter as its action type; it stays 0 when no
     * arguments are given.
     */
    private var type = 0
    var selectedTimeSlot: FacilityTimeSlot? = null
    private var backStackListener: PendingFragmentAction? = null
    /**
     * Resolves the view model from the hosting activity, so every fragment of that activity gets
     * the same instance; it throws when the fragment is detached.
     */
    override fun getViewModel(): FacilityBookingViewModel {
        viewModel = activity?.run {
            ViewModelProvider(this).get(FacilityBookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        return viewModel
    }

    override fun onClick(v: View?) {
        // Only the next button is handled; other views routed here are ignored.
        if (v === viewBinding.nextText) {
            if (selectedTimeSlot != null) {
                // Only the first booking detail receives the slot. A null booking or detail list
                // skips both writes, and an empty list throws at get(0).
                val details = viewModel.bookingCreate.value?.bookingDetails?.get(0)
                details?.facilityTimeSlot = selectedTimeSlot
                viewModel.bookingCreate.value?.bookingDetails?.get(0)?.timeSlotConfigId =
                    selectedTimeSlot!!.timeSlotConfigId
                onBackPressed()
                onBackPressed()
            } else {
                showErrorMessage(
                    0,
                    getString(R.string.alert_title),
                    getString(R.string.msg_select_timeslot)
                )
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        // After a restore, pending child transactions are run before the view is built.
        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }
        val component = (requireActivity().application as App).component
        viewModel = activity?.run {
            ViewModelProvider(this).get(FacilityBookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_facility_booking_timeslot,
            group,
            false
        )
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            screenKey = arguments.getString("SCREEN_KEY")!!
            type = arguments.getInt("TYPE")
        }
        viewBinding.nextText.setOnClickListener(this)
        val context: Context = requireContext()
        timeSlotAdapter = FacilityBookingDetailsAdapter(context, FacilityActionListener(this))
        // The list is shown only when the booking already has details; otherwise the adapter is
        // never attached.
        if (viewModel.bookingCreate.value
                ?.bookingDetails != null
        ) {
            viewBinding.recyclerView.adapter = timeSlotAdapter
            val detailsList = viewModel.bookingCreate.value?.bookingDetails!!
            val holidays = holidays
            val action = type
            val lists = viewModel.timeSlotsByFacility
            timeSlotAdapter.holidays = holidays
            timeSlotAdapter.bookings = detailsList
            timeSlotAdapter.actionType = action
            timeSlotAdapter.timeSlotsByDate = lists
            timeSlotAdapter.notifyDataSetChanged()
            timeSlotAdapter.notifyDataSetChanged()
        }
        // Any listener from an earlier view is removed before a new one is registered, so back
        // stack changes are not handled twice.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = PendingFragmentAction(this)
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    companion object {
        const val ZERO = 0
    }
}
