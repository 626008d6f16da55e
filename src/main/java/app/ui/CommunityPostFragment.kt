/*
 * Shows community posts in a pull-to-refresh list. onCreateView builds the view model and inflates
 * the layout. onViewCreated reads the SCREEN_KEY and TYPE arguments, wires the scroll, swipe and
 * back-stack listeners, and then schedules loadPosts. loadPosts sends a getCommunityTopics request
 * for the current user through the view model's apiService. CommunityPostCallback is given a fresh
 * LiveData, and ResultObserver2 watches it.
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
import app.adapter.CommunityPostAdapter
import app.callback.ListCallback
import app.core.AppContainer
import app.databinding.RefreshListBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.CommunityPostCallback
import app.viewmodel.CommunityPostViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CommunityPost

class CommunityPostFragment : BaseFragment() {

    /**
     * Set only when arguments exist. If SCREEN_KEY is missing, getString returns null and the as
     * String cast throws.
     */
    lateinit var screenKey: String
    var listType = 0

    private lateinit var viewModel: CommunityPostViewModel
    lateinit var viewBinding: RefreshListBaseBinding
    var posts = ArrayList<CommunityPost>()
    lateinit var adapter: CommunityPostAdapter
    private var backStackListener: BackStackListener2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        requireActivity().run {
            (application as App).component
            // The factory's create builds a new instance directly, outside any ViewModelStore.
            // getViewModel assigns another fresh instance to this same field.
            viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(CommunityPostViewModel::class.java)
        }

        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            screenKey = it.getString("SCREEN_KEY") as String
            listType = it.getInt("TYPE")
        }

        adapter = CommunityPostAdapter(requireContext(), CommunityPostItemListener(this))
        viewBinding.recyclerView.addOnScrollListener(ListScrollRefreshListener(this))
        viewBinding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        val padding = resources.getDimensionPixelSize(R.dimen.margin_half)
        SpacingUtils.addSpacingDecoration(1, padding, false, viewBinding.recyclerView)
        val mah = AppContainer.instance
        // loadPosts runs through AppContainer's mainThread scheduler with a delay argument of 100,
        // rather than being called inline.
        mah.mainThread.schedule(Runnable { loadPosts() }, 100)
        // Kept in a field so onDestroyView can remove this exact instance; without that, each
        // recreated view would add one more listener.
        backStackListener = BackStackListener2(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    fun loadPosts() {
        // Skipped during a pull-to-refresh, because the swipe spinner is already visible.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }

        // No request is sent when getUser returns null.
        getUser()?.let {
            // Each load gets its own LiveData and its own observer.
            val liveData = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<CommunityPost>>>()
            val userId = it.authentication.id
            viewModel.apiService.getCommunityTopics(19L, userId).enqueue(CommunityPostCallback(liveData, viewModel))
            liveData.observe(this, ResultObserver2(this))
        }

    }

    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CommunityPostViewModel::class.java)
        return viewModel
    }

    companion object {
        @JvmField var sharedState: ListCallback? = null

        /** A page of the pager: key of the screen and TYPE (0 all posts, 1 my posts). */
        fun newInstance(key: String, type: Int): CommunityPostFragment {
            val fragment = CommunityPostFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }
}
