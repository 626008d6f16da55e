/*
 * Shows one tab's list of aircon extension requests and loads it from the API. loadRequests asks
 * apiService for the current user's requests starting at midnight six months ago. It hands the
 * call to AirconExtensionRetryCallback together with the result LiveData, which ResultObserver2
 * then observes. The view model comes from the activity's ViewModelProvider, so this fragment and
 * AirconExtensionPagerFragment share one instance. onViewCreated reads SCREEN_KEY and TYPE, wires
 * the scroll and refresh listeners, and posts DelayedLoader. The back-stack listener it adds is
 * removed in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.AirconExtensionAdapter
import app.databinding.RefreshListBaseBinding
import app.callback.ListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.AirconExtensionRetryCallback
import app.viewmodel.AirconExtensionViewModel
import app.core.AppContainer
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AirconExtensionRequest
import java.util.ArrayList
import java.util.Calendar

class AirconExtensionListFragment : BaseFragment() {
    companion object {
        /**
         * Written by AirconExtensionPagerFragment's TabPagerAdapter each time it creates a list
         * page. Because it lives in the companion, one value is shared by all instances and the
         * latest write wins.
         */
        @JvmField var pendingCallback: ListCallback? = null
    }

    lateinit var viewModel: AirconExtensionViewModel
    lateinit var screenKey: String
    var listType = 0
    var requests: ArrayList<AirconExtensionRequest> = ArrayList()

    lateinit var adapter: app.adapter.AirconExtensionAdapter
    lateinit var viewBinding: RefreshListBaseBinding
    private var backStackListener: ChildFragmentFlusher? = null

    fun loadRequests() {
        // A swipe refresh already shows its own spinner, so the progress bar is added only for
        // loads not started by pulling down.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }
        // With no user, no request is sent. The user must have at least one condo, since condos[0]
        // is read.
        this.getUser()?.run user@{
            viewModel.run {
                val result = UserLiveDataFactory.newUserData<app.viewmodel.Resource<com.jalletia.woodsquare.apiservice.ReturnObject<AirconExtensionRequest>>>(this@user, "user")
                this.apiService.getAirconExtensionRequests(
                    this@user.condos[0].id,
                    this@user.authentication.id,
                    // midnight today, six months back
                    Calendar.getInstance().run {
                        // Clears the time of day and steps back six months in the default time
                        // zone. For example, 14:35 today becomes 00:00:00.000 on the same
                        // day-of-month six months earlier. Calendar clamps a day that month lacks,
                        // so the 31st becomes that month's last day.
                        this[Calendar.HOUR_OF_DAY] = 0
                        this[Calendar.MINUTE] = 0
                        this[Calendar.SECOND] = 0
                        this[Calendar.MILLISECOND] = 0
                        this.add(Calendar.MONTH, -6)
                        this.timeInMillis
                    },
                    "timeSlots.from",
                    0
                ).enqueue(
                    AirconExtensionRetryCallback(
                        result,
                        this@run
                    )
                )
                // The fragment is the lifecycle owner, so results arrive only while it is at least
                // started.
                result.observe(this@AirconExtensionListFragment, ResultObserver2(this@AirconExtensionListFragment))
            }
        }
    }

    /**
     * Also stores the activity-scoped instance in viewModel, and throws when no activity is
     * attached.
     */
    override fun getViewModel(): ViewModel =
        (activity?.let { ViewModelProvider(it).get(AirconExtensionViewModel::class.java) }
            ?: throw Exception("Invalid Activity")).also {
            viewModel = it
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity().application as App).component
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentManager = childFragmentManager
        // On restore, queued child-fragment transactions run now, so restored children are
        // attached before the view is inflated. The view model is then fetched as in getViewModel.
        if (null != savedInstanceState) {
            fragmentManager.executePendingTransactions()
        }
        (activity?.let { ViewModelProvider(it).get(AirconExtensionViewModel::class.java) }
            ?: throw Exception("Invalid Activity")).also {
            viewModel = it
        }
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        arguments?.run {
            // TYPE is the pager tab position set in TabPagerAdapter.getItem. A missing SCREEN_KEY
            // makes the cast throw.
            this@AirconExtensionListFragment.screenKey =
                getString("SCREEN_KEY") as String
            this@AirconExtensionListFragment.listType = getInt("TYPE")
        }

        adapter = AirconExtensionAdapter(
            requireContext(),
            AirconExtensionItemListener(
                this@AirconExtensionListFragment
            )
        )
        viewBinding.recyclerView.addOnScrollListener(DetailRefreshScrollListener(this))
        viewBinding.swipeRefresh.setOnRefreshListener(ParentRefreshListener(this))

        SpacingUtils.addSpacingDecoration(
            1,
            resources.getDimensionPixelSize(R.dimen.margin_half), false,
            viewBinding.recyclerView
        )
        // The first load is not started directly; DelayedLoader is posted to run 100 ms later on
        // the main thread.
        AppContainer.getInstance().mainThread.postDelayed(DelayedLoader(this), 100)
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Unregistering here keeps a recreated view from adding a second ChildFragmentFlusher to
        // the same child fragment manager. Nulling the field makes a repeat call do nothing.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

}
