/*
 * Hosts the aircon extension screen as two tabs, my booking and history, backed by a ViewPager
 * whose pages are AirconExtensionListFragment instances. onViewCreated styles and fills the
 * TabLayout and attaches TabPagerAdapter. It links the two widgets with PageChangeListener and
 * TabPageChangeListener2, so either can drive the other. Each new page receives the screen key and
 * its tab position as TYPE, and the pager leaves a PagerCallback in the list fragment's companion
 * field. The view model is taken from the activity, so it is the same instance the list pages use.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.TabPagerBinding2
import app.callback.ListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.AirconExtensionViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

class AirconExtensionPagerFragment : BaseFragment() {
    companion object {
        const val defaultTab = 0
    }


    lateinit var key: String
    lateinit var viewModel: AirconExtensionViewModel
    lateinit var viewBinding: TabPagerBinding2
    private var backStackListener: ChildFragmentFlusher? = null

    /**
     * Stores the activity-scoped instance in viewModel as a side effect, and throws when no
     * activity is attached.
     */
    override fun getViewModel(): ViewModel =
        (activity?.let { ViewModelProvider(it).get(AirconExtensionViewModel::class.java) }
            ?: throw Exception("Invalid Activity")).also { viewModel = it }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity().application as App)
            .component
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentManager = childFragmentManager
        // On restore, queued child transactions run before inflation, so restored pages are
        // attached first.
        if (null != savedInstanceState) {
            fragmentManager.executePendingTransactions()
        }

        (activity?.let { ViewModelProvider(it).get(AirconExtensionViewModel::class.java) }
            ?: throw Exception("Invalid Activity")).also {
            viewModel = it
        }
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pager, container, false)
        return viewBinding.root
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is applied again each time this screen returns
        // to the foreground.
        val title = getString(R.string.facility_aircon_extension)
        setMenuBar(
            0,
            title,
            1,
            7
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        arguments?.run {
            // key must be set here, before the adapter is attached below, because getItem reads it
            // when pages are created.
            key = getString("SCREEN_KEY") as String
            this.getInt("FRAME")
        }
        // The indicator and the selected tab text share one colour. Unselected text uses the grey
        // passed first.
        viewBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#b16533"))
        viewBinding.tabLayout.setTabTextColors(
            Color.parseColor("#969798"),
            Color.parseColor("#b16533")
        )
        // Tabs are added in order so a tab index equals its page position: 0 is my booking and 1
        // is history. These match the TYPE values passed by getItem.
        viewBinding.tabLayout.addTab(
            viewBinding.tabLayout.newTab().setText(getString(R.string.my_booking))
        )
        viewBinding.tabLayout.addTab(
            viewBinding.tabLayout.newTab().setText(getString(R.string.history))
        )
        val fragmentManager = childFragmentManager
        val adapter = this.TabPagerAdapter(fragmentManager)
        viewBinding.viewPager.addOnPageChangeListener(PageChangeListener(this))
        viewBinding.viewPager.adapter = adapter

        viewBinding.tabLayout.addOnTabSelectedListener(TabPageChangeListener2(this))
        backStackListener = ChildFragmentFlusher(
            this
        ).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Wraps the pager fragment. An instance is stored in
     * AirconExtensionListFragment.pendingCallback for each newly created page.
     */
    class PagerCallback(private val listingsFragment: AirconExtensionPagerFragment) :
        ListCallback

    /**
     * Inner so that getItem can read key. FragmentPagerAdapter calls getItem only when a
     * position's fragment is not already in the child fragment manager. Existing pages are
     * therefore reused, and the companion callback is overwritten only when a page is newly
     * created.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {

            val pagerCallback = PagerCallback(this@AirconExtensionPagerFragment)
            val listFragment = AirconExtensionListFragment().apply {
                arguments = Bundle().apply {
                    putString("SCREEN_KEY", key)
                    putInt("TYPE", position)
                }
            }
            AirconExtensionListFragment.pendingCallback = pagerCallback
            return listFragment
        }

        override fun getCount(): Int {
            // Must equal the number of tabs added in onViewCreated, or tabs and pages fall out of
            // step.
            return 2
        }

    }
}
