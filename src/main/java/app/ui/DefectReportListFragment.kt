/*
 * Shows the current user's defect reports in a swipe-to-refresh list, in one of two modes chosen
 * by the TYPE argument. newInstance stores the screen key and type as arguments. onCreateView
 * inflates the layout and builds the view model. onViewCreated then reads the arguments, wires the
 * adapter, scroll and refresh callbacks, and schedules the first fetch. fetchDefectReports asks
 * for list or detail data for the user's first condo and hands the LiveData result to
 * DefectReportObserver, passing this fragment and a 0/1 mode flag.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.DefectReportAdapter
import app.core.AppContainer
import app.databinding.RefreshListBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import app.viewmodel.DefectReportingViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectReport

class DefectReportListFragment : BaseFragment() {
    lateinit var viewModel: DefectReportingViewModel
    @JvmField var defectReports: ArrayList<DefectReport> = ArrayList<DefectReport>()
    lateinit var screenKey : String
    @JvmField var imagePicker: DefectReportAdapter? = null
    @JvmField var listType = 0
    lateinit var viewBinding: RefreshListBaseBinding
    private var backStackListener: ChildFragmentFlusher? = null

    override fun getViewModel() : ViewModel {
        // Builds the instance directly through the application factory's create and keeps it in
        // viewModel, so the field holds whichever instance was built last.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            DefectReportingViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).component
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            DefectReportingViewModel::class.java
        )
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // The cast throws if the arguments lack SCREEN_KEY, while a missing TYPE reads as 0,
            // the list mode.
            screenKey  = bundle.getString("SCREEN_KEY") as String
            listType = bundle.getInt("TYPE")
        }
        val context : Context = requireContext()
        var defectReportAdapterListener = DefectReportAdapterListener(this)

        // The listener is given this fragment, so adapter callbacks reach it through that
        // reference.
        imagePicker = DefectReportAdapter(
            context,
            defectReportAdapterListener
        )
        viewBinding.recyclerView.addOnScrollListener(ScrollStateListener(this))
        viewBinding.swipeRefresh
            .setOnRefreshListener(SwipeRefreshForwarder(this))

        val spacingLarge = resources.getDimensionPixelSize(R.dimen.margin_half)
        SpacingUtils.addSpacingDecoration(1, spacingLarge, false, viewBinding.recyclerView)
        // The first fetch runs 100 ms after view setup, on the main thread, so viewBinding is
        // already set when it reads swipeRefresh.
        AppContainer.getInstance().mainThread.postDelayed(Runnable { fetchDefectReports() }, 100)
        // Registered once per created view and removed in onDestroyView, so listeners don't pile
        // up across view recreations.
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    fun fetchDefectReports() {
        // The progress bar is skipped while swipeRefresh.isRefreshing is set.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }

        // Check if the object is null
        val userNotNull = getUser()
        // With no user, nothing is requested.
        if (userNotNull != null) {
            var defectReportList: androidx.lifecycle.MutableLiveData<Resource<ReturnObject<DefectReport>>>
            if (listType == 0) {
                // get(0) needs at least one condo on the user, or it throws; only the first condo
                // is ever queried.
                defectReportList = viewModel.getDefectReportsList(userNotNull.condos.get(0).id, userNotNull.authentication.id)
            } else {
                defectReportList = viewModel.getDefectReportsDetail(userNotNull.condos.get(0).id, userNotNull.authentication.id)
            }

            // Any nonzero listType maps to mode 1, e.g. TYPE 2 fetches detail data and passes 1 to
            // the observer; each call attaches a new observer to the returned LiveData.
            defectReportList.observe(this, DefectReportObserver(this, if (listType == 0) 0 else 1))
        }

    }

    companion object {
        const val INITIAL_PAGE = 0

        /** A page of the defect pager: screen key and TYPE (0 active, 1 history). */
        fun newInstance(key: String, type: Int): DefectReportListFragment {
            val fragment = DefectReportListFragment()
            // These keys must match the ones read in onViewCreated.
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }
}
