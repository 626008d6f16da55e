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

    private lateinit var viewModel: FacilityBookingViewModel

    lateinit var viewBinding: BookingDetailBaseBinding

    private val items: ArrayList<String> = ArrayList()

    private lateinit var facilityBookingDetails: FacilityBookingDetails

    private lateinit var calendar: Calendar

    /**
     * The ViewModel is scoped to the activity, so fragments of the same activity share it. Throws
     * when detached.
     */
    override fun getViewModel(): ViewModel {
        activity?.run {
            viewModel = ViewModelProvider(this).get(FacilityBookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        return viewModel
    }

    override fun onClick(view: View) {
        if (view == viewBinding.btnCancel)
            // A cancel tap only opens a confirmation dialog carrying CancelBookingRunnable. Other
            // views go to the base handler.
            DialogFactory.createDialog(
                getString(R.string.title_confirmation),
                getString(R.string.confirm_facility_booking_req),
                getString(R.string.confirm),
                getString(R.string.cancel),
                CancelBookingRunnable(this),
                null,
                false
            ).show(childFragmentManager, "CancelFacilityBookingAlert")
        else super.onClick(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            // Runs only when state is being restored.
            childFragmentManager.backStackEntryCount
        }
        val applicationComponent = (requireActivity().application as App).component
        activity?.run {
            // Assigned here too, so onViewCreated can observe holidays even if getViewModel was
            // never called.
            viewModel = ViewModelProvider(this).get(FacilityBookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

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

        viewModel.getHolidays().observe(this, FacilityBookingObserver(this))

        viewBinding.btnCancel.setOnClickListener(this)

        arguments?.let {
            // A missing SCREEN_KEY throws.
            val key = it.getString("SCREEN_KEY")!!
            val data = it.getString("DATA")
            // facilityBookingDetails is set only here. Without arguments, the next use throws
            // UninitializedPropertyAccessException.
            facilityBookingDetails = Gson().fromJson(data, FacilityBookingDetails::class.java)
        }

        viewBinding.tvRequestNo.text = facilityBookingDetails.requestNo

        // The name goes on its own paragraph after two line breaks, and only when present, so a
        // missing name adds no blank lines.
        val facilityName = if (facilityBookingDetails.facilityBooking?.facility?.name != null) {
            "\n\n${facilityBookingDetails.facilityBooking?.facility?.name}"
        } else ""

        viewBinding.tvFacility.text =
            "${facilityBookingDetails.facilityBooking?.facility?.group?.name ?: ""}, " +
                    "${facilityBookingDetails.facilityBooking?.facility?.location} ${facilityName}"

        // requestedStartDate is epoch milliseconds and is formatted in the device's default zone
        // and locale, e.g. 0 in UTC becomes "01 Jan 1970". A missing booking or start date throws.
        viewBinding.tvBookingDate.text =
            "${
                SimpleDateFormat("dd MMM yyyy").format(
                    Date(
                        facilityBookingDetails.facilityBooking!!.requestedStartDate!!
                    )
                )
            }\n" +
                    "${facilityBookingDetails.timeSlotConfigDesc}"

        viewBinding.tvRequestNo.text = facilityBookingDetails.requestNo
        viewBinding.tvStatus.text = facilityBookingDetails.statusDesc


        // A null or empty remark shows "-" instead of a blank field.
        if (facilityBookingDetails.facilityBooking?.requestRemark.isNullOrEmpty()) {
            viewBinding.tvRemark.text = "-"
        } else{
            viewBinding.tvRemark.text = facilityBookingDetails.facilityBooking?.requestRemark
        }

        // Only the exact status "CANCELLED" shows the cancel layout. Any other value, null
        // included, shows the request layout.
        if (facilityBookingDetails.status == "CANCELLED") {
            viewBinding.layoutCancel.visibility = VISIBLE   //cancel layout

            viewBinding.layoutRequest.visibility = GONE      //request layout

            // The label and the value are always shown or hidden together.
            if (facilityBookingDetails?.cancelledTime != null) {
                viewBinding.tvCancelledDate?.text = DateUtils.formatDate(
                    Date(
                        facilityBookingDetails.cancelledTime!!
                    ), "dd MMM yyyy"
                )
                viewBinding.tvCancelledDate.visibility = VISIBLE    //cancel date visible
                viewBinding.lblCancelledDate.visibility = VISIBLE   //cancelled data label visible
            } else {
                viewBinding.lblCancelledDate.visibility = GONE
                viewBinding.tvCancelledDate?.visibility = GONE
            }

            // A blank canceller name hides the row rather than showing an empty value.
            if (facilityBookingDetails?.cancelledBy != null && facilityBookingDetails?.cancelledBy!!.isNotEmpty()) {
                viewBinding.tvCancelledBy?.text = facilityBookingDetails?.cancelledBy
                viewBinding.lblCancelledBy.visibility = VISIBLE    //cancel by label visible
                viewBinding.tvCancelledBy.visibility = VISIBLE    //cancel by visible
            } else {
                viewBinding.lblCancelledBy?.visibility = GONE
                viewBinding.tvCancelledBy?.visibility = GONE
            }

            if (facilityBookingDetails.cancelledRemark.isNullOrEmpty()) {
                viewBinding.tvCancelRemark.text = "-"
            } else {
                viewBinding.tvCancelRemark.text = facilityBookingDetails?.cancelledRemark
            }

        } else {
            viewBinding.layoutCancel.visibility = GONE        //cancel layout
            viewBinding.layoutRequest.visibility = VISIBLE     //request layout

            // createdDate goes straight to Date, so it must hold epoch milliseconds.
            viewBinding.tvCreatedDate.text = DateUtils.formatDate(
                Date(
                    facilityBookingDetails.createdDate
                ), "dd MMM yyyy"
            )
            viewBinding.tvCreatedDate.visibility = VISIBLE      //created date visible
            viewBinding.lblCreatedDate.visibility = VISIBLE      //created date lable visible

            if (facilityBookingDetails?.createdBy != null && facilityBookingDetails?.createdBy!!.isNotEmpty()) {
                viewBinding.tvCreatedBy.text = facilityBookingDetails?.createdBy
                viewBinding.tvCreatedBy.visibility = VISIBLE   //created by visible
                viewBinding.lblCreatedBy.visibility = VISIBLE    //created by label visible
            } else {
                viewBinding.tvCreatedBy.visibility = GONE
                viewBinding.lblCreatedBy.visibility = GONE
            }
        }
        // Queued last, after every view has been bound.
        childFragmentManager.addOnBackStackChangedListener(
            PendingFragmentAction(this)
        )
    }
}
