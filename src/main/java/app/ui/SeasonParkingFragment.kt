/*
 * Runs a season parking application form where the user picks a vehicle profile and either a
 * quarterly period or a start and end month, then accepts the terms. onViewCreated gives each
 * spinner an empty adapter, wires the listeners, and starts two asynchronous requests for the
 * user's first tenant; their results flow through MutableLiveData into ParkingObserver instances.
 * Each string-keyed map is passed with its spinner to SpinnerLookup.lookupSelected to turn the
 * current choice back into a model object. onClick validates the form and then posts a JSON
 * parking request, whose result is observed the same way. closeResultView and updateMenuBar switch
 * between the success layout and the submitted data layout and keep the menu bar in step with
 * whichever is shown.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.SeasonParkingDateInfo
import com.jalletia.woodsquare.model.VehicleProfileInfo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mobileaccess2.BaseFragment
import app.databinding.SeasonParkingBaseBinding
import app.util.DialogFactory
import app.viewmodel.ApplicationViewModel2
import app.viewmodel.SeasonParkingDateCallback
import app.viewmodel.VehicleProfileCallback2
import app.viewmodel.VehicleProfileRetryCallback
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DateInfo
import com.jalletia.woodsquare.model.QuartlySeasonParkingInfo
import com.jalletia.woodsquare.model.Tenant
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.model.VehicleProfile
import java.util.Calendar
import kotlin.jvm.internal.Ref

class SeasonParkingFragment : BaseFragment() {
    /**
     * Assigned both in getViewModel and in onCreateView; AndroidViewModelFactory.create constructs
     * a new instance on each call rather than reusing one from a ViewModelStore.
     */
    lateinit var viewModel: ApplicationViewModel2
    lateinit var viewBinding: SeasonParkingBaseBinding
    /**
     * Set only when arguments are present, so reading it on a fragment created without arguments
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenKey: String
    @JvmField var startMonthAdapter: ArrayAdapter<String>? = null
    @JvmField var endMonthAdapter: ArrayAdapter<String>? = null
    @JvmField var quarterlyPeriodAdapter: ArrayAdapter<String>? = null
    @JvmField var vehicleAdapter: ArrayAdapter<String>? = null
    /**
     * Decides which selection layout is visible in onViewCreated and which fields onClick
     * validates; nothing in this class changes it from true.
     */
    @JvmField var quarterlyMode: Boolean = true
    /**
     * Together with the three maps below, serves as the lookup table for one spinner, so it must
     * contain the entry for whatever text the spinner shows before onClick reads it.
     */
    @JvmField var startMonthInfos: MutableMap<String, DateInfo> = HashMap<String, DateInfo>()
    @JvmField var quarterlyPeriodInfos: MutableMap<String, QuartlySeasonParkingInfo> = HashMap<String, QuartlySeasonParkingInfo>()
    @JvmField var vehicleProfiles: MutableMap<String, VehicleProfile> = HashMap<String, VehicleProfile>()
    @JvmField var endMonthInfos: MutableMap<String, DateInfo> = HashMap<String, DateInfo>()
    /**
     * Keeps the back stack listener from being registered again when onViewCreated runs more than
     * once on the same fragment instance, for example after its view is recreated.
     */
    private var backStackListenerAdded = false
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(
            ApplicationViewModel2::class.java
        )
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().getApplication() as App).component
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(
            ApplicationViewModel2::class.java
        )
        this.viewBinding = DataBindingUtil.inflate<SeasonParkingBaseBinding>(
            inflater,
            R.layout.fragment_season_parking_application,
            container,
            false
        )
        return viewBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle: Bundle? = getArguments()
        if (bundle != null) {
            // The cast to non-null String throws if the bundle has no SCREEN_KEY entry.
            this.screenKey = bundle.getString("SCREEN_KEY") as String
        }
        viewBinding.tvSubmit.setOnClickListener(this)
        viewBinding.tvClose.setOnClickListener(this)
        // Adapters start with empty lists; the spinners show no choices until those lists are
        // filled.
        this.startMonthAdapter = ArrayAdapter<String>(
            requireActivity() as Context,
            R.layout.item_textview,
            ArrayList<String>()
        )
        viewBinding.spinnerStartMonth.setAdapter(this.startMonthAdapter)
        this.vehicleAdapter = ArrayAdapter<String>(
            requireActivity() as Context,
            R.layout.item_textview,
            ArrayList<String>()
        )
        viewBinding.spinnerVehicleProfile.setAdapter(this.vehicleAdapter)
        this.endMonthAdapter = ArrayAdapter<String>(
            requireActivity() as Context,
            R.layout.item_textview,
            ArrayList<String>()
        )
        viewBinding.spinnerEndMonth.setAdapter(this.endMonthAdapter)
        this.quarterlyPeriodAdapter = ArrayAdapter<String>(
            requireActivity() as Context,
            R.layout.item_textview,
            ArrayList<String>()
        )
        viewBinding.spinnerQuarterlySeasonParkingPeriod.setAdapter(this.quarterlyPeriodAdapter)
        if (this.quarterlyMode) {
            viewBinding.quarterPeriodLayout.setVisibility(View.VISIBLE)
            viewBinding.startAndEndMonthLayout.setVisibility(View.GONE)
        } else {
            viewBinding.quarterPeriodLayout.setVisibility(View.GONE)
            viewBinding.startAndEndMonthLayout.setVisibility(View.VISIBLE)
        }
        // The watcher reacts to every change in the vehicle field's text, including text set from
        // code.
        viewBinding.spinnerVehicleProfile.addTextChangedListener(VehiclePlateWatcher(this))
        // The root must be focusable and hold focus for the key listener below to receive key
        // events.
        viewBinding.getRoot().setFocusableInTouchMode(true)
        viewBinding.getRoot().requestFocus()
        viewBinding.getRoot().setOnKeyListener(BackKeyListener(this))
        showProgressBar()
        val userInfo: User? = getUser()
        if (userInfo != null) {
            // Only the first tenant is used; an empty list throws IndexOutOfBoundsException, and a
            // null entry fails at the !! below.
            val tenant: Tenant? = userInfo.tenants[0]
            val liveProfileData = MutableLiveData<Resource<ReturnObject<VehicleProfile>>>()
            // enqueue returns at once; the callback gets the LiveData and the view model, and the
            // observer below handles the result.
            viewModel.apiService.getParkingLotApplicant(19L, tenant!!.id)
                .enqueue(VehicleProfileCallback2(liveProfileData, viewModel))

            // Observing with viewLifecycleOwner removes this observer when the view is destroyed,
            // so a late response cannot touch a binding that is gone.
            liveProfileData.observe(viewLifecycleOwner, ParkingObserver(this, 2))
        }


        // Second request, same pattern as above: date info for the first tenant is delivered
        // through its own LiveData to a ParkingObserver with a different mode number.
        showProgressBar()

        val userInfo1: User? = getUser()
        if (userInfo1 != null) {
            val tenant: Tenant? = userInfo1.tenants[0]

            val datesLiveData = MutableLiveData<Resource<ReturnObject<SeasonParkingDateInfo>>>()
            viewModel.apiService.getParkingRequestDateInfo(19L, tenant!!.id).enqueue(
                SeasonParkingDateCallback(
                    datesLiveData, viewModel
                )
            )
            datesLiveData.observe(this.viewLifecycleOwner, ParkingObserver(this, 1))
        }

        // The current time in milliseconds is put into the ts query parameter, so the link text
        // opens a URL that differs on each view creation.
        this.makeClickableTextView(
            viewBinding.chkTerms,
            getString(R.string.t_and_c_),
            String.format(
                "https://estate-portal.example/parking/parking-tnc.html?ts=%s",
                Calendar.getInstance().timeInMillis.toString()
            ),
            getString(R.string.t_and_c_)
        )

        if (!backStackListenerAdded) {
            childFragmentManager.addOnBackStackChangedListener(FragmentBackStackListener(this))
            backStackListenerAdded = true
        }
    }

    /**
     * Validation checks every field instead of stopping at the first failure; each failing field
     * calls requestFocus, so the last one checked ends up focused.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.tvSubmit) {
            var valid = true

            var tempString = viewBinding.spinnerVehicleProfile.getText().toString()

            if (tempString.isNullOrBlank()) {
                this.viewBinding.spinnerVehicleProfile
                    .error = String.format(getString(R.string.error_required), "Vehicle profile")
                viewBinding.spinnerVehicleProfile.requestFocus()
                valid = false
            }

            if (quarterlyMode) {
                tempString = viewBinding.spinnerQuarterlySeasonParkingPeriod.getText().toString()

                if (tempString.isNullOrBlank()) {
                    this.viewBinding.spinnerQuarterlySeasonParkingPeriod
                        .error =
                        String.format(getString(R.string.error_required), "Quarterly Period")
                    viewBinding.spinnerQuarterlySeasonParkingPeriod.requestFocus()
                    valid = false
                }
            } else {
                tempString = viewBinding.spinnerStartMonth.getText().toString()

                if (tempString.isNullOrBlank()) {
                    this.viewBinding.spinnerStartMonth
                        .error = String.format(getString(R.string.error_required), "Start month")
                    viewBinding.spinnerStartMonth.requestFocus()
                    valid = false
                }

                tempString = viewBinding.spinnerEndMonth.getText().toString()

                if (tempString.isNullOrBlank()) {
                    this.viewBinding.spinnerEndMonth
                        .error = String.format(getString(R.string.error_required), "End month")
                    viewBinding.spinnerEndMonth.requestFocus()
                    valid = false
                }

                // These lookups resolve the spinners' current text through the month maps, and the
                // !! fails if the text has no matching entry or the entry has no dateValue.
                val endDateInfo: DateInfo? = SpinnerLookup.lookupSelected(
                    viewBinding.spinnerEndMonth,
                    endMonthInfos
                ) as DateInfo?
                val endDate = endDateInfo!!.dateValue!!
                val startDateInfo: DateInfo? = SpinnerLookup.lookupSelected(
                    viewBinding.spinnerStartMonth,
                    startMonthInfos
                ) as DateInfo?
                val startDate = startDateInfo!!.dateValue!!

                // Only a strictly earlier end month is rejected, so the same month for start and
                // end passes.
                if (endDate < startDate) {
                    showToastMessage(
                        0,
                        getString(R.string.invalid_month)
                    )
                    valid = false
                }
            }

            if (valid) {
                // Terms are checked only after every field is valid; the early return skips the
                // progress bar and the request.
                if (!viewBinding.chkTerms.isChecked()) {
                    showErrorMessage(
                        0, this.getString(R.string.alert_title),
                        getString(R.string.accept_t_c_season_parking)
                    )
                    viewBinding.chkTerms.requestFocus()
                    return
                }

                showProgressBar()

                // Holds the user for both the null check and the debug message built below.
                val userObject = Ref.ObjectRef<User>()
                userObject.element = getUser()

                if (userObject.element != null) {
                    val jsonObject = JsonObject()
                    // Builds a payload shaped like {"startDate": s, "endDate": e, "applicant":
                    // {"id": vehicleId}}, with both dates taken from the selected quarterly period
                    // entry.
                    val selectedItemInfo: QuartlySeasonParkingInfo? =
                        SpinnerLookup.lookupSelected(
                            viewBinding.spinnerQuarterlySeasonParkingPeriod,
                            quarterlyPeriodInfos
                        ) as QuartlySeasonParkingInfo?

                    jsonObject.addProperty("startDate", selectedItemInfo!!.startDate)
                    jsonObject.addProperty(
                        "endDate",
                        (SpinnerLookup.lookupSelected(
                            viewBinding.spinnerQuarterlySeasonParkingPeriod,
                            quarterlyPeriodInfos
                        ) as QuartlySeasonParkingInfo?)!!.endDate
                    )

                    val applicantObject =
                        JsonObject()

                    val selectedVehiclePlate: VehicleProfile? =
                        SpinnerLookup.lookupSelected(
                            viewBinding.spinnerVehicleProfile,
                            vehicleProfiles
                        ) as VehicleProfile?
                    applicantObject.addProperty(
                        "id",
                        selectedVehiclePlate!!.id
                    )

                    jsonObject.add("applicant", applicantObject)

                    // Logs the request body and user at debug level before sending.
                    ProfileLoggerHolder.logger.debug(JsonRequestMessage(jsonObject, userObject))

                    val user = userObject.element as User

                    // The request is addressed by the first condo and first tenant; empty lists
                    // throw IndexOutOfBoundsException.
                    val condoId = user.condos[0].id
                    val tenantId = user.tenants[0].id

                    val liveProfileData = MutableLiveData<Resource<ReturnObject<VehicleProfileInfo>>>()
                    viewModel.apiService.createParkingRequest(condoId, tenantId, jsonObject).enqueue(
                        VehicleProfileRetryCallback(
                            liveProfileData, viewModel
                        )
                    )

                    // Observed with the fragment as owner, so this observer stays active until the
                    // fragment itself is destroyed, not just its view.
                    liveProfileData.observe(this, ParkingObserver(this, 0))
                }
            }
        } else if (v == viewBinding.tvClose) {
            // Closing behaves like a back press, which BaseFragment handles.
            onBackPressed()
        } else {
            // Clicks from any other view go to BaseFragment's handler.
            super.onClick(v)
        }
    }

    /**
     * Back-navigation step: while the success layout is showing, it swaps back to the submitted
     * data layout and stays on this screen; otherwise it falls through to the normal back press.
     */
    fun closeResultView() {
        if (viewBinding.successfullySubmittedLayout.getVisibility() == View.VISIBLE) {
            viewBinding.submittedDataLayout.setVisibility(View.VISIBLE)
            viewBinding.successfullySubmittedLayout.setVisibility(View.GONE)
            updateMenuBar()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Refreshes the menu bar for whichever layout is visible and clears any progress bar left from
     * earlier requests.
     */
    override fun onResume() {
        super.onResume()
        updateMenuBar()
        hideProgressBar()
    }

    /**
     * The two setMenuBar calls differ only in the third argument, chosen by whether the success
     * layout is visible.
     */
    fun updateMenuBar() {
        if (viewBinding.successfullySubmittedLayout.getVisibility() == View.VISIBLE) {
            setMenuBar(0, getString(R.string.new_booking), 0, 0)
        } else {
            setMenuBar(0, getString(R.string.new_booking), 1, 0)
        }
    }

    /**
     * Shows a one-button alert with an empty negative label; SeasonParkingRunnable(this, 2) is
     * passed as the positive action and DialogCallbacks.NO_OP as the other callback.
     */
    fun showAddProfileDialog() {
        val dialog = DialogFactory.createDialog(
            this.getString(R.string.alert_title), this.getString(R.string.msg_add_profile),
            this.getString(R.string.ok),
            "", SeasonParkingRunnable(this, 2), DialogCallbacks.NO_OP, false
        )
        dialog.show(childFragmentManager, "")
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
