/*
 * Shows the details of one aircon extension request held in the shared AirconExtensionViewModel,
 * and lets the user edit or cancel it. onCreateView binds the activity-scoped view model and
 * inflates the layout. onViewCreated then reads the screen key from the arguments and takes the
 * request from viewModel.requestData. It also starts the holiday and tenant-unit observers and
 * fills in the reference number, period, unit and status sections. The edit button hands the
 * request back to the view model and opens the timeslot screen in edit mode.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.AirconExtensionDetailBinding
import app.mobileaccess2.BaseFragment
import app.util.DateUtils
import app.util.DialogFactory
import app.viewmodel.AirconExtensionViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.model.BookingTimeSlot
import com.jalletia.woodsquare.model.TenantUnit
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.utils.Constants.ACTION_TYPE
import com.jalletia.woodsquare.utils.Constants.ANIMATE
import java.util.Calendar
import java.util.Date

class AirconExtensionDetailFragment : BaseFragment() {

    /**
     * Screen key read from the SCREEN_KEY argument in onViewCreated; it is passed to the timeslot
     * screen and used as the key when swapping fragments.
     */
    lateinit var key: String
    lateinit var viewBinding: AirconExtensionDetailBinding
    lateinit var viewModel: AirconExtensionViewModel
    /**
     * Request being shown, taken from viewModel.requestData in onViewCreated; reading it before
     * then throws because it is lateinit.
     */
    lateinit var airconExtensionRequest: AirconExtensionRequest
    @JvmField var tenantUnit: TenantUnit? = null
    @JvmField var calendar: Calendar? = null
    @JvmField var items = ArrayList<String>()
    /**
     * Back-stack listener added to the child fragment manager at the end of onViewCreated and
     * removed in onDestroyView, so a recreated view holds only one.
     */
    private var backStackFlusher: ChildFragmentFlusher? = null

    /**
     * Looks the view model up through the activity's ViewModelProvider, so every fragment of the
     * same activity gets the same AirconExtensionViewModel instance; throws when not attached.
     */
    override fun getViewModel(): ViewModel {
        if (activity != null) {
            viewModel = ViewModelProvider(activity!!).get(
                AirconExtensionViewModel::class.java)
            return viewModel
        }
        throw Exception("Invalid Activity")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity().application as App).component
    }


    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnEdit -> {
                // Hands the current request to the view model before the timeslot screen is opened
                // with the same screen key and the EDIT action type.
                viewModel.processRequest(airconExtensionRequest)
                val frag = AirconExtensionTimeslotFragment()
                val bundle = Bundle()
                bundle.putString("SCREEN_KEY", key)
                bundle.putInt("TYPE", ACTION_TYPE.EDIT.index)
                frag.arguments = bundle
                swapOnParentFragmentsOnMain(frag, key, ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            }
            viewBinding.btnCancel -> {
                // the request has to be loaded before it can be cancelled
                airconExtensionRequest
                // Confirmation dialog built by DialogFactory with ActionRunnable code 0, shown on
                // the child fragment manager under a fixed tag.
                val notification = DialogFactory.createDialog(
                    getString(R.string.title_confirmation),
                    getString(R.string.confirm_cancel_aircon_req),
                    getString(R.string.confirm), getString(R.string.cancel),
                    ActionRunnable(this, 0),
                    null, false)
                notification.show(childFragmentManager,
                    "CancelAirconExtensionAlert")
            }
            else -> super.onClick(v)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        // Same activity-scoped lookup as getViewModel, done here so viewModel is set before
        // onViewCreated uses it.
        if (activity != null) {
            viewModel = ViewModelProvider(activity!!).get(
                AirconExtensionViewModel::class.java)
        } else {
            throw Exception("Invalid Activity")
        }
        viewBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_aircon_extension_detail, container, false)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        backStackFlusher?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackFlusher = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        setMenuBar(0,
            getString(R.string.facility_aircon_extension),
            1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getHolidays().observe(viewLifecycleOwner, BookingObserver2(this, 1))
        viewBinding.btnEdit.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)
        val bundle = arguments
        if (bundle != null) {
            // A missing SCREEN_KEY throws at the !!; when there are no arguments at all, key is
            // left unset.
            key = bundle.getString("SCREEN_KEY")!!
            bundle.getString("DATA")
        }

        // Throws if requestData holds no value, so a request must be posted to the shared view
        // model before this view is created.
        airconExtensionRequest = viewModel.requestData.value!!
        showProgressBar()
        val user: User? = getUser()
        if (user != null) {
            // Uses only the first tenant of the user, so a user with no tenants throws here; the
            // result is observed with BookingObserver2 code 2.
            val extensionHis = viewModel.fetchTenantUnit(19L,
                user.tenants[0].id)
            extensionHis.observe(viewLifecycleOwner, BookingObserver2(this, 2))
        }



        viewBinding.tvRefNo.setText(airconExtensionRequest.requestNo)

        // Only the first time slot is shown; an empty timeSlots list throws at index 0.
        val catBookingTimeSlot: BookingTimeSlot = airconExtensionRequest.timeSlots[0]
        //determine whether show as one day from only 2 days
        val dateFrom = Date(catBookingTimeSlot.from)
        val dateTo = Date(catBookingTimeSlot.to)
        // When isSameDay reports both ends on one day, e.g. 10:00 PM to 11:30 PM, the plain format
        // is used, and a slot from 10:00 PM to 01:00 AM gets the next-day format; both show the
        // start as date and time and the end as time only.
        if (DateUtils.isSameDay(dateFrom, dateTo)) {
            viewBinding.tvExtensionPeriod.setText(getString(R.string.extension_period1_format,
                DateUtils.formatDate(dateFrom,
                    "dd MMM yyyy, hh:mm a"),
                DateUtils.formatDate(dateTo,
                    "hh:mm a")))
        } else {
            viewBinding.tvExtensionPeriod.setText(getString(
                R.string.extension_period1_format_next_day,
                DateUtils.formatDate(dateFrom,
                    "dd MMM yyyy, hh:mm a"),
                DateUtils.formatDate(dateTo,
                    "hh:mm a")))
        }

        // Block and unit number of the first condo unit, e.g. blockNo 12 and unitNo 05-01 give
        // "12, 05-01".
        viewBinding.tvUnit.setText(StringBuilder().append(
            airconExtensionRequest.condoUnits.get(0).blockNo).append(
            ", ").append(
            airconExtensionRequest.condoUnits.get(0).unitNo).toString())

        viewBinding.tvStatus.setText(airconExtensionRequest.statusDesc)
        // Only the status CANCELLED shows the cancelled section; any other status shows the
        // submitted section.
        if (airconExtensionRequest.status == "CANCELLED") {
            viewBinding.cancelledDataLayout.setVisibility(View.VISIBLE)
            viewBinding.submittedDataLayout.setVisibility(View.GONE)
            val aR = airconExtensionRequest.activityRecord
            // The cancelled date is set only when the record and its date exist; otherwise the
            // view keeps its layout text.
            if (null != aR && null != aR.getCancelledDate()) {
                viewBinding.tvCancelledDate.setText(
                    DateUtils.formatDate(Date(aR.getCancelledDate()!!),
                        "dd MMM yyyy"))
            }
            // With no activity record, aR?.cancelledBy is null, so the cancelled-by label and
            // value are hidden.
            if (!aR?.cancelledBy.isNullOrEmpty()) {
                viewBinding.tvCancelledBy.setText(aR?.cancelledBy)
                viewBinding.tvTextCancelledBy.setVisibility(View.VISIBLE)
                viewBinding.tvCancelledBy.setVisibility(View.VISIBLE)
            } else {
                viewBinding.tvTextCancelledBy.setVisibility(View.GONE)
                viewBinding.tvCancelledBy.setVisibility(View.GONE)
            }
        } else {
            viewBinding.cancelledDataLayout.setVisibility(View.GONE)
            viewBinding.submittedDataLayout.setVisibility(View.VISIBLE)
            // Placeholder text; it is replaced by updatedBy below, or the view is hidden when
            // updatedBy is empty.
            viewBinding.tvSubmittedBy.setText(getString(R.string.submitted_date))
            val aR = airconExtensionRequest.activityRecord
            if (null != aR) {
                viewBinding.tvSubmittedDate.setText(DateUtils.formatDate(Date(aR.getSubmitDate()),
                    "dd MMM yyyy"))
            }
            // When updatedBy is null or empty, the submitted-by label and value are hidden;
            // otherwise both show it.
            val updatedBy = airconExtensionRequest.updatedBy
            if (!updatedBy.isNullOrEmpty()) {
                viewBinding.tvSubmittedBy.setText(updatedBy)
                viewBinding.tvTextSubmittedBy.setVisibility(View.VISIBLE)
                viewBinding.tvTextSubmittedBy.setVisibility(View.VISIBLE)
            } else {
                viewBinding.tvTextSubmittedBy.setVisibility(View.GONE)
            }
            if (!updatedBy.isNullOrEmpty()) {
                viewBinding.tvSubmittedBy.setText(updatedBy)
                viewBinding.tvTextSubmittedBy.setVisibility(View.VISIBLE)
                viewBinding.tvSubmittedBy.setVisibility(View.VISIBLE)
            } else {
                viewBinding.tvTextSubmittedBy.setVisibility(View.GONE)
                viewBinding.tvSubmittedBy.setVisibility(View.GONE)
            }
        }
        val flusher = ChildFragmentFlusher(this)
        backStackFlusher = flusher
        childFragmentManager.addOnBackStackChangedListener(flusher)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

}
