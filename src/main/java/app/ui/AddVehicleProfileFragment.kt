/*
 * Shows a form for creating or editing a vehicle profile and sends it to the parking-lot applicant
 * API. newInstance packs the screen key, an optional profile and the source page into arguments,
 * and onViewCreated reads them back, picks create or edit mode and fills the form. A Save click
 * validates three fields, builds a JSON body holding one vehicle, and enqueues either a create or
 * an update call. The result comes back through a MutableLiveData that a VehicleProfileObserver
 * watches. Whether profile is null decides the title, the button text and which request is sent.
 */
package app.ui

import app.viewmodel.Resource
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.model.VehicleProfile
import app.databinding.VehicleProfileFormBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.ApplicationViewModel2
import app.viewmodel.JsonObjectCallback
import app.viewmodel.JsonResponseCallback

class AddVehicleProfileFragment : BaseFragment() {

    /**
     * Profile being edited, read from the arguments in onViewCreated; null means a new profile is
     * being created.
     */
    var profile: VehicleProfile? = null

    lateinit var viewBinding: VehicleProfileFormBinding
    lateinit var viewModel: ApplicationViewModel2
    /**
     * Added to the child fragment manager in onViewCreated and removed in onDestroyView, so at
     * most one listener stays registered for each view.
     */
    private var backStackListener: ChildFragmentFlusher? = null

    companion object{
        /**
         * Index of the condo and tenant entries taken from the user when building request paths.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Creates a new instance of this fragment for the given screen key,
         * the vehicle profile to edit (null for a new one) and the calling page.
         */
        @JvmStatic
        fun newInstance(
            key: String,
            profile : VehicleProfile?,
            fromPage: Int
        ): Fragment {
            // The argument keys written here must match the keys onViewCreated reads back.
            val fragment = AddVehicleProfileFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putParcelable("OBJECT", profile)
            args.putInt("FROM_PAGE", fromPage)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds an ApplicationViewModel2 directly from the application factory and stores it in
     * viewModel; onCreateView does the same, so whichever runs last sets the instance the save
     * requests use.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            ApplicationViewModel2::class.java)
        return viewModel
    }

