/*
 * Shows one facility booking, passed in as JSON arguments, and lets the user ask to cancel it.
 * onCreateView fetches the activity-scoped FacilityBookingViewModel and inflates the layout.
 * onViewCreated then observes holidays, parses the "DATA" argument into facilityBookingDetails and
 * fills the views, showing either a cancelled section or a submitted section depending on the
 * status. The cancel button opens a confirmation dialog backed by CancelBookingRunnable, and a
 * PendingFragmentAction listens to the child back stack.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.BookingDetailBaseBinding
import app.mobileaccess2.BaseFragment
import app.util.DateUtils
import app.util.DialogFactory
import app.viewmodel.FacilityBookingViewModel
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FacilityBookingDetails
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FacilityBookingDetailFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity through ViewModelProvider(activity), so fragments of the same
     * activity share this instance. It is set in onCreateView, before onViewCreated reads it.
     */
    lateinit var viewModel: FacilityBookingViewModel

    lateinit var viewBinding: BookingDetailBaseBinding

    @JvmField var items: ArrayList<String> = ArrayList()

    /**
     * Assigned only from the "DATA" argument in onViewCreated. Without arguments it stays
     * uninitialized, and the first read throws UninitializedPropertyAccessException.
     */
    lateinit var facilityBookingDetails: FacilityBookingDetails

    lateinit var calendar: Calendar

    /**
     * The listener currently registered on childFragmentManager's back stack, or null before the
     * first onViewCreated.
     */
    private var backStackListener: PendingFragmentAction? = null

    /**
     * Returns the same activity-scoped instance as onCreateView, and throws when the fragment is
     * not attached to an activity.
     */
    override fun getViewModel(): ViewModel {
        activity?.run {
            viewModel = ViewModelProvider(this).get(FacilityBookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        return viewModel
    }

    override fun onClick(view: View?) {
        // Only the cancel button is handled here; every other view goes to BaseFragment's handler.
        if (view == viewBinding.btnCancel)
            // The dialog is attached to the child fragment manager under the tag
            // "CancelFacilityBookingAlert", with CancelBookingRunnable built around this fragment.
            DialogFactory.createDialog(
                getString(R.string.title_confirmation),
                getString(R.string.confirm_facility_booking_req),
                getString(R.string.confirm),
                getString(R.string.cancel),
                CancelBookingRunnable(this, 0),
                null,
                false
            ).show(childFragmentManager, "CancelFacilityBookingAlert")
        else super.onClick(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val applicationComponent = (requireActivity().application as App).component
        activity?.run {
            viewModel = ViewModelProvider(this).get(FacilityBookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // The inflated root is not attached to the container, because the fragment manager adds
        // the returned view itself.
        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_facility_booking_detail, container, false
        )
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.facility_booking), 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.getHolidays().observe(viewLifecycleOwner, FacilityBookingObserver(this, 0))

        viewBinding.btnCancel.setOnClickListener(this)

        arguments?.let {
            // The screen key is required: a missing "SCREEN_KEY" throws NullPointerException
            // before the data is parsed.
            val key = it.getString("SCREEN_KEY")!!
            val data = it.getString("DATA")
            facilityBookingDetails = Gson().fromJson(data, FacilityBookingDetails::class.java)
        }

        viewBinding.tvRefNo.text = facilityBookingDetails.requestNo

        // When a facility name exists, it is placed two line breaks below the group and the note.
        val facilityName = if (facilityBookingDetails.facilityBooking?.facility?.getName() != null) {
            "\n\n${facilityBookingDetails.facilityBooking?.facility?.getName()}"
        } else ""

        // Example: group "Hall", note "Level 2" and name "Room A" give "Hall, Level 2 \n\nRoom A".
        // Missing parts become empty strings, so the ", " separator is always there.
        viewBinding.tvVenue.text =
            "${facilityBookingDetails.facilityBooking?.facility?.getFacilityGroup()?.name ?: ""}, " +
                    "${facilityBookingDetails.facilityBooking?.facility?.getNote() ?: ""} ${facilityName}"

        // requestedStartDate is read as epoch milliseconds through Date(long) and formatted in the
        // default locale and time zone. A null booking or start date throws here.
        viewBinding.tvDate.text =
            "${
                SimpleDateFormat("dd MMM yyyy").format(
                    Date(
                        facilityBookingDetails.facilityBooking!!.requestedStartDate!!
                    )
                )
            }\n" +
                    "${facilityBookingDetails.timeSlotConfigDesc}"

        viewBinding.tvRefNo.text = facilityBookingDetails.requestNo
        viewBinding.tvStatus.text = facilityBookingDetails.statusDesc


        // A missing or empty remark is shown as "-", the same as the cancellation reason below.
        if (facilityBookingDetails.facilityBooking?.requestRemark.isNullOrEmpty()) {
            viewBinding.tvRemark.text = "-"
        } else{
            viewBinding.tvRemark.text = facilityBookingDetails.facilityBooking?.requestRemark
        }

        // Only the exact status "CANCELLED" selects the cancelled section; any other value shows
        // the submitted section.
        if (facilityBookingDetails.status == "CANCELLED") {
            viewBinding.cancelledDataLayout.visibility = VISIBLE   //cancel layout

            viewBinding.submittedDataLayout.visibility = GONE      //request layout

            // The cancelled date and its label are shown or hidden together, depending on whether
            // cancelledTime is present.
            if (facilityBookingDetails?.cancelledTime != null) {
                viewBinding.tvCancelledDate?.text = DateUtils.formatDate(
                    Date(
                        facilityBookingDetails.cancelledTime!!
                    ), "dd MMM yyyy"
                )
                viewBinding.tvCancelledDate.visibility = VISIBLE    //cancel date visible
                viewBinding.tvTextCancelledDate.visibility = VISIBLE   //cancelled data label visible
            } else {
                viewBinding.tvTextCancelledDate.visibility = GONE
                viewBinding.tvCancelledDate?.visibility = GONE
            }

            // The cancelled-by row appears only when the name is non-null and non-empty.
            if (facilityBookingDetails?.cancelledBy != null && facilityBookingDetails?.cancelledBy!!.isNotEmpty()) {
                viewBinding.tvCancelledBy?.text = facilityBookingDetails?.cancelledBy
                viewBinding.tvTextCancelledBy.visibility = VISIBLE    //cancel by label visible
                viewBinding.tvCancelledBy.visibility = VISIBLE    //cancel by visible
            } else {
                viewBinding.tvTextCancelledBy?.visibility = GONE
                viewBinding.tvCancelledBy?.visibility = GONE
            }

            if (facilityBookingDetails.cancelledRemark.isNullOrEmpty()) {
                viewBinding.tvReason.text = "-"
            } else {
                viewBinding.tvReason.text = facilityBookingDetails?.cancelledRemark
            }

        } else {
            viewBinding.cancelledDataLayout.visibility = GONE        //cancel layout
            viewBinding.submittedDataLayout.visibility = VISIBLE     //request layout

            // createdDate is passed straight to Date as epoch milliseconds, so the submitted date
            // row is always shown.
            viewBinding.tvSubmittedDate.text = DateUtils.formatDate(
                Date(
                    facilityBookingDetails.createdDate
                ), "dd MMM yyyy"
            )
            viewBinding.tvSubmittedDate.visibility = VISIBLE      //created date visible
            viewBinding.tvTextSubmittedDate.visibility = VISIBLE      //created date lable visible

            if (facilityBookingDetails?.createdBy != null && facilityBookingDetails?.createdBy!!.isNotEmpty()) {
                viewBinding.tvSubmittedBy.text = facilityBookingDetails?.createdBy
                viewBinding.tvSubmittedBy.visibility = VISIBLE   //created by visible
                viewBinding.tvTextSubmittedBy.visibility = VISIBLE    //created by label visible
            } else {
                viewBinding.tvSubmittedBy.visibility = GONE
                viewBinding.tvTextSubmittedBy.visibility = GONE
            }
        }
        // Removing the previous listener first keeps just one listener on the child back stack
        // when the view is created again.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        val listener = PendingFragmentAction(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(
            listener
        )
    }
}
