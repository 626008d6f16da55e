/*
 * Shows a form for creating a community post and sends it as a multipart request. The form has
 * start and end dates, a title, a header, a detail text, one image file and a terms checkbox.
 * Every tap on a bound view goes through onClick, which opens the date pickers, starts image
 * selection, or checks the form and sends it. The root view and binding are built once and kept,
 * and onDestroyView detaches the root so a later onCreateView can return it again. A back-stack
 * listener is added in onViewCreated and removed in onDestroyView, so the two calls stay paired.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.model.CommunityPost
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FaultReportFormBinding
import app.mobileaccess2.BaseFragment
import app.util.FileDigestUtils
import app.viewmodel.CommunityPostEntityCallback
import app.viewmodel.CommunityPostViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Calendar
import java.util.Date

class CommunityPostFragment2: BaseFragment() {

    /**
     * Each picker is built on its first tap and then reused, so its minimum date is fixed when it
     * is created.
     */
    private var startDatePicker: DatePickerDialog? = null
    private var endDatePicker: DatePickerDialog? = null
    private var rootView: View? = null
    /**
     * Both dates start as the moment the fragment is constructed. Submit compares these fields,
     * not the text shown in the date views.
     */
    @JvmField var startDate: Date = Calendar.getInstance().time
    @JvmField var endDate: Date = Calendar.getInstance().time
    lateinit var viewBinding: FaultReportFormBinding
    /**
     * Submit stops with an alert while this is null.
     */
    var imageFile: File? = null
    private lateinit var viewModel:CommunityPostViewModel
    /**
     * The listener is kept so that the same instance can be removed in onDestroyView.
     */
    private var backStackListener: PendingFragmentAction? = null

    override fun getViewModel(): ViewModel {
        // Factory.create builds a new instance rather than reading one from a ViewModelStore, and
        // that instance replaces the field.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CommunityPostViewModel::class.java)
        return viewModel
    }

    override fun onClick(view: View?) {

        // Views are matched by identity against the binding, and any other view is ignored.
        when(view) {
            viewBinding.tvStartDate -> {
                val cal = Calendar.getInstance()
                if (startDate != null)
                    cal.time = startDate
                // The picker is built with this fragment and index 0, and its minimum date is the
                // current time, so past days cannot be chosen.
                if (startDatePicker == null) {
                    startDatePicker = DatePickerDialog(requireActivity(), DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, DatePickerListener2(this, 0), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                    startDatePicker?.datePicker?.minDate = Calendar.getInstance().timeInMillis
                }
                startDatePicker!!.show()
            }

            viewBinding.tvEndDate -> {
                // The picker opens on endDate, or on startDate when endDate is missing.
                val cal = Calendar.getInstance()
                if (endDate != null)
                    cal.time = endDate
                else if (startDate != null)
                    cal.time = startDate
                if (endDatePicker == null) {
                    endDatePicker = DatePickerDialog(requireActivity(), DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, DatePickerListener2(this, 1), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                    // The minimum is startDate as it was when this picker was first built.
                    // Example: start is 10 May on the first open, and start is later moved to 12
                    // May; the reused picker still allows 10 May, and only the check at submit
                    // rejects the earlier end.
                    endDatePicker?.datePicker?.minDate = startDate.time
                }
                endDatePicker!!.show()
            }

            viewBinding.galleryLayout ->
                    permissionOnSystemSetting (107)

            viewBinding.cameraLayout ->
                    permissionOnSystemSetting (106)

            viewBinding.tvSubmit ->  {

                // Every field check runs before the single return at the end, so all failing
                // fields show their errors together. Focus ends on the last failing field, checked
                // in the order title, header, detail.
                var valid = true

                val eventDate = viewBinding.tvStartDate.text.toString()
                if (eventDate.isEmpty()) {
                    showToastMessage(0, getString(R.string.event_date_required))
                    valid = false
                }

                // This local endDate hides the field, which is why the date check below writes
                // this.endDate.
                val endDate = viewBinding.tvEndDate.text.toString()
                if (endDate.isEmpty()) {
                    showToastMessage(0, getString(R.string.event_date_required))
                    valid = false
                }
                // The check compares milliseconds, so an end equal to the start passes.
                if (this.endDate.time < startDate.time) {
                    showToastMessage(0, getString(R.string.invalid_end_date))
                    valid = false
                }
                if (viewBinding.etMainTitle.text.toString().isEmpty()) {
                    viewBinding.etMainTitle.error = getString(R.string.error_required, "Main title")
                    viewBinding.etMainTitle.requestFocus()
                    valid = false
                }

                if (viewBinding.etContentHeader.text.isNullOrBlank()) {
                    viewBinding.etContentHeader.error = getString(R.string.error_required, "Content header")
                    viewBinding.etContentHeader.requestFocus()
                    valid = false
                }

                if (viewBinding.etContentDetail.text.isNullOrBlank()) {
                    viewBinding.etContentDetail.error = getString(R.string.error_required, "Content detail")
                    viewBinding.etContentDetail.requestFocus()
                    valid = false
                }

                if (!valid)
                    return

                // The image and terms checks run only after the fields pass, and each one returns
                // on its first failure.
                if (imageFile == null) {
                    showErrorMessage(0,getString(R.string.alert_title), getString(R.string.msg_upload_photo))
                    return
                }

                if (!viewBinding.chkTerms.isChecked) {
                    showErrorMessage(0,getString(R.string.alert_title), getString(R.string.accept_privacy_notice))
                    return
                }

                // The button stays off for the rest of this path. Only the catch below turns it
                // back on.
                viewBinding.tvSubmit.isEnabled = false

                getUser()

                val bodyBuilder = MultipartBody.Builder()

                bodyBuilder.setType(MultipartBody.FORM)
                bodyBuilder.addFormDataPart("title", viewBinding.etMainTitle.text.toString())
                bodyBuilder.addFormDataPart("subject", viewBinding.etContentHeader.text.toString())
                bodyBuilder.addFormDataPart("content", viewBinding.etContentDetail.text.toString())
                // Dates are parsed back from the text shown in the view with the pattern "dd MMM
                // yyyy" and put into a string template.
                bodyBuilder.addFormDataPart("startDate", "${FileDigestUtils.parseDate(viewBinding.tvStartDate.text.toString(), "dd MMM yyyy")}")
                bodyBuilder.addFormDataPart("endDate", "${FileDigestUtils.parseDate(viewBinding.tvEndDate.text.toString(), "dd MMM yyyy")}")
                // getUser()!! throws when there is no current user.
                bodyBuilder.addFormDataPart("tenantUser.id", "${getUser()!!.authentication.id}")
                bodyBuilder.addFormDataPart("category.code", "COM")

                try {
                    // If the checksum or the body fails, the error is logged and the post is not
                    // sent. The checksum is computed before any image part is
                    // added, so a failure there leaves no partial parts.
                    if (imageFile != null && imageFile!!.exists()) {
                        val checksumStr = FileDigestUtils.md5(imageFile!!)
                        // The file part is always marked image/jpeg, whatever the file holds.
                        val body = imageFile!!.asRequestBody("image/jpeg; charset=utf-8".toMediaTypeOrNull())
                        bodyBuilder.addFormDataPart("file", imageFile!!.name, body)
                        bodyBuilder.addFormDataPart("fileName", imageFile!!.name)
                        bodyBuilder.addFormDataPart("checksum", checksumStr)
                        bodyBuilder.addFormDataPart("contentType", "image/jpeg")
                    }
                } catch (e: Exception) {
                    LogHolder.logger.error(e, LogTags.IMAGE_UPLOAD)
                    viewBinding.tvSubmit.isEnabled = true
                    showErrorMessage(0,getString(R.string.alert_title), getString(R.string.msg_upload_photo))
                    return
                }

                // The request runs asynchronously. CommunityPostEntityCallback writes the result
                // into liveData, and ResultObserver2 handles it while this fragment's lifecycle is
                // active.
                val body = bodyBuilder.build()
                showProgressBar()
                val liveData = MutableLiveData<Resource<CommunityPost>>()
                // The call passes 19 together with the built body.
                viewModel.apiService().createCommunityTopic (19, body).enqueue(CommunityPostEntityCallback(liveData, viewModel))
                liveData.observe(this, ResultObserver2(this))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The !! throws when arguments are present without SCREEN_KEY. newInstance always sets
            // it.
            it.getString("SCREEN_KEY")!!
        }
        // The listener goes on childFragmentManager each time a view is created, and onDestroyView
        // removes it.
        backStackListener = PendingFragmentAction(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        val app = requireActivity().application as App
        val component = app.component

        // When a cached root exists, inflation, listeners and viewModel setup are all skipped, and
        // the same view is returned.
        if (rootView == null) {
            viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_post, container, false)
            rootView = viewBinding.root
            viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CommunityPostViewModel::class.java)

            val list = ArrayList<String>()
            val arrayAdapter = ArrayAdapter<String>(requireActivity(), R.layout.item_textview, list)

            val currentDate = viewBinding.tvStartDate.text.toString()

            // Every click listener points at this fragment's onClick.
            viewBinding.tvStartDate.setOnClickListener(this)
            viewBinding.tvEndDate.setOnClickListener(this)
            viewBinding.tvSubmit.setOnClickListener(this)

            viewBinding.galleryLayout.setOnClickListener(this)
            viewBinding.cameraLayout.setOnClickListener(this)

            // Two clickable links are added to the same checkbox text, the privacy text first and
            // then the terms text. Each link gets the current time in milliseconds as a query
            // value.
            val tc = getString(R.string.text_privacy_policy)
            val tcUrl = String.format("https://legal.example/app/privacy.html?ts=%s", Calendar.getInstance().timeInMillis.toString())
            val tcTitle = getString(R.string.text_privacy_policy)
            makeClickableTextView(viewBinding.chkTerms, tc, tcUrl, tcTitle)

            val tc2 = getString(R.string.t_and_c_)
            val tcUrl2 = String.format("https://legal.example/app/terms.html?ts=%s", Calendar.getInstance().timeInMillis.toString())
            val tcTitle2 = getString(R.string.t_and_c_)
            makeClickableTextView(viewBinding.chkTerms, tc2, tcUrl2, tcTitle2)
        }
        return rootView
    }

    override fun onDestroyView() {
        // The !! assumes onCreateView has run. The kept root is removed from its old parent so it
        // can be attached again later.
        if (rootView!!.parent != null) {
            (rootView!!.parent as ViewGroup).removeView(rootView!!)
        }
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The menu bar is set again on every resume, so it shows this screen's title after the
        // user comes back from another screen.
        setMenuBar(0, getString(R.string.new_post), 1, 0)
    }

    companion object {
        const val INITIAL_STATE = 0

        /** The new-post form, opened from the community list's "+" (SCREEN_KEY, FROM_PAGE, OBJECT). */
        fun newInstance(key: String, fromPage: Int, post: CommunityPost?): CommunityPostFragment2 =
            CommunityPostFragment2().apply {
                // The post may be null. SCREEN_KEY, FROM_PAGE and OBJECT are the keys this
                // fragment's arguments use.
                arguments = Bundle().apply {
                    putString("SCREEN_KEY", key)
                    putInt("FROM_PAGE", fromPage)
                    putParcelable("OBJECT", post)
                }
            }
    }
}
