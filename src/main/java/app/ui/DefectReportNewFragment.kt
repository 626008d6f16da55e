/*
 * Runs a two-step screen for filing a defect report: step 0 picks a building and unit, and step 1
 * shows one defect form with category, description and photos, inflated into draftLayout.
 * onViewCreated reads the arguments, sets up the spinner and photo adapters, inflates the first
 * form and requests tenant units and condo blocks. onClick checks step 0, then "add more" and
 * "done" call doSubmit, which builds a multipart form and either updates the report passed in or
 * creates a new one. navigatingBack, set before doSubmit, tells navigateBack whether to leave the
 * screen or start a fresh form. imageFiles feeds imageFileAdapter through refreshImageList, and
 * systemsByType, blockMap and unitMap turn spinner text back into model objects.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.DraftDefectAdapter
import app.adapter.PhotoAdapter
import app.callback.ImageCallback
import app.databinding.BookingDefectBaseBinding
import app.databinding.DefectFormBaseBinding
import app.mobileaccess.ActionClickListener
import app.mobileaccess2.BaseFragment
import app.util.FileDigestUtils
import app.viewmodel.DefectReportViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CondoBlock
import com.jalletia.woodsquare.model.CondoUnit
import com.jalletia.woodsquare.model.DefectItemRequest
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.model.SystemData
import com.jalletia.woodsquare.utils.Constants
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class DefectReportNewFragment : BaseFragment() {

    lateinit var viewBinding: BookingDefectBaseBinding
    lateinit var itemBinding: DefectFormBaseBinding

    var blockList: ArrayList<CondoBlock>? = null  // Fetching Buildings API
    var unitList: ArrayList<CondoUnit>? = null  // Fetching Units API
    var blockMap: MutableMap<String, CondoBlock> = HashMap()  // Selected Building
    var unitMap: MutableMap<String, CondoUnit> = HashMap()  // Selected Unit
    var unitsByBlock: MutableMap<String, ArrayList<CondoUnit>> = HashMap()

    var defectReport: DefectReport? = null   // DefectReport Object parsed from previous fragment

    var photoAdapter: DraftDefectAdapter? = null   // DefectReportItem Adapter
    lateinit var buildingAdapter: ArrayAdapter<String>
    var unitAdapter: ArrayAdapter<String>? = null
    var systemsBackup: HashMap<String, SystemData> = HashMap()
    private lateinit var viewModel: DefectReportViewModel
    /**
     * 0 shows the building and unit section and 1 shows the defect section;
     * updateSectionVisibility handles only these two values.
     */
    var stepIndex: Int = 0
    lateinit var categoryAdapter: ArrayAdapter<String>
    /**
     * Holds the photos for the form on screen only; inflateDefectItem replaces it with a new list
     * each time a form is built.
     */
    var imageFiles: ArrayList<File> = ArrayList()
    var systemsByType: HashMap<String, SystemData> = HashMap()   // Map for saving SystemData for Category and Description column
    lateinit var descriptionAdapter: ArrayAdapter<String>    // Spinner Adapter
    lateinit var imageFileAdapter: PhotoAdapter
    /**
     * The screen key read from the arguments, passed on when navigateBack opens
     * DefectReportSubmitFragment.
     */
    lateinit var key: String
    /**
     * When true, goBackStep leaves the screen instead of stepping back from step 1 to step 0.
     */
    var reportLoaded: Boolean = false
    var fromPage: Int = 0
    /**
     * Set by tvDone and cleared by tvAddMore before doSubmit, so navigateBack knows whether to
     * leave or inflate another form.
     */
    var navigatingBack = false
    private var backStackListener: DefectReportBackStackListener? = null

    companion object {
        /**
         * goBackStep compares stepIndex with this value to decide that the first step is showing.
         */
        const val DEFAULT_VALUE3 = 0

        // Creates the fragment for the given screen key and originating page
        @JvmStatic
        fun newInstance(key: String, defectReport: DefectReport?, from: Int): Fragment {
            val fragment = DefectReportNewFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            // The report may be null; onViewCreated then stays on step 0 and doSubmit later
            // creates a new report instead of updating one.
            args.putParcelable("OBJECT", defectReport)
            args.putInt("FROM_PAGE", from)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds a fresh form in place of the current one, so doSubmit always reads the newest
     * itemBinding, and clears the photo list first so no images carry over from the previous
     * defect.
     */
    fun inflateDefectItem() {
        this.imageFiles = ArrayList()
        refreshImageList()

        // Removing all views first keeps exactly one form in draftLayout, which onClick relies on
        // when it checks childCount.
        viewBinding.draftLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_defect_report_item, viewBinding.draftLayout, false)
        viewBinding.draftLayout.addView(itemBinding.root, 0)  // Always append to first position

        // New adapters for every form, so choices loaded for an earlier form do not stay in the
        // spinners.
        categoryAdapter = ArrayAdapter(requireContext(), R.layout.item_textview, ArrayList())  // Initialized adapters : category and description
        descriptionAdapter = ArrayAdapter(requireContext(), R.layout.item_textview, ArrayList())
        val finalItemBinding = itemBinding

        if (itemBinding != null) {
            finalItemBinding.tvRemove.setOnClickListener(ActionClickListener(this))

            // Called by both the gallery and the camera flow; a null file is ignored.
            val imageFileCallback = object : ImageCallback {
                override fun onImageSelected(bitmap: File?) {
                    if (bitmap != null) {
                        if (imageFiles == null) {
                            imageFiles = ArrayList<File>()
                        }
                        imageFiles.add(bitmap)

                        // The first image leaves the size at 1 and the upload layout stays; the
                        // second makes it 2, so the layout is hidden.
                        if (imageFiles.size > 1){
                            itemBinding.uploadImageLayout.visibility = View.GONE
                        }
                        refreshImageList()
                    }
                }

            }
            // imageFileAdapter must already exist; onViewCreated creates it before its first call
            // to this method, or the lateinit read would throw.
            itemBinding.recyclerViewImage.adapter = imageFileAdapter
            // Numbers the new form after the items already in the report: a report holding 2 items
            // gives "Defect 3", and no report or no item list gives "Defect 1".
            finalItemBinding.tvTitleDefect.text = "Defect " + ((defectReport?.getDefectReportItems()?.size?.plus(1) ?: 1))
            finalItemBinding.spinnerCategory.setAdapter(categoryAdapter)

            finalItemBinding.spinnerDescription.setAdapter(descriptionAdapter)
            showProgressBar()
            // Loads the category choices; of the integers (0 to 5) this class passes to
            // DefectReportObserver3, this request uses 5.
            viewModel.fetchSystemData(19L, "DEFECT_REPORT_CATEGORY")
                .observe(viewLifecycleOwner, DefectReportObserver3(this, 5))
            // The gallery and camera listeners share one callback wrapped in a Ref.ObjectRef and
            // differ only in the last argument, 0 for gallery and 1 for camera.
            finalItemBinding.galleryLayout.setOnClickListener(PermissionSettingClickListener(this, kotlin.jvm.internal.Ref.ObjectRef<Any>().also { it.element = imageFileCallback }, 0))
            finalItemBinding.cameraLayout.setOnClickListener(PermissionSettingClickListener(this, kotlin.jvm.internal.Ref.ObjectRef<Any>().also { it.element = imageFileCallback }, 1))
            finalItemBinding.spinnerDescription.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    itemBinding.spinnerDescription.error = null

                    // "Others" shows the free-text field next to the spinner; doSubmit then takes
                    // the description from etDescription and requires it to be filled.
                    if ((itemBinding.spinnerDescription.text.toString() == "Others")) {
                        itemBinding.spinnerDescription.visibility = View.VISIBLE
                        itemBinding.etDescription.visibility = View.VISIBLE
                    } else {
                        itemBinding.spinnerDescription.visibility = View.VISIBLE
                        itemBinding.etDescription.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }
            )
            finalItemBinding.spinnerCategory.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    itemBinding.spinnerCategory.error = null

                    if (s.toString().isNotEmpty()) {
                        // Choosing "Others" as category hides the description spinner entirely, so
                        // doSubmit reads only etDescription.
                        if ((itemBinding.spinnerCategory.text.toString() == "Others")) {
                            itemBinding.spinnerDescription.visibility = View.GONE
                            itemBinding.etDescription.visibility = View.VISIBLE
                        } else {
                            // Clears any free text left from an earlier "Others" choice before the
                            // new category's descriptions load.
                            itemBinding.etDescription.setText("")
                            // The entered category must be a key of systemsByType; its code picks
                            // which description list is requested.
                            val systemData = systemsByType[s.toString()] as SystemData  // Obtain SystemData from category

                            showProgressBar()
                            // Description choices for the chosen category, tagged 4; unlike the
                            // category request, it is observed with the fragment, not the view
                            // lifecycle, as owner.
                            viewModel.fetchSystemData(19L, systemData.code)
                                .observe(this@DefectReportNewFragment, DefectReportObserver3(this@DefectReportNewFragment, 4))
                            // Clears the old description so one picked for a different category
                            // cannot pass validation.
                            itemBinding.spinnerDescription.setText("")
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }
            )
        }
    }

    /**
     * AndroidViewModelFactory.create builds a new instance on every call, and the field is
     * replaced with it.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(DefectReportViewModel::class.java)
        return viewModel
    }

    /**
     * Marks the report as loaded so later back presses exit. With navigatingBack it pops this
     * screen and, when opened from PAGE_DEFECT_NEW, shows the submit fragment for defectReport,
     * which must be non-null; otherwise it starts another empty defect form.
     */
    fun navigateBack() {
        reportLoaded = true

        if (navigatingBack) {
            onBackPressed()
            if (fromPage == Constants.PAGE.PAGE_DEFECT_NEW.pageId) {
                val defectReport: DefectReport = defectReport!!
                swapOnParentFragmentsOnMain(
                    DefectReportSubmitFragment.newInstance(key, defectReport), key,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )
            }
        } else {
            inflateDefectItem()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvNext -> {
                // Both spinners are checked, so both errors can show at once; the unit spinner's
                // requestFocus runs last, so focus lands there.
                var pass = true

                if (viewBinding.towerSpinner.text.toString().isEmpty())
                {
                    viewBinding.towerSpinner.error = getString(R.string.error_required, "Building ")
                    viewBinding.towerSpinner.requestFocus()
                    pass = false
                }
                if (viewBinding.unitSpinner.text.toString().isEmpty())
                {
                    viewBinding.unitSpinner.error = getString(R.string.error_required, "Unit ")
                    viewBinding.unitSpinner.requestFocus()
                    pass = false
                }

                if (pass) {
                    stepIndex = 1
                    updateSectionVisibility()
                }
            }
            viewBinding.tvAddMore -> {
                // With no form showing, "add more" only builds one; otherwise the current form is
                // sent first with navigatingBack false.
                if (viewBinding.draftLayout.childCount == 0) {
                    inflateDefectItem()
                } else {
                    navigatingBack = false
                    doSubmit()
                }
            }
            viewBinding.tvDone -> {
                navigatingBack = true
                // With no form to send, "done" goes straight to navigateBack; otherwise doSubmit
                // sends the form first.
                if (viewBinding.draftLayout.childCount == 0) {
                    navigateBack()
                } else {
                    doSubmit()
                }
            }
            else -> super.onClick(v)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null)
            childFragmentManager.executePendingTransactions()

        (requireActivity().application as App).component
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(DefectReportViewModel::class.java)
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_defect_report_new, container, false)
        // The root must be focusable and focused to receive the hardware back key in the listener
        // below.
        viewBinding.root.isFocusableInTouchMode = true
        viewBinding.root.requestFocus()
        viewBinding.root.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only a back key-down while the fragment is visible is consumed and sent to
                // goBackStep; every other key event returns false and passes on.
                if (isVisible) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event!!.action == KeyEvent.ACTION_DOWN) {
                            goBackStep()
                            return true
                        }
                    }
                }
                return false
            }
        })
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the title each time the screen returns, showing the report's reference number
        // when one exists.
        updateMenuTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            key = it.getString("SCREEN_KEY")!!
            defectReport = it.getParcelable("OBJECT")
            fromPage = it.getInt("FROM_PAGE")

            // An existing report skips building selection: the form section shows at once and
            // reportLoaded makes back exit directly.
            if (defectReport != null) {
                stepIndex = 1
                reportLoaded = true
                updateSectionVisibility()
            }
        }

        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.tvAddMore.setOnClickListener(this)
        viewBinding.tvDone.setOnClickListener(this)

        buildingAdapter = ArrayAdapter<String>(requireActivity(), R.layout.item_textview, ArrayList<String>())  // Init new adapter for building spinner
        viewBinding.towerSpinner.setAdapter(buildingAdapter)
        viewBinding.towerSpinner.addTextChangedListener(CondoUnitTextWatcher(this))
        viewBinding.unitSpinner.addTextChangedListener(ClearErrorTextWatcher(this))
        // Must run before inflateDefectItem below, which reads this lateinit adapter.
        imageFileAdapter = PhotoAdapter(requireContext(), callback = AttachmentRemoveListener(this))

        unitAdapter = ArrayAdapter<String>(requireActivity(), R.layout.item_textview, ArrayList<String>())    // Init new adapter for unit in the selected block
        viewBinding.unitSpinner.setAdapter(unitAdapter)


        inflateDefectItem()  // Always start with one defect item
        // Shows the section for the current stepIndex, which is 1 when a report came in the
        // arguments and 0 otherwise.
        updateSectionVisibility()


        photoAdapter = DraftDefectAdapter(requireContext(), DefectItemClickListener(this))
        viewBinding.draftRecyclerView.adapter = photoAdapter

        // Both spinners start empty, so tvNext fails validation until the user picks a building
        // and a unit.
        viewBinding.towerSpinner.setText(null)
        viewBinding.unitSpinner.setText(null)
        showProgressBar()
        val user = getUser()
        if (user != null) {
            // Uses the user's first tenant, so the list must not be empty; tenant units are tagged
            // 2 and condo blocks 3.
            viewModel.fetchTenantUnit(19L, user.tenants[0].id)
                .observe(viewLifecycleOwner, DefectReportObserver3(this, 2))
        }

        showProgressBar()
        viewModel.fetchCondoBlock(19L)
            .observe(viewLifecycleOwner, DefectReportObserver3(this, 3))

        // Keeping the listener in a field lets onDestroyView remove this exact instance, so
        // recreating the view does not stack listeners.
        backStackListener = DefectReportBackStackListener(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    fun updateSectionVisibility() {
        when (stepIndex) {
            0 -> {
                viewBinding.defectFormLayout.visibility = View.VISIBLE
                viewBinding.step2Layout.visibility = View.GONE
            }
            1 -> {
                viewBinding.defectFormLayout.visibility = View.GONE
                viewBinding.step2Layout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Example: on a new report at step 1 with reportLoaded false, back decreases stepIndex to 0
     * and shows the building section again.
     */
    fun goBackStep() {
        if (stepIndex == DEFAULT_VALUE3 || reportLoaded) {
            super@DefectReportNewFragment.onBackPressed()
        } else {
            stepIndex--
            updateSectionVisibility()
        }
    }

    /**
     * Checks the current form, works out the description, requires at least one photo, then sends
     * a multipart request: an update when defectReport exists, a create otherwise.
     */
    fun doSubmit() {
        val defectItem = DefectItemRequest()
        var description = ""
        var isValid = true

        if (itemBinding.spinnerCategory.text.toString().isEmpty()) {
            isValid = false
            itemBinding.spinnerCategory.error = getString(R.string.error_required, "Category")
        }
        // The else-if chain sets at most one description error per call, checking the spinner
        // first and then the free-text field.
        if (itemBinding.spinnerDescription.visibility == View.VISIBLE && itemBinding.spinnerDescription.text.toString().isEmpty()) {
            isValid = false
            itemBinding.spinnerDescription.error = getString(R.string.error_required, "Description")
        } else if (itemBinding.spinnerDescription.visibility == View.VISIBLE && itemBinding.spinnerDescription.text.toString() == "Others" && itemBinding.etDescription.text.toString().isEmpty()) {
            isValid = false
            itemBinding.etDescription.error = getString(R.string.error_required, "Description")
        } else if (itemBinding.etDescription.visibility == View.VISIBLE && itemBinding.etDescription.text.toString().isEmpty()) {
            isValid = false
            itemBinding.etDescription.error = getString(R.string.error_required, "Description")
        }

        // Example: spinner visible with "Others" and etDescription "Cracked tile" gives "Cracked
        // tile"; spinner visible with any other value gives that value; spinner hidden gives
        // etDescription.
        description = if (itemBinding.spinnerDescription.visibility == View.VISIBLE) {
            if (itemBinding.spinnerDescription.text.toString() != "Others") {
                itemBinding.spinnerDescription.text.toString()
            } else {
                itemBinding.etDescription.text.toString()
            }
        } else {
            itemBinding.etDescription.text.toString()
        }

        if (isValid) {
            // A form that passes every field check but has no photos shows an alert and sends
            // nothing.
            if (imageFiles.isEmpty()) {
                showErrorMessage(0, getString(R.string.alert_title), "Please upload at least one image.")
            } else {
                defectItem.setCategoryName(itemBinding.spinnerCategory.text.toString())
                defectItem.setDescriptionName(description)
                logger.debug {
                    "${defectItem.getBuildingID()}  ${defectItem.getCondoBlockID()} "
                }

                if (defectReport != null) {
                    showProgressBar()
                    // The update request sends only the report id and the single item at index 0;
                    // the building, unit and reporter come from the report already stored.
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    builder.addFormDataPart("id", defectReport!!.getId().toString())
                    builder.addFormDataPart("defectReportItems[0].categoryName", defectItem.getCategoryName()!!)
                    builder.addFormDataPart("defectReportItems[0].defectRemark", defectItem.getDescriptionName()!!)
                    // Each photo gets its own indexed file part, while fileName, checksum and
                    // contentType are added unindexed once per photo, in the same order. A missing
                    // file is skipped, but the index still advances: if file 0 is missing, only
                    // defectImageFiles[1] is sent.
                    for (numeroPhotos in 0 until imageFiles.size) {
                        try {
                            if (imageFiles[numeroPhotos].exists()) {
                                val checksum: String = FileDigestUtils.md5(imageFiles[numeroPhotos])
                                val mediaFile = imageFiles[numeroPhotos].asRequestBody("image/jpeg; charset=utf-8".toMediaType())
                                builder.addFormDataPart("defectReportItems[0].defectImageFiles[$numeroPhotos]", imageFiles[numeroPhotos].name, mediaFile)
                                builder.addFormDataPart("fileName", imageFiles[numeroPhotos].name)
                                builder.addFormDataPart("checksum", checksum)
                                builder.addFormDataPart("contentType", "image/jpeg")
                                logger.debug { "Image ${numeroPhotos + 1} added" }
                            }
                        } catch (e: Exception) {
                            logger.error(e) { "Failed to add image file " }
                        }
                    }

                    // Result of the update, tagged 1.
                    viewModel.updateDefectReport(19L, defectReport!!.getId(), builder.build()).observe(this, DefectReportObserver3(this, 1))
                } else {
                    // Resolves the chosen building and unit through blockMap and unitMap; a null
                    // lookup throws at the !!.
                    defectItem.setBuildingID((SpinnerLookup.lookupSelected(viewBinding.towerSpinner, blockMap) as CondoBlock?)!!.id)
                    defectItem.setCondoBlockID((SpinnerLookup.lookupSelected(viewBinding.unitSpinner, unitMap) as CondoUnit?)!!.id)

                    showProgressBar()
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    builder.addFormDataPart("condoBlock.id", defectItem.getBuildingID().toString())
                    builder.addFormDataPart("condoUnit.id", defectItem.getCondoBlockID().toString())
                    // Needs a signed-in user whose authentication id is set.
                    builder.addFormDataPart("reportedBy.id", getUser()!!.authentication?.id!!.toString())
                    builder.addFormDataPart("defectReportItems[0].defectNo", "")
                    builder.addFormDataPart("defectReportItems[0].categoryName", defectItem.getCategoryName()!!)
                    builder.addFormDataPart("defectReportItems[0].defectRemark", defectItem.getDescriptionName()!!)
                    for (numeroPhotos in 0 until imageFiles.size) {
                        try {
                            if (imageFiles[numeroPhotos].exists()) {
                                val checksum: String = FileDigestUtils.md5(imageFiles[numeroPhotos])
                                val mediaFile = imageFiles[numeroPhotos].asRequestBody("image/jpeg; charset=utf-8".toMediaType())
                                builder.addFormDataPart("defectReportItems[0].defectImageFiles[$numeroPhotos]", imageFiles[numeroPhotos].name, mediaFile)
                                builder.addFormDataPart("fileName", imageFiles[numeroPhotos].name)
                                builder.addFormDataPart("checksum", checksum)
                                builder.addFormDataPart("contentType", "image/jpeg")
                                logger.debug { "Image ${numeroPhotos + 1} added " }
                            }
                        } catch (e: Exception) {
                            logger.error(e) { "Failed to add image file " }
                        }
                    }
                    // Result of the create, tagged 0.
                    viewModel.createDefect(19L, builder.build()).observe(this, DefectReportObserver3(this, 0))
                }
            }
        }

        // Logs the category and description on every call, whether or not the form passed its
        // checks.
        logger.debug { "${itemBinding.spinnerCategory.text} : $description" }
    }



    fun updateMenuTitle() {
        val defectReport: DefectReport? = defectReport
        if (defectReport != null && defectReport.getReferenceNo() != null) {
            setMenuBar(0, defectReport.getReferenceNo()!!, 1, 0)
        } else {
            setMenuBar(
                0,
                getString(R.string.facility_defect_reporting),
                1,
                0
            )
        }
    }

    /**
     * Rebuilds the building choices from nothing, keeping only blocks whose name contains the
     * blockNo of at least one unit: "Tower A" is kept when some unit has blockNo "A". With either
     * list still null, the adapter stays empty.
     */
    fun populateBuildings() {
        val uniqueBlockList: MutableList<CondoBlock> = ArrayList(0)

        blockMap.clear()
        buildingAdapter.clear()

        if (blockList != null && unitList != null) {
            for (block in blockList!!) {
                for (item in unitList!!) {
                    if (block.name!!.contains(item.blockNo)) {
                        // Several units can match one block; the indexOf check adds each block to
                        // the map and adapter only once.
                        if (uniqueBlockList.indexOf(block) == -1) {
                            uniqueBlockList.add(block)
                            blockMap[block.name!!] = block
                            buildingAdapter.add(block.name)
                        }
                    }
                }
            }
        }
    }

    fun refreshImageList() {
        // Gives the adapter the list itself rather than a copy, so photos added later show after
        // the next notify.
        imageFileAdapter.items = imageFiles
        imageFileAdapter.notifyDataSetChanged()
    }

}
