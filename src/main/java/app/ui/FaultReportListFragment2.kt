/*
 * Lists fault reports for the current user, loaded through FaultReportViewModel, with
 * pull-to-refresh and scroll handling. onViewCreated reads the screen key and type from the
 * arguments, builds the adapter, wires the scroll and refresh listeners and starts the first load.
 * It also registers a child back stack listener, which onDestroyView removes so that listeners
 * don't pile up when the view is recreated. Load results are handed to ResultObserver2, which gets
 * this fragment.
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
import app.callback.ListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.FaultReportViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FaultReport

class FaultReportListFragment2 : BaseFragment() {
    var faultReports: ArrayList<FaultReport> = ArrayList()
    var listAdapter: FaultReportAdapter? = null
    private lateinit var viewModel: FaultReportViewModel
    var type: Int = 0
    lateinit var key: String
    lateinit var viewBinding: RefreshListBaseBinding
    private var backStackListener: BackStackListener2? = null

    /**
     * As a companion field, this is shared by every instance and outlives any one fragment.
     */
    companion object {
        @JvmField var listCallback: ListCallback? = null
    }

    override fun getViewModel(): ViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory
            .getInstance(requireActivity().application)
        viewModel = factory.create(FaultReportViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After a restore, pending child transactions run before the view is inflated again.
        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }
        (requireActivity().application as App).component
        viewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(requireActivity().application)
            .create(FaultReportViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Removing the listener here pairs with the one registered in onViewCreated, and the field
        // is then cleared for the next view.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Shows the progress bar and then fetches only if getUser returns a user. Results reach
     * ResultObserver2, which is bound to this fragment's lifecycle.
     */
    fun loadFaultReports() {
        showProgressBar()
        getUser()?.apply {
            viewModel.fetchFaultReports(this)
                .observe(this@FaultReportListFragment2, ResultObserver2(this@FaultReportListFragment2))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, key stays unset and any read of it throws; a missing TYPE reads as 0.
        arguments?.apply {
            key = getString("SCREEN_KEY")!!
            type = getInt("TYPE")
        }
        listAdapter = FaultReportAdapter(requireContext(), FaultReportListener(this))
        viewBinding.recyclerView.addOnScrollListener(SwipeRefreshScrollListener(this))
        viewBinding.swipeRefresh.setOnRefreshListener(FacilityBookingRefreshListener(this))
        loadFaultReports()
        // The listener is also stored in backStackListener so that onDestroyView can remove it.
        this@FaultReportListFragment2.childFragmentManager.addOnBackStackChangedListener(
            BackStackListener2(
                this@FaultReportListFragment2
            ).also { backStackListener = it }
        )
    }
}
