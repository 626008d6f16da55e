/*
 * Collects a fault report from a form, checks its required fields, and sends it as a multipart
 * request with an optional JPEG. onViewCreated wires the click listeners, fills the subject list
 * from a comma-separated session preference, and starts the condo block fetch with the progress
 * bar shown. onClick then validates the subject, building and location fields, reads the user and
 * profile from the secure session store, and builds the form parts. The building text selects a
 * CondoBlock from condoBlocks to supply its id. The call is enqueued with a callback that posts
 * into a LiveData, which the fragment observes for the result.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FaultReport
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FormBaseBinding3
import app.mobileaccess2.BaseFragment
import app.util.FileDigestUtils
import app.viewmodel.FaultReportCallbackAlt
import app.viewmodel.FaultReportViewModel
import app.session.SessionPreferences
import app.session.SessionStoreSecure
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.CondoBlock
import com.jalletia.woodsquare.model.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class FaultReportFragment : BaseFragment() {
    companion object {
        const val NO_FLAGS: Int = 0
    }

    lateinit var viewBinding : FormBaseBinding3

    lateinit var subjectAdapter: ArrayAdapter<String>

    lateinit var buildingAdapter: ArrayAdapter<String>

    var subjects: List<String>? = null

    /**
     * Keyed by the building text shown in the spinner field; onClick uses it to turn the chosen
     * text into a block id.
     */
    @JvmField var condoBlocks: MutableMap<String, CondoBlock> = HashMap()

    lateinit var viewModel: FaultReportViewModel

    /**
     * Attached to the request only when it is set and the file exists on disk at the moment the
     * report is submitted.
     */
    var imageFile: File? = null

    /**
     * Kept so that onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private var backStackListener: BackStackListener2? = null

    override fun getViewModel(): ViewModel {
        // The factory's create builds a fresh FaultReportViewModel on every call and replaces
        // viewModel, so later code uses whichever instance was created last.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(FaultReportViewModel::class.java)
        return viewModel
    }

    override fun onClick(v: View?) {
        when (v) {
            // Submit: the checks run in order and stop at the first empty field, so with both
            // subject and location blank only the subject shows an error; the message field is
            // never checked.
            viewBinding.tvThird -> {
                var isValid = false
                when {
                    viewBinding.secondSpinner.text.isNullOrBlank() -> {
                        viewBinding.secondSpinner.error = getString(R.string.subject_required)
                        viewBinding.secondSpinner.requestFocus()
                    }
                    viewBinding.spinner.text.isNullOrBlank() -> {
                        viewBinding.spinner.error = getString(R.string.building_required)
                        viewBinding.spinner.requestFocus()
                    }
                    viewBinding.inputText.text.toString().isEmpty() -> {
                        viewBinding.inputText.error = getString(R.string.location_required)
                        viewBinding.inputText.requestFocus()
                    }
                    else -> {
                        isValid = true
                    }
                }
                if (isValid) {
                    showProgressBar()
                    val gson = Gson()
                    // The stored user must have at least one tenant and one condo, because index 0
                    // of each list is read further down.
                    val userCredentials = gson.fromJson(SessionStoreSecure.getSessionStoreData("SessionStore.USER_DATA"), User::class.java)

                    val accountData = SessionStoreSecure.getSessionStoreData("SessionStore.USER_PROFILE")
                    var contactNo = "";
                    var email = "";
                    // Contact number and email stay empty strings when there is no profile, no
                    // person details, or the values are null or empty.
                    if(accountData?.isNotEmpty() == true){
                        val account = Gson().fromJson(
                            SessionStoreSecure.getSessionStoreData("SessionStore.USER_PROFILE"),
                            AccountInfo::class.java
                        )
                        val details = account.getPersonDetails()
                        if (details != null) {
                            if ((details.mobileNumber?.numberWithCountryCode).isNullOrEmpty().not()) {
                                contactNo = details.mobileNumber?.numberWithCountryCode!!
                            }

                            if ((details.email).isNullOrEmpty().not()) {
                                email = details.email!!
                            }
                        }

                    }

                    // Get condoBlockId from form
                    val condoBlock = condoBlocks[viewBinding.spinner.text.toString()]
                    val condoBlockId = condoBlock?.id

                    val requestBodyBuilder = MultipartBody.Builder()
                    requestBodyBuilder.setType(MultipartBody.FORM)
                    requestBodyBuilder.addFormDataPart("subject",viewBinding.secondSpinner.text.toString())
                    // When the building text has no entry in condoBlocks, condoBlockId is null and
                    // toString sends the text null.
                    requestBodyBuilder.addFormDataPart("condoBlockId",condoBlockId.toString())
                    requestBodyBuilder.addFormDataPart("message",viewBinding.secondInputText.text.toString())
                    requestBodyBuilder.addFormDataPart("location",viewBinding.inputText.text.toString())
                    requestBodyBuilder.addFormDataPart("submittedBy",email)
                    requestBodyBuilder.addFormDataPart("tenantId", userCredentials.tenants[0].id.toString())
                    requestBodyBuilder.addFormDataPart("tenantAccountId", userCredentials.account.getId().toString())
                    requestBodyBuilder.addFormDataPart("condoId", userCredentials.condos[0].id.toString())
                    requestBodyBuilder.addFormDataPart("contactNumber", contactNo)

                    try {
                        // A missing or unreadable image does not stop the report: any exception
                        // here is logged, and the request is built from the parts added so far.
                        if (imageFile != null && imageFile!!.exists()) {
                            // The checksum is computed before any image part is added, so a
                            // failure here leaves no image fields in the request.
                            val md5Checksum: String = FileDigestUtils.md5(imageFile!!)

                            requestBodyBuilder.addFormDataPart(
                                "uploadfile",
                                imageFile!!.name,
                                imageFile!!.asRequestBody("image/jpeg; charset=utf-8".toMediaType())
                            )
                            requestBodyBuilder.addFormDataPart("fileName", imageFile!!.name)
                            requestBodyBuilder.addFormDataPart("checksum", md5Checksum)
                            requestBodyBuilder.addFormDataPart("contentType", "image/jpeg")
                        }
                    } catch (e: Exception) {
                        logger.error(e) { "Unable to attach image" }
                    }

                    val requestBody = requestBodyBuilder.build()
                    val callbackLiveData = MutableLiveData<Resource<ReturnObject<FaultReport>>>()
                    val response =
                        viewModel.apiService.createFaultReport(userCredentials.condos[0].id, requestBody)
                    val callback = FaultReportCallbackAlt(callbackLiveData, viewModel)
                    response.enqueue(callback)

                    // Observed with the fragment as lifecycle owner; the same observer class is
                    // used with 1 for the block fetch in onViewCreated.
                    callbackLiveData.observe(this, FaultReportObserver(this, 0))
                }
            }
            viewBinding.containerLayout -> {
                permissionOnSystemSetting(107)
            }
            viewBinding.rootLayout -> {
                permissionOnSystemSetting(106)
            }
            // Back: the progress bar is hidden first so it does not stay shown after leaving the
            // screen.
            viewBinding.tvSecond -> {
                hideProgressBar()
                onBackPressed()
            }
            else -> {
            super.onClick(v)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the fragment is being restored, pending child fragment transactions are run before
        // the view is built.
        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }

        (requireActivity().application as App).component

        // viewModel is set here, before onViewCreated calls fetchCondoBlock on it.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(FaultReportViewModel::class.java)

        viewBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_fault_report_new,
            container,
            false
        );
        return viewBinding.root;
    }

    override fun onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again each time the user returns to this
        // screen.
        setMenuBar(0, getString(R.string.facility_feedback), 1, 8);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        arguments?.let {
            val screen = it.getString("SCREEN_KEY")!!
        }

        viewBinding.tvSecond.setOnClickListener(this)
        viewBinding.containerLayout.setOnClickListener(this)
        viewBinding.rootLayout.setOnClickListener(this)

        // Initialize the adapter and attach it to the AutoCompleteTextView
        subjectAdapter = ArrayAdapter(requireActivity(), R.layout.item_textview, ArrayList())
        viewBinding.secondSpinner.setAdapter(subjectAdapter)

        // Initialize the adapter and attach it to the AutoCompleteTextView
        buildingAdapter = ArrayAdapter(requireActivity(), R.layout.item_textview, ArrayList())
        viewBinding.spinner.setAdapter(buildingAdapter)

        viewBinding.tvThird.setOnClickListener(this)

        val subjectsStr = SessionPreferences.getStringProperty("SessionStore.FAULT_REPORT_SUBJECT");

        if (!subjectsStr.isNullOrEmpty()) {
            // Entries are trimmed but empty items are kept, so "A, B" gives "A" and "B".
            subjects = subjectsStr.split(",".toRegex()).map { it.trim() }
            subjectAdapter.clear()
            subjectAdapter.addAll(subjects!!) // Add the list of subjects to the adapter
        }

        // The progress bar is shown before the condo block fetch starts, and that fetch is
        // observed with the view lifecycle.
        showProgressBar()
        viewModel.fetchCondoBlock(19).observe(viewLifecycleOwner, FaultReportObserver(this, 1))

        val listener = BackStackListener2(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun onDestroyView() {
        // Removing the listener added in onViewCreated keeps a recreated view from registering a
        // second one on the same child fragment manager.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
