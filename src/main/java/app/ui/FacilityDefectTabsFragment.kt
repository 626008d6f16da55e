/*
 * Hosts a two-tab pager of facility defect reports. The binding is inflated in onCreateView, and
 * onViewCreated then reads the screen key from the arguments and adds an Active tab and a History
 * tab to the tab layout. It also gives the view pager a state adapter whose pages are
 * DefectReportListFragment instances for that key. Tabs and pages are linked through a page-change
 * listener and a tab-selected listener that both receive this fragment, and a back-stack listener
 * on the child fragment manager is added in onViewCreated and removed in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

import app.databinding.TabPagerBinding2
import app.mobileaccess2.BaseFragment
import app.viewmodel.DefectReportingViewModel

class FacilityDefectTabsFragment : BaseFragment() {


    /**
     * Assigned in onCreateView and read in onViewCreated. Any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: TabPagerBinding2

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Set only from the SCREEN_KEY argument in onViewCreated. The adapter reads it each time it
     * builds a page, so it must be set before the pager asks for pages.
     */
    lateinit var key: String

    /**
     * Each call builds a fresh DefectReportingViewModel through the factory's create method, which
     * does not keep it in a ViewModelStore, so two calls give two separate instances.
     */
    override fun getViewModel(): ViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(DefectReportingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }


        (requireActivity().application as App).component
        val viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(DefectReportingViewModel::class.java)
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pager, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(
            0,
            getString(R.string.facility_defect_reporting), 1,
            7
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments
        var frame = 0

        arguments?.let {
            // The !! throws if the bundle has no SCREEN_KEY string, so callers must always supply
            // it.
            key = it.getString("SCREEN_KEY")!!
            frame = it.getInt("FRAME")
        }

        with( viewBinding.tabLayout) {
            val tab = newTab()
            tab.setText(getString(R.string.active));
            // Only the first tab added is selected: here tabCount is 0, so Active is selected,
            // while History below is added when tabCount is 1 and stays unselected.
            addTab(tab, tabCount == 0)
        }

        with( viewBinding.tabLayout) {
            val tab = newTab()
            tab.setText(getString(R.string.history));
            addTab(tab, tabCount == 0)
        }
        // Init child fragments and view pager
        val adapter = TabPagerAdapter(childFragmentManager)

        viewBinding.viewPager.addOnPageChangeListener(PagerPageChangeListener2(this@FacilityDefectTabsFragment))
        viewBinding.apply {
            viewPager.adapter = adapter

            tabLayout.addOnTabSelectedListener(TabPagerSync(this@FacilityDefectTabsFragment))

        }
        // A new listener is registered every time the view is created. onDestroyView removes it so
        // that listeners do not pile up when the view is recreated while the fragment lives on.
        val listener = ChildFragmentFlusher(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)

    }




    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * FragmentStatePagerAdapter saves and destroys pages that leave the screen and rebuilds them
     * through getItem, so getItem must return a new fragment on every call.
     */
    inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            // Must match the two tabs added in onViewCreated so that each tab has a page.
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 pairs with the Active tab and 1 with History, and the position is passed
            // on together with the screen key.
            return DefectReportListFragment.newInstance(
                key,
                position
            )
        }
    }


}
