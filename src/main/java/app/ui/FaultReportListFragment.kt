/*
 * Lists fault reports in a one-column RecyclerView that has pull-to-refresh. onViewCreated reads
 * the SCREEN_KEY and TYPE arguments, builds the adapter, and wires the scroll, refresh and
 * back-stack listeners, then starts the first load. loadFaultReports asks the view model for the
 * current user's reports and hands the LiveData result to ResultObserver2. getViewModel and
 * onCreateView each create a fresh view model straight from the factory, without going through a
 * ViewModelStore.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.FaultReportAdapter
import app.databinding.RefreshListBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.FaultReportViewModel
import app.widget.GridSpacingItemDecoration
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FaultReport

class FaultReportListFragment : BaseFragment() {

    /**
     * Adapter whose item events go to a FaultReportItemListener bound to this fragment.
     */
    lateinit var locationHelper: FaultReportAdapter
    var faultReports = ArrayList<FaultReport>()
    private lateinit var viewModel: FaultReportViewModel
    var type: Int = 0
    lateinit var screenKey: String

    lateinit var viewBinding: RefreshListBaseBinding

    /**
     * Lazy, so the remove and add calls in onViewCreated always refer to the same instance.
     */
    private val backStackListener by lazy { ChildBackStackListener(this) }

    companion object {

        const val INITIAL_INDEX = 0
    }

    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        ).create(FaultReportViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val component = (requireActivity().application as App).component

        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(FaultReportViewModel::class.java)

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.facility_feedback), 1, 7)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            screenKey = it.getString("SCREEN_KEY") as String
            type = it.getInt("TYPE")

        }

        val context = requireContext()
        locationHelper = FaultReportAdapter(context, FaultReportItemListener(this))

        viewBinding.recyclerView.addOnScrollListener(ScrollRefreshListener(this))

        // Setup refresh listener which triggers new data loading
        viewBinding.swipeRefresh.setOnRefreshListener {
            loadFaultReports()
        }

        // One column with margin_half spacing between items and no edge spacing.
        val spanCount = 1

        val spacing = resources.getDimensionPixelSize(R.dimen.margin_half)

        val includeEdge = false

        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(spanCount, spacing, includeEdge)
        )

        loadFaultReports()

        // Removing the listener first keeps a single registration when onViewCreated runs again
        // for a recreated view.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)

    }

    /**
     * Can run from onViewCreated and from pull-to-refresh; each call observes a new LiveData with
     * a new ResultObserver2.
     */
    fun loadFaultReports() {

        // Pull-to-refresh shows its own spinner, so the progress bar appears only for other loads.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }

        val user = getUser()
        // When there is no user, nothing is fetched.
        user?.let { viewModel.fetchFaultReports(it).observe(this, ResultObserver2(this)) }

    }
}
