/*
 * Shows a two-tab pager of visitor invitations, scheduled and history. Each page is an
 * InviteEventListFragment given the screen key and its position as TYPE. Listeners bound to this
 * fragment are attached to both the pager and the tab layout. A back stack listener is added when
 * the view is created and removed when it is destroyed.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.databinding.TabPagerBinding2
import app.callback.ListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.InviateVisitorsViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

class VisitorTabsFragment : BaseFragment() {
    lateinit var viewBinding: TabPagerBinding2
    private lateinit var key: String
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Unlike an activity-scoped lookup, the factory's create builds a new view model instance on
     * every call.
     */
    override fun getViewModel(): InviateVisitorsViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(InviateVisitorsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }
        val component = (requireActivity().application as App).component
        val vm= ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(InviateVisitorsViewModel::class.java)
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pager, group, false)
        return viewBinding.root

    }

    override fun onResume() {
        super.onResume()
        setMenuBar(
            0,
            getString(R.string.invite_visitor),
            1,
            7
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Tabs and pager are set up only when arguments exist, and the key must be present or the
        // !! throws.
        if (arguments != null) {
            key = arguments.getString("SCREEN_KEY")!!
            arguments.getInt("FRAME")
            // The select flag is true only while the tab layout is empty, so the first tab added
            // becomes selected.
            viewBinding.tabLayout.addTab(
                viewBinding.tabLayout.newTab().setText(getString(R.string.sheduled)),
                viewBinding.tabLayout.tabCount == 0
            )
            viewBinding.tabLayout.addTab(
                viewBinding.tabLayout.newTab().setText(getString(R.string.history)),
                viewBinding.tabLayout.tabCount == 0
            )
            val adapter = VisitorPagerAdapter(
                childFragmentManager
            )
            viewBinding.viewPager.addOnPageChangeListener(PagerPageChangeListener(this))
            viewBinding.viewPager.adapter = adapter
            viewBinding.tabLayout.addOnTabSelectedListener(ViewPagerTabListener(this))
        }
        // Registered on every view creation; onDestroyView removes it, so each view has exactly
        // one listener.
        val listener = PendingFragmentAction(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
    }

    /**
     * Clearing the field lets a recreated view register afresh.
     */
    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    inner class VisitorPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm
    ) {
        /**
         * Fixed at two pages to match the two tabs added in onViewCreated.
         */
        override fun getCount(): Int {
            return 2
        }

        /**
         * The position becomes the page's TYPE argument: 0 for the first tab and 1 for the second.
         */
        override fun getItem(position: Int): Fragment {
            val screenKey = key
            val sharedCallback: ListCallback = VisitorPagerCallback(this@VisitorTabsFragment)
            val fragment: Fragment = InviteEventListFragment()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            bundle.putInt("TYPE", position)
            fragment.arguments = bundle
            // The callback goes into a field shared through InviteEventListFragment's companion,
            // so each created page overwrites the one set for the previous page.
            InviteEventListFragment.sharedCallback = sharedCallback
            return fragment
        }

        inner class VisitorPagerCallback(fragment: VisitorTabsFragment) : ListCallback {
        }

    }

    companion object {
        const val ZERO = 0
    }
}
