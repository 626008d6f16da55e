package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import app.callback.ListCallback
import app.databinding.TabPagerBinding2
import app.mobileaccess2.BaseFragment
import app.viewmodel.CommunityPostViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

/**
 * Fragment in charge of Community Posts
 */
class CommunityPostFragment3 : BaseFragment() {
    lateinit var viewBinding: TabPagerBinding2
    lateinit var key: String
    private var backStackListener: PendingFragmentAction? = null

    /**
     * retrieve expected ViewModel
     *
     * @return CommunityPostViewModel
     */
    override fun getViewModel(): CommunityPostViewModel =
        AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(CommunityPostViewModel::class.java)

    /**
     * Override onCreateView to bind fragment variables to xml template
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View, root view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On restore, child transactions queued during state restore run right away, before the
        // pager is set up in `onViewCreated`.
        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }
        val component = (requireActivity().application as App).component
        // This read only triggers the getter. The getter calls `create` on every access, so each
        // read builds a new instance.
        getViewModel()
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager, container, false)
        return viewBinding.root
    }

    /**
     * Override onResume to set screen in menu bar
     */
    override fun onResume() {
        super.onResume()
        setMenuBar(
            0,
            getString(R.string.my_community_post),
            1,
            7
        )
    }

    /**
     * Override onViewCreated to load elements and configure click listeners
     *
     * @param view               View
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // The fragment must be created with a SCREEN_KEY argument. Without it `key` stays
            // unset and `getItem` throws, and a missing value makes the cast throw.
            key = args.getString("SCREEN_KEY") as String
        }
        val tabLayout = viewBinding.tabLayout
        // The tab count is 0 only before the first tab is added, so only the first tab is
        // selected.
        tabLayout.addTab(
            tabLayout.newTab().apply {
                text = getString(R.string.my_post)
            },
            tabLayout.tabCount == START_PAGE
        )
        // The count is 1 by now, so this tab is added unselected.
        tabLayout.addTab(
            tabLayout.newTab().apply {
                text = getString(R.string.history)
            },
            tabLayout.tabCount == START_PAGE
        )
        val pagerAdapter = CommunityPagerAdapter(childFragmentManager)
        // The page listener is attached before the adapter is set.
        viewBinding.viewPager.addOnPageChangeListener(PagerPageChangeListener3(this))
        viewBinding.viewPager.adapter = pagerAdapter
        tabLayout.addOnTabSelectedListener(TabSelectListener(this))
        backStackListener = PendingFragmentAction(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Adapter for community post tabs view
     *
     * @param fragmentManager FragmentManager
     */
    inner class CommunityPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(
            fragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        /**
         * Override getItem to return desired Fragment
         *
         * @param position int
         * @return Fragment
         */
        override fun getItem(position: Int): Fragment {
            // The listener relies only on the default members of `ListCallback`.
            val listener: ListCallback = object : ListCallback {}
            val cpf = CommunityPostFragment.newInstance(key, position)
            // The static is shared by both pages. Each `getItem` overwrites it, so the last page
            // created wins.
            CommunityPostFragment.sharedState = listener
            return cpf
        }

        /**
         * Override getCount to return desired number of tabs
         *
         * @return int
         */
        override fun getCount(): Int {
            // This must match the two tabs added in `onViewCreated`.
            return 2
        }
    }

    companion object {
        const val START_PAGE = 0
    }
}
