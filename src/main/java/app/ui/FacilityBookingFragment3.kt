/*
 * Runs a facility booking screen: the user picks a tower and a facility, opens a date and
 * time-slot picker, accepts the terms and submits the booking. Booking state lives in
 * `bookingCreate` of the activity-scoped FacilityBookingViewModel. This fragment fills it with the
 * chosen facility and condo block before opening FacilityBookingFragment, then reads the chosen
 * slot back in onResume. Each network call is enqueued on `viewModel.apiService` with a callback
 * that posts into a fresh MutableLiveData, which this fragment observes. Leaving through
 * exitBooking, or destroying the fragment, resets `bookingCreate`.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FacilityBooking
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.BookingConfirmedBaseBinding
import app.mobileaccess2.BaseFragment
import app.util.DateUtils
import app.viewmodel.FacilityBookingCallback
import app.viewmodel.FacilityBookingViewModel
import app.viewmodel.FacilityGroupCallback
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CondoBlock
import com.jalletia.woodsquare.model.Facility
import com.jalletia.woodsquare.model.FacilityBookingCreate
import com.jalletia.woodsquare.model.FacilityGroup
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.model.TimeSlotPolicy
import com.jalletia.woodsquare.utils.Constants.ANIMATE
import com.jalletia.woodsquare.utils.Constants.FACILITY_POLICY_TYPE
import java.util.HashMap
import java.util.Objects

class FacilityBookingFragment3 : BaseFragment() {
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity shares
     * this instance and its booking state.
     */
    lateinit var viewModel: FacilityBookingViewModel

    lateinit var viewBinding: BookingConfirmedBaseBinding

    /**
     * Cached across view recreation; onCreateView inflates and wires listeners only while this is
     * null, and onDestroyView detaches it from its old parent so it can be attached again.
     */
    var rootView: View? = null

    /**
     * onResume fetches facility groups whenever this list is empty.
     */
    @JvmField var facilityGroups = ArrayList<FacilityGroup>()

    /**
     * Maps the text shown in spinnerTower to its group; SpinnerLookup.lookupSelected receives it
     * together with that view.
     */
    @JvmField var towerGroups: MutableMap<String?, FacilityGroup?> = HashMap()
    lateinit var towerAdapter: ArrayAdapter<String>
    /**
     * Maps the text shown in spinnerFacility to its Facility, read through
     * SpinnerLookup.lookupSelected in updateFacilityDetails and on date selection.
     */
    @JvmField var facilitiesByName: MutableMap<String?, Facility?> = HashMap<String?, Facility?>()

    lateinit var facilityAdapter: ArrayAdapter<String>
    /**
     * Keyed by facility id; updateFacilityDetails shows a note from a cached
     * MIN_WORKING_DAY_ADVANCE policy and otherwise requests policies.
     */
    @JvmField var policiesByFacilityId: MutableMap<Long, TimeSlotPolicy?> = HashMap<Long, TimeSlotPolicy?>()

    /**
     * Set from the SCREEN_KEY argument in onViewCreated and passed on as both the new screen's
     * SCREEN_KEY and the swap key when the date picker opens.
     */
    lateinit var key: String

    /**
     * Added to the child fragment manager in onViewCreated and removed in onDestroyView, so a
     * recreated view does not register a second listener.
     */
    private var backStackListener: BackStackListener2? = null

    /**
     * Throws when the fragment has no activity; otherwise assigns and returns the shared view
     * model.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(
            FacilityBookingViewModel::class.java
        )
        return viewModel
    }

    /**
     * Syncs the note views and policy text with the facility now selected, and drops a chosen date
     * that no longer matches the spinners.
     */
    fun updateFacilityDetails() {
        val createBooking = viewModel.bookingCreate.value

        // Whenever the date field has text, `bookingCreate` must already hold a facility and a
        // condo block, or the non-null assertions throw. The date is cleared when either name
        // differs from its spinner text. For example, a booking for "Gym" with "Pool" now in the
        // spinner clears the date text and the booking details.
        if (!viewBinding.tvSelectDate.text.isNullOrEmpty() && (!createBooking!!.facility!!.getName().equals(
                viewBinding.spinnerFacility.text.toString()
            ) || !createBooking.condoBlock!!.name.equals(
                viewBinding.spinnerTower.text.toString()
            ))
        ) {
            //deselect date because onn of the options is different
            viewBinding.tvSelectDate.text = ""
            createBooking?.bookingDetails = null
        }

        var facility: Facility? = null
        // Empty facility text skips the lookup, so the notes are hidden.
        if (!viewBinding.spinnerFacility.text.isNullOrEmpty()) {
            facility =
                SpinnerLookup.lookupSelected(viewBinding.spinnerFacility, facilitiesByName) as Facility?
        }
        if (facility != null) {
            viewBinding.tvFacilityNote.text = facility.getNote()
            viewBinding.tvFacilityNote.visibility = View.VISIBLE

            // The venue info shows the same note as tvFacilityNote.
            viewBinding.tvVenueInfo.text = facility.getNote()
            viewBinding.tvVenueInfo.visibility = View.VISIBLE
        } else {
            viewBinding.tvFacilityNote.text = ""
            viewBinding.tvFacilityNote.visibility = View.GONE

            viewBinding.tvVenueInfo.text = ""
            viewBinding.tvVenueInfo.visibility = View.GONE
        }

        if (facility != null) {
            val facilityTimeSlotPolicy =
                policiesByFacilityId.get(facility.getId())
            // Only a cached policy of type MIN_WORKING_DAY_ADVANCE fills the note text, with its
            // value inserted into the string resource. Any other case requests the policies for
            // the facility's time-slot group code, which must be non-null, and hands the facility
            // to ResponseObserver inside a Ref.ObjectRef.
            if (facilityTimeSlotPolicy != null && facilityTimeSlotPolicy.policyType == FACILITY_POLICY_TYPE.MIN_WORKING_DAY_ADVANCE.name) {
                viewBinding.tvNoteValue.setText(
                    getString(
                        R.string.note_facility_booking_confirmed,
                        facilityTimeSlotPolicy.value
                    )
                )
            } else {
                viewModel.loadTimeSlotPolicies(
                    19, facility.getTimeSlotGroupCode()!!
                )!!
                    .observe(this, ResponseObserver(this, kotlin.jvm.internal.Ref.ObjectRef<Facility>().also { it.element = facility }))
            }
        }
    }


    /**
     * Resets the shared booking before leaving, so the next visit starts without the previous
     * selection.
     */
    fun exitBooking() {
        this.viewModel.resetBookingCreate()
        super.onBackPressed()
    }

    /**
     * Checks the fields in order and stops at the first failure: the tower must be non-blank, and
     * the facility must be non-blank only while facilityLayout is visible. A failing field gets
     * focus and an error message, and each field that passes has its error cleared.
     */
    fun validateInputs(): Boolean {
        if (this.viewBinding.spinnerTower.text.toString().isBlank()) {
            // The error text is wrapped in a black ForegroundColorSpan covering the whole message,
            // from 0 to its length.
            val foregroundColorSpan =
                ForegroundColorSpan(requireContext().getColor(R.color.color_black))
            val spannableStringBuilder =
                SpannableStringBuilder(getString(R.string.tower_required))
            spannableStringBuilder.setSpan(
                foregroundColorSpan,
                0,
                getString(R.string.tower_required).length,
                0
            )
            this.viewBinding.spinnerTower.error = spannableStringBuilder
            this.viewBinding.spinnerTower.requestFocus()
            return false
        }
        this.viewBinding.spinnerTower.error = null
        if (this.viewBinding.spinnerFacility.text.toString().isBlank() && this.viewBinding.facilityLayout.visibility == View.VISIBLE) {
            val foregroundColorSpan =
                ForegroundColorSpan(requireContext().getColor(R.color.color_black))
            val spannableStringBuilder =
                SpannableStringBuilder(getString(R.string.facility_required))
            spannableStringBuilder.setSpan(
                foregroundColorSpan,
                0,
                getString(R.string.facility_required).length,
                0
            )
            this.viewBinding.spinnerFacility.error = spannableStringBuilder
            this.viewBinding.spinnerFacility.requestFocus()
            return false
        }
        this.viewBinding.spinnerFacility.error = null
        return true
    }

    /**
     * Handles three views: confirm submits, close goes back, and the date field opens the slot
     * picker. Any other view goes to the base class.
     */
    override fun onClick(v: View?) {
        if (v === this.viewBinding.tvConfirm) {
            if (validateInputs()) {
                // Terms are checked only after the tower and facility pass validation.
                if (!this.viewBinding.chkTerms.isChecked) {
                    showErrorMessage(
                        0,
                        getString(R.string.alert_title),
                        getString(R.string.accept_t_c_facility)
                    )
                    this.viewBinding.chkTerms.requestFocus()
                    return
                }
                val bookingDetails = viewModel.bookingCreate.value?.bookingDetails
                // A booking is sent only when the first booking detail has a time slot. Otherwise
                // the user is told to select a date.
                if (bookingDetails != null && bookingDetails.size > 0 && bookingDetails[0].facilityTimeSlot != null) {
                    // The remark is copied into the shared booking just before sending, so the
                    // request carries the field's current text.
                    this.viewModel.bookingCreate.value?.requestRemark =
                        this.viewBinding.etRemark.text.toString()
                    showProgressBar()
                    // A fresh LiveData is made for each submit. FacilityBookingCallback posts the
                    // result into it, and the observer is tied to this fragment's lifecycle.
                    val liveData: MutableLiveData<Resource<ReturnObject<FacilityBooking>>> = MutableLiveData()
                    viewModel.apiService.createFacilityBooking(
                        19, viewModel.bookingCreate.value!!
                    )
                        .enqueue(FacilityBookingCallback(liveData, viewModel))

                    liveData.observe(this, FacilityObserver(this, 1))
                    return
                }
                showErrorMessage(
                    0,
                    getString(R.string.alert_title),
                    getString(R.string.msg_select_date)
                )
            }
        } else if (v === this.viewBinding.tvClose) {
            onBackPressed()
        } else if (v === this.viewBinding.tvSelectDate) {
            if (validateInputs()) {
                // Validation only checks that the facility text is not blank. A non-blank text
                // with no matching entry in facilitiesByName yields null and shows this
                // required-field error instead.
                val facility =
                    SpinnerLookup.lookupSelected(this.viewBinding.spinnerFacility, this.facilitiesByName) as Facility?
                if (facility == null) {
                    val foregroundColorSpan = ForegroundColorSpan(requireContext().getColor(
                        R.color.color_black
                    ))
                    val spannableStringBuilder = SpannableStringBuilder(
                        getString(
                            R.string.error_required,
                            "Facility"
                        )
                    )
                    spannableStringBuilder.setSpan(
                        foregroundColorSpan,
                        0,
                        getString(
                            R.string.error_required,
                            "Facility"
                        ).length,
                        0
                    )
                    this.viewBinding.spinnerFacility.error = spannableStringBuilder
                    this.viewBinding.spinnerFacility.requestFocus()
                    return
                }
                // The tower text must match an entry in towerGroups whose id is non-null, or the
                // assertions throw.
                val facilityGroup =
                    SpinnerLookup.lookupSelected(this.viewBinding.spinnerTower, this.towerGroups) as FacilityGroup?
                val condoBlock =
                    CondoBlock(facilityGroup!!.id!!, facilityGroup.name)
                // The first pass creates the shared booking with an empty details list. Later
                // passes change only the facility and block, keeping any details already chosen.
                if (this.viewModel.bookingCreate.value == null) {
                    Objects.requireNonNull(this.viewModel.apiService)
                    this.viewModel.bookingCreate.value = FacilityBookingCreate(
                        facility,
                        condoBlock, "COMPANY", "",
                        emptyList()
                    )
                } else {
                    this.viewModel.bookingCreate.value?.facility = facility
                    this.viewModel.bookingCreate.value?.condoBlock = condoBlock
                }
                // With no date shown, the details are nulled so the picker starts without a slot.
                if (this.viewBinding.tvSelectDate.text.isNullOrEmpty()) {
                    this.viewModel.bookingCreate.value?.bookingDetails = null
                }
                val screenKey = key
                val fragment = FacilityBookingFragment()
                val bundle = Bundle()
                bundle.putString("SCREEN_KEY", screenKey)
                fragment.setArguments(bundle)
                this.swapOnParentFragmentsOnMain(
                    fragment,
                    key,
                    ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )
            }
        } else {
            super.onClick(v)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        var id: Int
        // A non-null bundle means the fragment is being restored, so pending child transactions
        // run before the view is built.
        if (bundle != null) {
            childFragmentManager.executePendingTransactions()
        }
        (requireActivity().application as App).component
        if (rootView == null) {
            viewBinding = DataBindingUtil.inflate<BookingConfirmedBaseBinding>(
                inflater,
                R.layout.fragment_facility_booking,
                viewGroup,
                false
            )
            rootView = viewBinding.root
            viewModel = ViewModelProvider(
                activity ?: throw(Exception("Invalid Activity"))
            ).get(FacilityBookingViewModel::class.java)
            // Click handling for close, date and confirm all goes through onClick.
            viewBinding!!.tvClose.setOnClickListener(this)
            viewBinding!!.tvSelectDate.setOnClickListener(this)

            towerAdapter = ArrayAdapter<String>(
                requireActivity(),
                R.layout.item_textview,
                java.util.ArrayList<String>()
            )
            facilityAdapter = ArrayAdapter<String>(
                requireActivity(),
                R.layout.item_textview,
                java.util.ArrayList<String>()
            )
            viewBinding!!.tvConfirm.setOnClickListener(this)
            // Each spinner gets its own text watcher, and both receive this fragment.
            viewBinding!!.spinnerTower.addTextChangedListener(FacilitySearchWatcher(this))
            viewBinding!!.spinnerFacility.addTextChangedListener(SearchTextWatcher(this))

            val string = getString(R.string.t_and_c_)
            // LinkMovementMethod lets the clickable span below receive taps inside the checkbox
            // text.
            viewBinding!!.chkTerms.setMovementMethod(LinkMovementMethod.getInstance())
            val spannableString = viewBinding!!.chkTerms.text as Spannable
            id =
                viewBinding!!.chkTerms.text.toString().indexOf(string)
            // indexOf returns -1 when the terms phrase is absent, and then no span is added. If
            // the phrase starts at index 10 and has length 5, both the click span and the
            // underline cover 10 to 15.
            if (id != -1) {
                spannableString.setSpan(
                    FacilityClickListener(this),
                    id,
                    string.length + id,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(UnderlineSpan(), id, id + string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return rootView
    }

    override fun onDestroy() {
        // Clears the shared booking when this fragment is destroyed, not just when its view is.
        viewModel.resetBookingCreate()
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (rootView!!.getParent() != null) {
            (rootView!!.getParent() as ViewGroup).removeView(rootView!!)
        }
        backStackListener?.let { getChildFragmentManager().removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The container takes focus so no text field holds it on return.
        viewBinding!!.container.requestFocus()
        if (facilityGroups.isEmpty()) {
            showProgressBar()
            val liveData: MutableLiveData<Resource<ReturnObject<FacilityGroup>>> = MutableLiveData()
            viewModel.apiService.getEligibleFacilityGroups(19)
                .enqueue(FacilityGroupCallback(liveData, viewModel))
            // The observer gets 0 here, while a booking submit passes 1.
            liveData.observe(this, FacilityObserver(this, 0))
        }
        refreshMenu()
        val bookingDetails = viewModel.bookingCreate.value?.bookingDetails
        var facilityTimeSlot: FacilityTimeSlot
        var selectedDate: Long?
        if (bookingDetails != null && bookingDetails.size > 0 && bookingDetails[0].facilityTimeSlot != null) {
            facilityTimeSlot = bookingDetails[0].facilityTimeSlot!!
            selectedDate = bookingDetails[0].selectedDate
            val sb = StringBuilder()
            sb.append(
                DateUtils.formatMillisOrEmpty(
                    selectedDate,
                    "dd MMM yyyy"
                )
            )
            sb.append('\n')
            sb.append(facilityTimeSlot.name)
            val sb2 = sb.toString()
            val sb3 = StringBuilder()
            sb3.append(
                DateUtils.formatMillisOrEmpty(
                    selectedDate,
                    "dd MMM yyyy"
                )
            )
            sb3.append(" ,")
            sb3.append(facilityTimeSlot.name)
            viewBinding!!.tvSelectDate.setText(sb3.toString())
            viewBinding!!.tvDateInfo.setText(sb2)
            // Called after the date text is set, so its comparison sees the restored date.
            updateFacilityDetails()
        } else {
            // With no usable slot, the details become an empty list, not null, and the date field
            // is cleared before the notes are refreshed.
            viewModel.bookingCreate.value?.bookingDetails = emptyList()
            viewBinding!!.tvSelectDate.setText("")
            updateFacilityDetails()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val arguments = getArguments()
        if (arguments != null) {
            this.key = arguments.getString("SCREEN_KEY")!!
        }
        // The root view must be focusable and focused to receive the back key through the listener
        // below.
        view.getRootView().setFocusableInTouchMode(true)
        view.getRootView().requestFocus()
        view.getRootView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, i: Int, keyEvent: KeyEvent?): Boolean {
                // Only a back key-down while the fragment is visible is consumed. It calls
                // exitBooking, and every other event is passed on by returning false.
                if (!this@FacilityBookingFragment3.isVisible || i != KeyEvent.KEYCODE_BACK || keyEvent!!.action != KeyEvent.ACTION_DOWN) {
                    return false
                }
                this@FacilityBookingFragment3.exitBooking()
                return true
            }


        })
        // Kept in a field so onDestroyView can remove this same instance.
        backStackListener = BackStackListener2(this)
        getChildFragmentManager()
            .addOnBackStackChangedListener(backStackListener!!)
    }

    fun refreshMenu() {
        // The menu title depends on whether bookingConfirmedLayout is shown: new booking while it
        // is gone, booking confirmed otherwise.
        if (viewBinding!!.bookingConfirmedLayout.getVisibility() == View.GONE) {
            setMenuBar(0, getString(R.string.new_booking), 1, 0)
        } else {
            setMenuBar(0, getString(R.string.booking_confirmed), 0, 0)
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
