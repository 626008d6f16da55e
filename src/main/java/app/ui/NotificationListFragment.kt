/*
 * Shows the current account's notifications in a swipe-to-refresh list. onViewCreated wires the
 * adapter, layout manager, TimeslotScrollListener and RefreshListener4. It then either starts the
 * first load or redisplays notifications kept from an earlier view. loadNotifications requests the
 * account's notifications for currentView and feeds the reply through NotificationCallback into a
 * LiveData that ResultObserver2 watches. swapOnParentFragments pushes child screens onto the child
 * back stack, whose changes PendingFragmentAction handles.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NotificationAdapter
import app.core.AppContainer
import app.databinding.SwipeListBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.NotificationCallback
import app.viewmodel.NotificationViewModel
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Notification
import com.jalletia.woodsquare.model.User

class NotificationListFragment : BaseFragment() {
    /**
     * Held by the fragment rather than the view, so a re-created view can be refilled from here
     * without a new request.
     */
    var notifications: ArrayList<Notification> = ArrayList()
    lateinit var screenKey: String
    private lateinit var viewModel: NotificationViewModel
    lateinit var notificationAdapter: NotificationAdapter
    /**
     * Starts at INITIAL_STATE (0), is set to 1 before the first load, and is sent with every
     * request.
     */
    var currentView = 0
    var loading = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Also replaces the viewModel field with a new instance, so later loads use whichever instance
     * was made last.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().getApplication())
                .create(NotificationViewModel::class.java)
        return viewModel
    }

    var viewCreated = false
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    lateinit var viewBinding: SwipeListBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            getChildFragmentManager().getBackStackEntryCount()
        }
        (requireActivity().getApplication() as App).getComponent()
        // Set here so loadNotifications has a view model even if getViewModel is never called.
        viewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().getApplication())
                .create(NotificationViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_noti, container, false)
        return viewBinding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, "", 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = getArguments()
        if (args != null) {
            screenKey = args.getString("SCREEN_KEY") as String
            val currentFrame: Int = getChildFragmentManager().getBackStackEntryCount()
            if (getView() != null) {
                // A non-empty child back stack means a child screen is showing, so the fragment's
                // own toolbar is hidden in favour of the container's.
                if (currentFrame > 0) {
                    viewBinding.toolbar.setVisibility(View.GONE)
                    viewBinding.toolbarContainer.setVisibility(View.VISIBLE)
                } else {
                    setMenuBar(0, getString(R.string.other_info), 0, 0)
                    viewBinding.toolbar.setVisibility(View.VISIBLE)
                    viewBinding.toolbarContainer.setVisibility(View.GONE)
                }
            }
        }
        val listener: NotificationClickListener = NotificationClickListener(this)
        notificationAdapter = NotificationAdapter(requireContext(), listener)
        viewBinding.listView.setAdapter(notificationAdapter)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        viewBinding.listView.setLayoutManager(mLayoutManager)
        viewBinding.listView.addOnScrollListener(TimeslotScrollListener(this, mLayoutManager))
        viewBinding.refreshLayout.setOnRefreshListener(RefreshListener4(this))
        viewCreated = true
        // Example: on the first view, currentView 0 becomes 1 and the load runs 100 ms later with
        // 1. When the view is re-created after a back-stack return, currentView is already 1, so
        // the kept list is shown without a request.
        if (currentView == INITIAL_STATE) {
            currentView = 1
            val executors = AppContainer.getInstance().executors
            executors.postDelayed({ loadNotifications() }, 100L)
        } else {
            notificationAdapter.items = notifications
            notificationAdapter.notifyDataSetChanged()
        }
        val fragmentManager: FragmentManager = getChildFragmentManager()
        val flusher: FragmentManager.OnBackStackChangedListener = PendingFragmentAction(this)
        // Removing the earlier listener first keeps exactly one PendingFragmentAction on the child
        // manager, which outlives the view.
        backStackListener?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = flusher
        fragmentManager.addOnBackStackChangedListener(flusher)
    }

    fun loadNotifications() {
        // During a pull-to-refresh the swipe indicator already shows, so the progress bar is shown
        // only for other loads.
        if (!viewBinding.refreshLayout.isRefreshing()) {
            showProgressBar()
        }
        val user: User? = getUser()
        AppLogger3.logger.debug { "currentview $currentView" }
        val model = viewModel
        // The !! needs a logged-in user; a null user throws here before any request is sent.
        val accountId = user!!.account.getId()
        val liveData = MutableLiveData<Resource<ReturnObject<Notification>>>()
        model.apiService.getNotifications(accountId, currentView).enqueue(NotificationCallback(liveData, model))
        // A new LiveData and observer are made per request. The fragment, not its view, is the
        // lifecycle owner, so each observer stays registered until the fragment is destroyed.
        liveData.observe(this, ResultObserver2(this))
    }

    override fun swapOnParentFragments(fragment: Fragment, key: String, direction: Int) {
        val fragmentManager: FragmentManager = getChildFragmentManager()
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        animationFragmentTransaction(transaction, direction)
        transaction.replace(R.id.container_fragment, fragment, key)
        transaction.addToBackStack(null)
        transaction.commit()
        viewBinding.toolbar.visibility = View.GONE
        viewBinding.toolbarContainer.visibility = View.VISIBLE
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
