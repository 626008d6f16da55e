/*
 * Lets the user choose one of their units, pick extension time slots on a separate date screen,
 * accept the terms and submit an air-conditioning extension request to the API. Its state lives in
 * an activity-scoped AirconExtensionViewModel, so the chosen time slots in requestData outlive
 * this fragment until resetState is called. Network results arrive as LiveData and are handled by
 * BookingUpdateObserver, which gets a code telling it which call it came from: 0 for submit, 1 for
 * requestData, 2 for the rate type and 3 for the tenant units. All three buttons go through
 * onClick, wired in onViewCreated.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AirconExtensionRequest
import app.adapter.CondoUnitAdapter
import app.databinding.FullDetailScreenBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.AirconExtensionCallback
import app.viewmodel.AirconExtensionViewModel
import app.viewmodel.Resource
import app.viewmodel.StringCallback
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AirconExtensionCreateRequest
import com.jalletia.woodsquare.model.CondoUnit
import com.jalletia.woodsquare.model.TenantUnit
import com.jalletia.woodsquare.utils.Constants
import java.util.Calendar

class AirconExtensionRequestFragment : BaseFragment() {

    companion object {
        /**
         * Used to index the user's condos and tenants lists, so only the first entry is used; an
         * empty list throws IndexOutOfBoundsException.
         */
        const val FIRST_POSITION = 0
    }

    /**
     * Set from the "SCREEN_KEY" argument in onViewCreated; reading it before then, as the dateText
     * click does, throws UninitializedPropertyAccessException.
     */
    lateinit var screenKey: String
    lateinit var viewModel: AirconExtensionViewModel
    lateinit var viewBinding: FullDetailScreenBinding
    /**
     * When this list is non-empty at onViewCreated, it fills the adapter directly and no
     * tenant-unit fetch is made.
     */
    @JvmField var tenantUnits: List<TenantUnit> = ArrayList()
    /**
     * Must be non-null before the user can choose dates or submit; it is also passed to the
     * adapter to mark the chosen row.
     */
    @JvmField var selectedUnit: TenantUnit? = null


    lateinit var condoUnitAdapter: CondoUnitAdapter
    /**
     * Held so a re-created view can remove the previous back-stack listener before adding a new
     * one, which keeps only one registered.
     */
    private var childFlusher: ChildFragmentFlusher? = null

    override fun getViewModel(): ViewModel {
        // Scoped to the activity, so every call returns the same instance for that activity; a
        // detached fragment throws instead.
        viewModel = activity?.let { ViewModelProvider(it).get(AirconExtensionViewModel::class.java) } ?: throw Exception("Invalid Activity")
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity().application as App).component
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.apply {
                backStackEntryCount
            }
        }
        // Runs before inflation so that viewModel is set before onViewCreated observes it.
        getViewModel()
        viewBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_aircon_extension_request,
                container,
                false
        )
        return viewBinding.root
    }

    override  fun onClick(v: View?) {

        when(v) {
            viewBinding.nameText -> {
                val timeslots = viewModel.requestData.value?.timeSlots
                // Checks run in order (unit first, then time slots), so only the first missing
                // item is reported.
                val isValid = when {
                    selectedUnit == null -> {
                        showErrorMessage(
                                0,
                                getString(R.string.alert_title),
                                getString(R.string.error_select_unit)
                        )
                        false
                    }
                    timeslots.isNullOrEmpty() -> {
                        showErrorMessage(
                                0,
                                getString(R.string.alert_title),
                                getString(R.string.error_msg_select_extension_period)

                        )
                        false
                    }
                    else -> true
                }

                if (!isValid) {
                    return
                }

                // The terms check runs only after unit and slots are valid; focus moves to the
                // checkbox so the user sees what is missing.
                if (!viewBinding.checkBox.isChecked) {
                    showErrorMessage(
                            0,
                            getString(R.string.alert_title),
                            getString(R.string.accept_t_c_aircon)
                    )
                    viewBinding.checkBox.requestFocus()
                    return
                }

                // Holds at most one unit: the selected unit's condoUnit, or nothing if that is
                // null.
                val selectedUnits = arrayListOf<CondoUnit>()
                selectedUnit?.let {
                    it.condoUnit?.let { cu -> selectedUnits.add(cu) }
                }
                val bookingRequest = AirconExtensionCreateRequest(
                        selectedUnits,
                        viewModel.requestData.value?.timeSlots!!
                )
                showProgressBar()
                // The request is sent for the user's first condo; AirconExtensionCallback fills
                // result, which is observed with code 0 for as long as the fragment lives.
                getUser()?.let {user ->
                    val result = MutableLiveData<Resource<ReturnObject<AirconExtensionRequest>>>()
                    val call = viewModel.apiService.createAirconExtensionRequest(
                            user.condos[FIRST_POSITION].id,
                            bookingRequest
                    )
                    call.enqueue(AirconExtensionCallback(result, viewModel))
                    result.observe(this, BookingUpdateObserver(this, 0))
                }
            }
            viewBinding.titleText -> {

                // State is cleared first so the next request screen starts empty.
                viewModel.resetState()
                onBackPressed()
            }
            viewBinding.dateText -> {
                // Needs both a unit and its slot group, because the group's code is what the date
                // screen receives.
                if (selectedUnit != null && selectedUnit?.acExtensionTimeSlotGroup != null){
                    val selectedTimeSlotCode = selectedUnit!!.acExtensionTimeSlotGroup!!.code
                    val fragment = ChooseDateFragment().apply {
                        arguments = Bundle().apply {
                            putString("SCREEN_KEY", this@AirconExtensionRequestFragment.screenKey)
                            putString("ChooseDateFragment.SLOT_GROUP_CODE", selectedTimeSlotCode)
                        }
                    }
                    swapOnParentFragmentsOnMain(fragment, screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
                    return
                }
                showErrorMessage(
                        0,
                        getString(R.string.alert_title),
                        getString(R.string.error_select_units)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        getViewModel()
        // The view model is activity-scoped, so without this reset the chosen slots would carry
        // over to the next visit.
        viewModel.resetState()
    }

    override fun onResume() {
        super.onResume()
        refreshMenu()

        // Holidays are fetched again on every resume.
        viewModel.getHolidays()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The cast throws if "SCREEN_KEY" is missing, because a null String cannot be cast to
            // non-null String.
            screenKey = it.getString("SCREEN_KEY") as String
        }

        viewBinding.apply {

            titleText.setOnClickListener(this@AirconExtensionRequestFragment)
            dateText.setOnClickListener(this@AirconExtensionRequestFragment)
            nameText.setOnClickListener(this@AirconExtensionRequestFragment)
            condoUnitAdapter = CondoUnitAdapter(
                    requireContext(),
                    AirconUnitSelector(this@AirconExtensionRequestFragment)
            )


            viewModel.requestData.observe(viewLifecycleOwner, BookingUpdateObserver(this@AirconExtensionRequestFragment, 1))

            showProgressBar()
            if (getUser() != null){
                val condoResult = MutableLiveData<Resource<ReturnObject<String>>>()
                // Only sent when a user is present; its result is observed with code 2 for the
                // view's lifetime.
                val condoCall = viewModel.apiService.getLatestRateType(19L, 19L)
                condoCall.enqueue(StringCallback(condoResult,viewModel))
                condoResult.observe(viewLifecycleOwner, BookingUpdateObserver(this@AirconExtensionRequestFragment, 2))
            }


            // Units handed in beforehand are shown at once; otherwise the units of the user's
            // first tenant are fetched and handled with code 3.
            if (tenantUnits.isNotEmpty()){
                primaryRecyclerView.adapter = condoUnitAdapter
                condoUnitAdapter.items.clear()
                condoUnitAdapter.items.addAll(tenantUnits)
                condoUnitAdapter.selectedUnit = selectedUnit
                // The adapter is refreshed twice after the units are handed over
                condoUnitAdapter.notifyDataSetChanged()
                condoUnitAdapter.notifyDataSetChanged()
            } else {
                showProgressBar()

                getUser()?.let {
                    viewModel.fetchTenantUnit(19L, it.tenants[FIRST_POSITION].id)
                            .observe(viewLifecycleOwner, BookingUpdateObserver(this@AirconExtensionRequestFragment, 3))
                }
            }

            // The checkbox label becomes a clickable link to the terms, with the current time in
            // milliseconds put into its query.
            makeClickableTextView(
                checkBox,
                getString(R.string.t_and_c_),
                String.format(
                    "https://portal.example/aircon-tnc.html?ts=%s",
                    *arrayOf("${Calendar.getInstance().timeInMillis}")
                ),
                getString(R.string.t_and_c_)
            )
        }
        childFlusher?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        // The listener watches this fragment's child back stack.
        childFlusher = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }


    /**
     * Sets the menu bar with the new-booking title; it runs on every resume.
     */
    fun refreshMenu() {
        if (viewBinding.rootScrollView.visibility == View.VISIBLE) {
            setMenuBar(0, getString(R.string.new_booking), 1, 0)
        } else {
            setMenuBar(0, getString(R.string.new_booking), 1, 0)
        }
    }

}
