/*
 * Shows the tenant's visitor invitation events in a refreshable list. Once the view is created it
 * reads SCREEN_KEY and TYPE from the arguments and wires up the adapter and the scroll and
 * swipe-refresh listeners. It then calls loadInviteEvents, which fetches events for the signed-in
 * user's first condo and tenant through the view model's API service. The network callback posts
 * into a LiveData that ResultObserver2 watches for this fragment. A child back-stack listener is
 * added in onViewCreated and removed in onDestroyView.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.InviteEventAdapter
import app.databinding.RefreshableListBindingBase
import app.widget.GridSpacingItemDecoration
import app.callback.ListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.InvitationViewModel
import app.viewmodel.InviteEventCallback3
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.InviteEvent

class InviteEventListFragment : BaseFragment() {
    lateinit var screenKey: String
    var type: Int = 0
    lateinit var viewModel: InvitationViewModel
    var inviteEvents: ArrayList<InviteEvent> = ArrayList()
    lateinit var adapter: InviteEventAdapter
    lateinit var viewBinding: RefreshableListBindingBase
    private val defaultType = 1
    private val backStackListener by lazy { ChildFragmentFlusher(this) }

    override fun getViewModel(): ViewModel {
        // AndroidViewModelFactory.create builds a new instance instead of reading one from a
        // ViewModelStore, so each call replaces viewModel with a fresh object.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(InvitationViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).getComponent()
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(InvitationViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_invitation_list, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The cast throws if SCREEN_KEY is missing, and TYPE reads as 0 when absent.
            screenKey = it.getString("SCREEN_KEY") as String
            type = it.getInt("TYPE")
        }

        adapter = InviteEventAdapter(requireContext(), InviteEventListener(this))

        viewBinding.recyclerView.addOnScrollListener(VisitorScrollListener(this))
        viewBinding.refreshLayout.setOnRefreshListener(SwipeRefreshListener4(this))

        viewBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(1, resources.getDimensionPixelSize(R.dimen.margin_half), false))

        loadInviteEvents()

        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    fun loadInviteEvents() {
        // A swipe refresh already shows its own spinner, so the progress bar is only shown for
        // other loads.
        if (!viewBinding.refreshLayout.isRefreshing) {
            showProgressBar()
        }
        // Any type other than 1 asks for history. For example, TYPE 0 or a missing TYPE gives
        // history true, and TYPE 1 gives false.
        val history = type != defaultType
        this.getUser()?.let{
            val resultLiveData = UserLiveDataFactory.newUserData<Resource<ReturnObject<InviteEvent>>>(it, "user")
            // Indexing with [0] throws if the user has no condos or no tenants.
            viewModel.apiService.getVisitingEvents(it.condos[0].id, it.tenants[0].id, it.authentication.userName, history).enqueue(InviteEventCallback3(resultLiveData))
            // Each call observes a new LiveData, with this fragment as the lifecycle owner.
            resultLiveData.observe(this, ResultObserver2(this))
        }
    }

    companion object {
        @JvmField var sharedCallback: ListCallback? = null
    }
}
