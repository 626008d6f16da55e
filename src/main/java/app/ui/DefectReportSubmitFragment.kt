/*
 * Shows one defect report and lets the tenant submit it while it is a draft, or sign it off once
 * it is completed. The report and a screen key arrive as fragment arguments. onViewCreated reads
 * them before it sets button visibility and the menu bar, and both of those steps read
 * defectReportInfo. Each server action enqueues a call whose callback fills a MutableLiveData,
 * handled by DefectReportObserver4 with 0 for submit, 1 for sign-off and 2 for the refresh fetch.
 * Listeners for scrolling, swipe refresh and the child back stack are wired in onViewCreated, and
 * the back-stack listener is removed in onDestroyView.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.DefectSubmitAdapter
import app.core.AppContainer
import app.callback.ListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.DefectReportCallback
import app.viewmodel.DefectReportDetailCallback
import app.viewmodel.DefectReportListCallback
import app.viewmodel.DefectReportingViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import app.databinding.DefectListBinding
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.model.DefectReportItem
import com.jalletia.woodsquare.utils.Constants

class DefectReportSubmitFragment: BaseFragment(), View.OnClickListener  {
    lateinit var viewBinding: DefectListBinding
    private lateinit var viewModel: DefectReportingViewModel
    private var defectReportItems = arrayListOf<DefectReportItem>()
    /**
     * Assigned from the OBJECT argument in onViewCreated, which the lifecycle runs before onResume
     * calls refreshMenu.
     */
    lateinit var defectReportInfo: DefectReport

    lateinit var photoAdapter: DefectSubmitAdapter

    lateinit var key: String
    /**
     * Kept so onDestroyView can unregister the same instance; cleared there so the next view
     * registers a fresh one.
     */
    private var backStackListener: ChildFragmentFlusher? = null

    companion object {
        /**
         * Lives in the companion, so a single value is shared by every instance of this fragment.
         */
        @JvmField var sharedCallbacks: ListCallback? = null

        @JvmStatic
        fun newInstance(key: String, faultReport: Any): Fragment {
            val fragment = DefectReportSubmitFragment()
            val args = Bundle().apply {
                putString("SCREEN_KEY", key)
                putParcelable("OBJECT", faultReport as Parcelable)
            }

            fragment.arguments = args
            sharedCallbacks = sharedCallbacks
            return fragment
        }
    }

    /**
     * AndroidViewModelFactory.create builds a new DefectReportingViewModel on every call rather
     * than looking one up in a ViewModelStore, and the result replaces the viewModel field;
     * onCreateView does the same.
     */
    override fun getViewModel(): ViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        )
        viewModel = factory.create(DefectReportingViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).component

        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        )
        viewModel = factory.create(DefectReportingViewModel::class.java)

        // Inflated with attachToRoot false, so the container adds the returned root itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_defect_report_submittion, container, false
        )

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Re-applied on every resume so the title and menu match the current report when the
        // fragment returns to the front.
        refreshMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The as String cast throws if SCREEN_KEY is missing, and the !! throws if OBJECT is
            // missing.
            key = it.getString("SCREEN_KEY") as String
            defectReportInfo = it.getParcelable<DefectReport>("OBJECT")!!
            // Runs only when arguments exist, after defectReportInfo has been assigned.
            updateButtonVisibility()
            refreshMenu()
        }

        // All three views route to onClick, which tells them apart by identity.
        viewBinding.tvDate.setOnClickListener(this)
        viewBinding.tvSubtitle.setOnClickListener(this)
        viewBinding.tvLabel.setOnClickListener(this)
        photoAdapter = DefectSubmitAdapter(
            requireContext(),
            DefectReportItemClickListener(this)
        )

        viewBinding.recyclerView.addOnScrollListener(ListScrollListener(this))
        viewBinding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshRefreshListener(this))
        val spacingPixels =
            resources.getDimensionPixelSize(R.dimen.margin_half)
        SpacingUtils.addSpacingDecoration(
            1,
            spacingPixels,
            false,
            viewBinding.recyclerView
        )

        // NavigationTask runs on the main thread at least 100 ms after onViewCreated returns.
        AppContainer.getInstance().mainThread.postDelayed(
            NavigationTask(this, 1),
            100L
        )

        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    /**
     * The listener is removed before super so the child fragment manager stops calling into this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * With no items, both views are hidden. With a null or DRAFT status, tvLabel is shown and
     * innerLayout hidden. With COMPLETED, tvLabel is hidden and innerLayout is shown only if
     * isClosable() is true, and any other status hides both. For example, two items, COMPLETED and
     * closable shows innerLayout only. getDefectReportItems() must be non-null or the !! throws.
     */
    fun updateButtonVisibility() {
        if (defectReportInfo.getDefectReportItems()!!.size > 0) {
            if (defectReportInfo.getDefectReportStatus() != null && defectReportInfo.getDefectReportStatus() != Constants.DEFECT_REPORT_STATUS.DRAFT.status) {
                if (defectReportInfo.getDefectReportStatus() == Constants.DEFECT_REPORT_STATUS.COMPLETED.status) {
                    // isClosable() is only read for completed reports and must then be non-null.
                    if (defectReportInfo.isClosable()!!) {
                        viewBinding.innerLayout.visibility = View.VISIBLE
                    } else {
                        viewBinding.innerLayout.visibility = View.GONE
                    }
                    viewBinding.tvLabel.visibility = View.GONE

                } else {
                    viewBinding.tvLabel.visibility = View.GONE
                    viewBinding.innerLayout.visibility = View.GONE
                }
            } else {
                viewBinding.innerLayout.visibility = View.GONE
                viewBinding.tvLabel.visibility = View.VISIBLE
            }
        } else {
            viewBinding.tvLabel.visibility = View.GONE
            viewBinding.innerLayout.visibility = View.GONE
        }
    }

    /**
     * tvSubtitle (sign off) completes the report, but only once the checkbox is ticked. tvLabel
     * submits the draft, and tvDate (close) goes back.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.tvSubtitle) {
            if (viewBinding.checkBox.isChecked) {
                showProgressBar()
                // When getUser() returns null, no request is sent.
                getUser()?.let { user ->
                    val data = MutableLiveData<Resource<ReturnObject<DefectReport>>>()
                    // Uses the first of the user's condos, so condos must be non-empty; the
                    // callback writes the response into data.
                    viewModel.apiService.signOffDefectReport(
                        user.condos[0].id,
                        defectReportInfo.getId()
                    ).apply {
                        enqueue(
                            DefectReportListCallback(
                                data,
                                viewModel
                            )
                        )
                    }

                    // Observation lasts while the fragment itself, not its view, is in an active
                    // state.
                    data.observe(this, DefectReportObserver4(this, 1))
                }
            } else {

                // No request is sent while the checkbox is unticked.
                showErrorMessage(0, getString(R.string.alert_title), "Please agree that the rectification has been completed.")
            }
        } else if (v == viewBinding.tvLabel) {
            // Submitting has no checkbox requirement, unlike sign-off.
            showProgressBar()
            getUser()?.let { user ->
                val data = MutableLiveData<Resource<ReturnObject<DefectReport>>>()
                viewModel.apiService.submitDefectReport(
                    user.condos[0].id,
                    defectReportInfo.getId()
                ).apply {
                    enqueue(
                        DefectReportDetailCallback(
                            data,
                            viewModel
                        )
                    )
                }

                data.observe(this, DefectReportObserver4(this, 0))
            }
        } else if (v == viewBinding.tvDate){
            onBackPressed()
        }
    }

    /**
     * Reloads this report from the server. The progress bar is shown only when the swipe spinner
     * is not already running, so a pull to refresh shows one indicator. The result is observed
     * with viewLifecycleOwner, so delivery stops when the view is destroyed.
     */
    fun fetchDefectReportDetails() {

        if (!viewBinding.swipeRefreshLayout.isRefreshing) {
            showProgressBar()
        }
        getUser()?.let { user ->

            val data = MutableLiveData<Resource<ReturnObject<DefectReport>>>()
            // Unlike the sign-off and submit calls, this request also passes the reporter (the
            // logged-in tenant user).
            viewModel.apiService.getDefectReportsByReporter(
                user.condos[0].id,
                defectReportInfo.getId(),
                user.authentication.id
            ).apply {
                enqueue(
                    DefectReportCallback(
                        data,
                        viewModel
                    )
                )
            }

            data.observe(viewLifecycleOwner, DefectReportObserver4(this, 2))

        }
    }

    /**
     * The title is the reference number, or the facility defect reporting string when there is
     * none. Only the last setMenuBar argument differs: 0 for a report with a non-draft status, and
     * 7 for a draft or a report with no status.
     */
    private fun refreshMenu() {
        if (defectReportInfo.getDefectReportStatus() != null && defectReportInfo.getDefectReportStatus() != Constants.DEFECT_REPORT_STATUS.DRAFT.status) {
            setMenuBar(
                0,
                defectReportInfo.getReferenceNo() ?: getString(R.string.facility_defect_reporting),
                1,
                0
            )
        } else {
            setMenuBar(
                0,
                defectReportInfo.getReferenceNo() ?: getString(R.string.facility_defect_reporting),
                1,
                7
            )
        }
    }

}