    /**
     * Called both in onResume and after the arguments are read, so the title follows the current
     * create or edit mode.
     */
    fun updateMenuTitle() {
        if (profile == null){
            setMenuBar(0, getString(R.string.new_vehicle_profile), 1, 0);
        }else{
            setMenuBar(0, getString(R.string.edit_vehicle_profile), 1, 0);
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        (requireActivity().application as App).component

        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            ApplicationViewModel2::class.java)
        // viewBinding is lateinit and must be assigned here, before onViewCreated and onClick
        // touch any view.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle_profile, container, false)

        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        hideActionBar()
        updateMenuTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Car is the default choice; for an existing profile it is replaced below by the stored
        // type.
        viewBinding.rbGroupVehicleType.check(R.id.rbCar)
        viewBinding.btnSave.setOnClickListener(this)
        val args = arguments
        if (args != null){
            // The !! throws if the key is missing, so arguments are expected to come from
            // newInstance.
            val screenKey = args.getString("SCREEN_KEY")!!
            profile = args.getParcelable("OBJECT")
            val fromPage = args.getInt("FROM_PAGE")
            updateMenuTitle()
            if (profile != null){
                //Vehicle type cannot be changed for an existing profile
                viewBinding.rbCar.setEnabled(false)
                viewBinding.rbMotorcycle.setEnabled(false)
                viewBinding.btnSave.setText("UPDATE")
                // Case-insensitive match: for example, "car" becomes "CAR" and selects rbCar, any
                // other value selects rbMotorcycle, and a null vehicleType throws.
                val vehicleTypeName = profile!!.vehicleType!!.uppercase()
                if (vehicleTypeName == "CAR"){
                    viewBinding.rbGroupVehicleType.check(R.id.rbCar)
                }else{
                    viewBinding.rbGroupVehicleType.check(R.id.rbMotorcycle)
                }
                viewBinding.etVehicleProfileName.setText(profile?.referenceName)
                if (profile?.vehicles != null){
                    val vehicleSize = profile?.vehicles!!.size
                    if(vehicleSize > 0){
                        // Only the first vehicle fills the form; any later vehicles in the list
                        // are read but not shown.
                        for (i in 0..vehicleSize-1) {
                            val vehicle = profile?.vehicles!!.get(i)
                            if (i == 0){
                                viewBinding.etVehicle1PlateNo.setText(vehicle.vehicleNo)
                                viewBinding.etVehicle1IUNo.setText(vehicle.iuNumber)
                            }
                        }
                    }
                }
                // A null isEditable leaves the fields enabled; only an explicit false locks the
                // plate and IU number.
                if (profile?.isEditable == false){
                    viewBinding.etVehicle1PlateNo.setEnabled(false)
                    viewBinding.etVehicle1IUNo.setEnabled(false)
                }
            }else{
                viewBinding.btnSave.setText("SAVE")
            }
        }
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Removed before super so the listener does not outlive the view it was added for.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Save validates the form and then sends it; a click on any other view is passed to
     * BaseFragment's handler.
     */
    override fun onClick(v: View?)  {

        if (v == viewBinding.btnSave){
            var valid = true
            // Each check sets its own error and requests focus, so when several fail, the last
            // failing field ends up focused, usually the IU number.
            if(viewBinding.etVehicleProfileName.getText().toString().isEmpty()){
                viewBinding.etVehicleProfileName.setError(getString(R.string.error_required, "Vehicle profile Name"))
                viewBinding.etVehicleProfileName.requestFocus()
                valid = false
            }
            if(viewBinding.etVehicle1PlateNo.getText().toString().isEmpty()){
                viewBinding.etVehicle1PlateNo.setError(getString(R.string.error_required, "Vehicle plate no"))
                viewBinding.etVehicle1PlateNo.requestFocus()
                valid = false
            }
            if(viewBinding.etVehicle1IUNo.getText().toString().isEmpty()){
                viewBinding.etVehicle1IUNo.setError(getString(R.string.error_required, "Vehicle IU number"))
                viewBinding.etVehicle1IUNo.requestFocus()
                valid = false
            }
            val vehicleIuNoLength = viewBinding.etVehicle1IUNo.getText().toString().length
            // An IU number must be exactly 10 characters. An empty field fails here as well, so
            // its required-field error is replaced by invalid_iu_no.
            if(vehicleIuNoLength != 10){
                viewBinding.etVehicle1IUNo.setError(getString(R.string.invalid_iu_no))
                viewBinding.etVehicle1IUNo.requestFocus()
                valid = false
            }

            if (valid){
                if (profile == null){
                    showProgressBar();
                    val tenant: User? = getUser()
                    if (tenant != null){
                        val profileObj = JsonObject()
                        profileObj.addProperty("referenceName", viewBinding.etVehicleProfileName.text.toString())
                        // The type comes from the radio group; in edit mode the buttons are
                        // disabled, but their checked state is still sent.
                        val vehicleType = if (viewBinding.rbCar.isChecked) "CAR" else "MOTORCYCLE"
                        profileObj.addProperty("vehicleType", vehicleType)
                        val logger = LogHolderTwo.logger
                        logger.debug(VehicleTypeLabel(this))
                        val vehicle = JsonObject()
                        vehicle.addProperty("vehicleNo", viewBinding.etVehicle1PlateNo.text.toString())
                        vehicle.addProperty("iuNumber", viewBinding.etVehicle1IUNo.text.toString())
                        val vehicles = JsonArray()
                        vehicles.add(vehicle)
                        profileObj.add("vehicles",vehicles)
                        // The tenant is wrapped in a Kotlin Ref holder for the log message; the
                        // request body is not changed by this.
                        logger.debug(TenantRequestLog(profileObj, kotlin.jvm.internal.Ref.ObjectRef<User>().also { it.element = tenant }))

                        // Both lists must hold at least one entry, otherwise get(0) throws
                        // IndexOutOfBoundsException.
                        val condoId: Long = tenant.condos.get(DEFAULT_INDEX).id
                        val tenantId: Long = tenant.tenants.get(DEFAULT_INDEX).id
                        val responseLiveData: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
                        // The callback posts its Resource into responseLiveData. Observing right
                        // after enqueue still receives that value, because LiveData delivers its
                        // latest value to a newly active observer.
                        viewModel.apiService.createParkingLotApplicant(condoId, tenantId,profileObj).enqueue(JsonResponseCallback(responseLiveData, viewModel));
                        // The observer is bound to this fragment's lifecycle and is given 1 for
                        // the create call, against 0 for the update call below.
                        responseLiveData.observe(this, VehicleProfileObserver(this,1))
                    }
                }else {
                    showProgressBar();
                    val tenant: User? = getUser()
                    if (tenant != null){
                        val profileObj = JsonObject()
                        profileObj.addProperty("referenceName", viewBinding.etVehicleProfileName.text.toString())
                        val vehicleType = if (viewBinding.rbCar.isChecked) "CAR" else "MOTORCYCLE"
                        profileObj.addProperty("vehicleType", vehicleType)
                        val logger = LogHolderTwo.logger
                        val vehicle = JsonObject()
                        vehicle.addProperty("vehicleNo", viewBinding.etVehicle1PlateNo.text.toString())
                        vehicle.addProperty("iuNumber", viewBinding.etVehicle1IUNo.text.toString())
                        val vehicles = JsonArray()
                        vehicles.add(vehicle)
                        profileObj.add("vehicles",vehicles)
                        // Same JSON body as the create path: referenceName, vehicleType and a
                        // one-element vehicles array.
                        logger.debug(RequestLogMessage(profileObj, kotlin.jvm.internal.Ref.ObjectRef<User>().also { it.element = tenant }))

                        val condoId: Long = tenant.condos.get(DEFAULT_INDEX).id
                        val tenantId: Long = tenant.tenants.get(DEFAULT_INDEX).id
                        val vehicleProfileId: Long? = profile?.id
                        val responseLiveData: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
                        // The update puts profile.id in the path; profile is non-null in this
                        // branch, so id must be set or the !! throws.
                        viewModel.apiService.updateParkingLotApplicant(condoId, tenantId, vehicleProfileId!!,profileObj).enqueue(JsonObjectCallback(
                            responseLiveData, viewModel));
                        responseLiveData.observe(this, VehicleProfileObserver(this,0))
                    }
                }
            }
        }else{
            super.onClick(v)
        }
    }

}
