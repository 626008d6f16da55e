/*
 * Lets a user edit or delete one defect report item that arrives through fragment arguments, by
 * choosing a category and description, attaching images and submitting. onCreateView inflates the
 * binding and calls initUI, which wires the listeners and requests the category list.
 * onViewCreated then reads the item from the arguments, so the item is only used later, when a
 * listener fires. Choosing a category requests its description list, and each view model result
 * goes to DefectReportObserver2 with a number telling which request it answers. On edit, the form
 * is checked and then sent as a multipart body that mixes new image files with ids of images
 * already stored.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.DefectImageAdapter
import app.ui.BundleBuilder
import app.databinding.ReportFormBindingBase
import app.callback.ImageCallback
import app.listener.ItemActionListener
import app.ui.AppLogger
import app.mobileaccess2.BaseFragment
import app.session.SessionPreferences
import app.util.FileDigestUtils
import app.viewmodel.DefectReportingViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectItemImage
import com.jalletia.woodsquare.model.DefectReportItem
import com.jalletia.woodsquare.model.SystemData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class DefectReportFormFragment : BaseFragment() {

    lateinit var viewBinding: ReportFormBindingBase
    private lateinit var viewModel: DefectReportingViewModel
    /**
     * Set from the "OBJECT" argument in onViewCreated. Its image list is changed in place by the
     * picker callback and by the adapter's remove action, then read when the update request is
     * built.
     */
    @JvmField var defectReportItem: DefectReportItem? = null
    /**
     * Read from the "ID" argument; NO_ID (0) is the value until then.
     */
    @JvmField var itemId: Int = NO_ID
    lateinit var adapter: DefectImageAdapter
    @JvmField var isCategoryLoaded = false
    @JvmField var isDescriptionLoaded = false
    lateinit var categoryAdapter: ArrayAdapter<String>
    lateinit var descriptionAdapter: ArrayAdapter<String>
    /**
     * Maps each category label to its SystemData; the selected label is looked up here to get the
     * code used to fetch that category's descriptions.
     */
    @JvmField var systemDataByType = HashMap<String, SystemData>()
    @JvmField var descriptionMap = HashMap<String, SystemData>()
    /**
     * Registered on the child fragment manager in onViewCreated and removed in onDestroyView, so
     * each view lifetime adds exactly one listener.
     */
    private var backStackListener: ChildFragmentFlusher? = null

    companion object {
        /**
         * Builds the arguments bundle that onViewCreated and onResume read back. object must be
         * Parcelable or null, since the cast fails otherwise. A null or blank refNo is left out,
         * so onResume falls back to the default title.
         */
        fun newInstance(
            key: String?,
            `object`: Any?,
            id: Int,
            refNo: String?
        ): Fragment {
            val fragment = DefectReportFormFragment()

            var bundle = BundleBuilder.of("SCREEN_KEY", key)
            bundle.putParcelable("OBJECT", `object` as Parcelable?)
            bundle.putInt("ID", id)
            if (!refNo.isNullOrBlank()) {
                bundle.putString(
                    "TEXT_DEFECT_REPORT_REF_NO",
                    refNo
                )
            }
            fragment.arguments = bundle
            return fragment
        }

        const val NO_ID: Int = 0
    }


    /**
     * Calls the BaseFragment back handling directly; the key listener in onCreateView uses it for
     * the back key.
     */
    private fun handleBack() {
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        // Deleting uses the id of the user's first condo and the item id; the result reaches
        // DefectReportObserver2 with code 0.
        if (view == viewBinding.deleteText) {
            showProgressBar()
            val user = getUser()

            if(user != null) {
                viewModel.deleteDefectReportItem((user.condos[0]).id, defectReportItem!!.getId())
                    .observe(this, DefectReportObserver2(this, 0))
            }
        } else if (view == viewBinding.editText) {
            var isValid = true
            // Category and description are checked independently, so when both are empty both
            // fields show an error at once.
            if (viewBinding.categorySpinner.text.toString().isEmpty()) {
                viewBinding.categorySpinner.error =
                    getString(R.string.error_required, "Category")
                isValid = false
            }

            // Only the first missing description is flagged
            if (viewBinding.descriptionSpinner.visibility == View.VISIBLE &&
                viewBinding.descriptionSpinner.text.toString().isEmpty()
            ) {
                viewBinding.descriptionSpinner.error =
                    getString(R.string.error_required, "Description")
                isValid = false
            } else if (viewBinding.descriptionSpinner.visibility == View.VISIBLE &&
                viewBinding.descriptionSpinner.text.toString() == "Others" &&
                viewBinding.descriptionEdit.text.toString().isEmpty()
            ) {
                // Reached only when the spinner reads "Others", where the free text field holds
                // the real description.
                viewBinding.descriptionEdit.error =
                    getString(R.string.error_required, "Description")
                isValid = false
            } else if (viewBinding.descriptionEdit.visibility == View.VISIBLE &&
                viewBinding.descriptionEdit.text.toString().isEmpty()
            ) {
                // Covers the category "Others", where the description spinner is hidden and only
                // the free text field is visible.
                viewBinding.descriptionEdit.error =
                    getString(R.string.error_required, "Description")
                isValid = false
            }

            if (!isValid) {
                return
            }

            // At least one image is required. The check runs before the progress bar starts, so
            // the dialog appears without it.
            if (defectReportItem!!.getDefectImages() == null || defectReportItem!!.getDefectImages().size == 0) {
                showErrorMessage(
                    0,
                    getString(R.string.alert_title),
                    "Please upload at least one image."
                )
                return
            }

            showProgressBar()

            val user = getUser()
            
            if(user != null) {
                // The spinner value is sent unless the spinner is hidden or reads "Others", and in
                // both of those cases the free text is sent. Example: category "Others" hides the
                // spinner, so the descriptionEdit text becomes defectRemark.
                val str: String =
                    if (viewBinding.descriptionSpinner.visibility == View.VISIBLE &&
                        viewBinding.descriptionSpinner.text.toString() != "Others"
                    ) {
                        viewBinding.descriptionSpinner.text.toString()
                    } else {
                        viewBinding.descriptionEdit.text.toString()
                    }

                val builder: MultipartBody.Builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)

                builder.addFormDataPart("categoryName", viewBinding.categorySpinner.text.toString())
                builder.addFormDataPart("defectRemark", str)
                AppLogger.logger.debug(ReportIdMessage(this))

                val defectReportItemImage = defectReportItem!!.getDefectImages()
                // imageIndex counts stored images and fileIndex counts new files, each as its own
                // zero-based sequence. Example: [new A, stored id 42, new B] yields
                // defectImageFiles[0]=A, defectImages[0].id=42 and defectImageFiles[1]=B. An item
                // with no file and id 0 adds nothing.
                var imageIndex = 0

                defectReportItemImage?.let {
                    if (it.size > 0) {
                        var fileIndex = 0

                        // New images are sent as files, already uploaded ones by their id
                        for (i in 0 until it.size) {
                            try {
                                val item = defectReportItem!!.getDefectImages()[i]
                                if (item != null) {
                                    if (item.file != null) {
                                        val defectFile: File? = item.file
                                        // A file that no longer exists adds no parts, yet
                                        // fileIndex still advances below, so the next file's index
                                        // skips one.
                                        if (defectFile != null && defectFile.exists()) {
                                            val digest = FileDigestUtils.md5(defectFile)
                                            val parse =
                                                "image/jpeg; charset=utf-8".toMediaType()
                                            builder.addFormDataPart(
                                                "defectImageFiles[$fileIndex]",
                                                defectFile.name,
                                                defectFile.asRequestBody(parse)
                                            )
                                            // These three fields are added once per file under the
                                            // same names. With several files the request holds
                                            // repeated fileName, checksum and contentType parts in
                                            // file order; checksum is the digest from
                                            // FileDigestUtils.
                                            builder.addFormDataPart("fileName", defectFile.name)
                                            builder.addFormDataPart("checksum", digest)
                                            builder.addFormDataPart("contentType", "image/jpeg")
                                        }
                                        AppLogger.logger.debug(
                                            ImageResultMessage(
                                                kotlin.jvm.internal.Ref.ObjectRef<java.io.File?>().also { it.element = defectFile }
                                            )
                                        )
                                        fileIndex++
                                    } else if (item.id != 0L) {
                                        builder.addFormDataPart(
                                            "defectImages[$imageIndex].id",
                                            defectReportItem!!.getDefectImages()[i].id.toString()
                                        )

                                        ++imageIndex
                                    }
                                }
                            } catch (e: Exception) {
                                AppLogger.logger.error(
                                    e,
                                    ImageAddFailureMessage
                                )
                            }
                        }
                    }
                }
                val body = builder.build()
                // The result goes to DefectReportObserver2 with code 1, which keeps it apart from
                // the delete result (0).
                viewModel.updateDefectReportItem(
                    (user.condos[0]
                        .id), defectReportItem!!.getId(),
                    body
                )
                    .observe(this, DefectReportObserver2(this, 1))
            }
        } else {
            super.onClick(view)
        }
    }

    /**
     * Hands the current list to the adapter and redraws every row; it runs after each add and each
     * removal.
     */
    private fun notifyImagesChanged() {
        adapter.setImages(defectReportItem!!.getDefectImages())
        adapter.notifyDataSetChanged()
    }

    /**
     * AndroidViewModelFactory.create builds a new instance on each call, so this replaces the
     * instance assigned in onCreateView rather than returning it.
     */
    override fun getViewModel(): ViewModel {
        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(DefectReportingViewModel::class.java)
        return viewModel
    }

    /**
     * Runs from onCreateView before the arguments are read, so the listeners set up here touch
     * defectReportItem only when they fire.
     */
    private fun initUI() {

        viewBinding.editText.setOnClickListener(this)
        viewBinding.deleteText.setOnClickListener(this)

        categoryAdapter =
            ArrayAdapter(requireContext(), R.layout.item_textview, ArrayList())
        descriptionAdapter =
            ArrayAdapter(requireContext(), R.layout.item_textview, ArrayList())

        if (SessionPreferences.sharedPreferences == null) SessionPreferences.sharedPreferences =
            App.getInstance()!!.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
        SessionPreferences.sharedPreferences!!.getString(
            "SessionStore.DEFECT_REPORT_CATEGORY", ""
        )
        showProgressBar()

        // Requests the category list while the progress bar shows; the result goes to observer
        // code 2, tied to the view lifecycle rather than the fragment.
        viewModel.fetchSystemData(19L, "DEFECT_REPORT_CATEGORY")
            .observe(viewLifecycleOwner, DefectReportObserver2(this, 2))

        adapter = DefectImageAdapter(requireContext(), object : ItemActionListener {
            override fun onItemAction(view: View, objects: Any, i: Int) {
                try {
                    defectReportItem!!.getDefectImages()!!.removeAt(i)
                    // The upload controls reappear while fewer than two images remain. Example:
                    // removing one of two images leaves 1, so uploadLayout becomes visible.
                    if (defectReportItem!!.getDefectImages()!!.size < 2) {
                        viewBinding.uploadLayout.visibility = View.VISIBLE
                    } else {
                        viewBinding.uploadLayout.visibility = View.GONE
                    }
                    notifyImagesChanged()
                } catch (e: Exception) {
                    // If the removal throws, the adapter is still refreshed so that the list keeps
                    // matching the item.
                    notifyImagesChanged()
                }
            }

            override fun onLoadImage(imageView: ImageView, uri: String?) {
                loadingImage(imageView, uri)
            }
        })
        adapter.editable = true

        // Shared by the gallery and camera pickers
        val imageCallback = object : ImageCallback {
            override fun onImageSelected(file: File?) {
                if (file != null) {
                    val image = DefectItemImage(
                        0, "", file
                    )
                    defectReportItem!!.getDefectImages()!!.add(image)

                    // The mirror of the removal rule: once a second image is added the upload
                    // controls hide, so the pickers offer at most two images at a time.
                    if (defectReportItem!!.getDefectImages()!!.size > 1) {
                        viewBinding.uploadLayout.visibility = View.GONE
                    } else {
                        viewBinding.uploadLayout.visibility = View.VISIBLE
                    }

                    notifyImagesChanged()
                }
            }
        }

        viewBinding.titleText.text = "Defect "

        viewBinding.categorySpinner.setAdapter<ArrayAdapter<String>>(this.categoryAdapter)
        viewBinding.descriptionSpinner.setAdapter<ArrayAdapter<String>>(this.descriptionAdapter)
        categoryAdapter.clear()
        descriptionAdapter.clear()

        // Both pickers share imageCallback; the last argument, 0 here and 1 for the camera, is the
        // only thing that sets the two listeners apart.
        viewBinding.galleryLayout.setOnClickListener(
            PermissionClickListener(
                this,
                kotlin.jvm.internal.Ref.ObjectRef<Any>().also { it.element = imageCallback },
                0
            )
        )


        viewBinding.cameraLayout.setOnClickListener(
            PermissionClickListener(
                this,
                kotlin.jvm.internal.Ref.ObjectRef<Any>().also { it.element = imageCallback },
                1
            )
        )


        viewBinding.descriptionSpinner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                viewBinding.descriptionSpinner.error = null
                // Choosing "Others" as the description keeps the spinner and adds the free text
                // field; any other value hides the field again.
                if (viewBinding.descriptionSpinner.text.toString() == "Others") {
                    viewBinding.let {
                        it.descriptionSpinner.visibility = View.VISIBLE
                        it.descriptionEdit.visibility = View.VISIBLE
                    }
                } else {
                    viewBinding.let {
                        it.descriptionSpinner.visibility = View.VISIBLE
                        it.descriptionEdit.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        viewBinding.categorySpinner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                viewBinding.categorySpinner.error = null
                // Empty text skips both branches and leaves visibility unchanged.
                if (editable.toString().isNotEmpty()) {
                    // Category "Others" has no description list: the spinner is hidden and only
                    // free text is used, which the third validation branch relies on.
                    if (viewBinding.categorySpinner.text.toString() == "Others") {
                        viewBinding.let {
                            it.descriptionSpinner.visibility = View.GONE
                            it.descriptionEdit.visibility = View.VISIBLE
                        }
                    } else {
                        viewBinding.let {
                            // Clearing the description also fires its watcher, which hides the
                            // free text field again before the new list arrives.
                            it.descriptionSpinner.setText("")
                        }

                        // The typed label must be a key of systemDataByType, because a label
                        // missing from the map makes this cast throw. Its code selects the
                        // description list, handled by observer code 3.
                        val systemData = systemDataByType[editable.toString()] as SystemData
                        showProgressBar()
                        viewModel.fetchSystemData(19L, systemData.code)
                            .observe(this@DefectReportFormFragment, DefectReportObserver2(this@DefectReportFormFragment, 3))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        if (bundle != null) {
            childFragmentManager.backStackEntryCount
        }

        val application: App = requireActivity().application as App
        application.component

        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(DefectReportingViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_defect_report_edit,
            viewGroup,
            false
        )
        // The root must hold focus to receive key events, which is how the back key reaches the
        // listener below.
        viewBinding.root.isFocusableInTouchMode = true
        viewBinding.root.requestFocus()
        viewBinding.root.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, i: Int, keyEvent: KeyEvent?): Boolean {
                // While the fragment is not visible, or for any other key, the event is left to
                // other handlers.
                if (!isVisible || i != KeyEvent.KEYCODE_BACK) {
                    return false
                }
                // Only ACTION_DOWN is handled, so one press triggers a single back and the
                // matching up event is ignored.
                if (keyEvent!!.action != KeyEvent.ACTION_DOWN) return false
                handleBack()
                return true
            }
        })
        initUI()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The title is the reference number when newInstance stored one, and the default string
        // otherwise.
        setMenuBar(
            0,
            getArguments()?.getString("TEXT_DEFECT_REPORT_REF_NO") ?: getString(R.string.facility_defect_reporting),
            1,
            0
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        getArguments()?.let {
            // The screen key must be present
            it.getString("SCREEN_KEY")!!
            // This is read after initUI has already run; a missing "OBJECT" leaves the item null.
            defectReportItem = it.getParcelable("OBJECT")
            itemId = it.getInt("ID")
            it.getInt("FROM_PAGE")
        }

        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Removes the listener added in onViewCreated, so recreating the view does not register a
        // second one.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
