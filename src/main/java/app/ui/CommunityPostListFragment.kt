/*
 * Shows the community posts in a swipe-to-refresh RecyclerView. onViewCreated reads the screen
 * key, creates the item-click adapter, wires the scroll, refresh and spacing helpers, and
 * schedules fetchPosts on the main handler. fetchPosts sends getValidCommunityTopics through the
 * view model's apiService. CommunityPostCallback2 receives a new LiveData for the response, and
 * ResultObserver2 handles the result for this fragment. The back-stack listener is added and
 * removed with the view, as in the detail screen.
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
import app.adapter.CommunityPostAdapter2
import app.callback.ListCallback
import app.databinding.RefreshListBaseBinding
import app.core.AppContainer as AppExecutors
import app.mobileaccess2.BaseFragment
import app.viewmodel.CommunityPostCallback2
import app.viewmodel.CommunityPostViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CommunityPost

class CommunityPostListFragment : BaseFragment() {

    lateinit var viewBinding: RefreshListBaseBinding
    var adapter: CommunityPostAdapter2? = null
    private lateinit var viewModel: CommunityPostViewModel
    var posts = ArrayList<CommunityPost>()
    lateinit var screenKey: String
    private var backStackListener: PostListFragmentListener? = null

    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CommunityPostViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val app = requireActivity().application as App
        app.getComponent()
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CommunityPostViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.community_post), 1, 18)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // A missing SCREEN_KEY makes the cast throw, and without arguments screenKey stays
            // uninitialized.
            screenKey = getString("SCREEN_KEY") as String
        }
        adapter = CommunityPostAdapter2(requireContext(), CommunityItemClickListener(this@CommunityPostListFragment))
        viewBinding.recyclerView.addOnScrollListener(SwipeRefreshScrollListener2(this@CommunityPostListFragment))
        viewBinding.swipeRefresh.setOnRefreshListener(RefreshListener(this@CommunityPostListFragment))
        val spacingHalf = resources.getDimensionPixelSize(R.dimen.margin_half)
        SpacingUtils.addSpacingDecoration(1, spacingHalf, false, viewBinding.recyclerView)
        // The 100 ms delay runs the first fetch after onViewCreated has returned, not inside it.
        AppExecutors.getInstance().mainHandler.postDelayed(Runnable { fetchPosts() }, 100L)
        // Kept in a field so onDestroyView can remove exactly this listener instance.
        backStackListener = PostListFragmentListener(this@CommunityPostListFragment).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    fun fetchPosts() {
        // A pull gesture already shows the swipe spinner, so the separate progress bar is shown
        // only for other fetches, such as the first delayed one.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }
        val loginUser = getUser()
        // No request is made when getUser returns null.
        if (loginUser != null) {
            // Each fetch gets its own LiveData, so an observer from an earlier call never receives
            // this request's result.
            val data = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<CommunityPost>>>()
            viewModel.apiService.getValidCommunityTopics(19L).enqueue(CommunityPostCallback2(data, viewModel))
            // With the fragment as lifecycle owner, LiveData drops this observer when the fragment
            // is destroyed.
            data.observe(this@CommunityPostListFragment, ResultObserver2(this@CommunityPostListFragment))
        }
    }

    companion object {
        /**
         * Stored in the companion, so one value is shared by all instances of this fragment.
         */
        @JvmField var sharedCallback: ListCallback? = null
    }
}
