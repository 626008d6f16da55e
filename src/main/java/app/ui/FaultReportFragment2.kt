/*
 * Hosts a fault-report screen with Open and Closed tabs over a ViewPager. onViewCreated reads the
 * screen key first, then styles and fills the tabs, attaches the page and tab listeners, sets the
 * adapter, and registers a back-stack listener on childFragmentManager that onDestroyView removes.
 * Each page is a FaultReportListFragment2 built from the key and its position, so the key must be
 * set before the pager requests pages.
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
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.TabPagerBinding2
import app.callback.ListCallback as FaultListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.FaultReportViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

class FaultReportFragment2 : BaseFragment() {

    /**
     * Set from SCREEN_KEY in onViewCreated. getItem reads it, so a fragment created without
     * arguments throws UninitializedPropertyAccessException when a page is built.
     */
    lateinit var key: String
    lateinit var viewBinding: TabPagerBinding2
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * Builds a new FaultReportViewModel on every call, since the factory's create does not consult
     * a ViewModelStore.
     */
    override fun getViewModel(): ViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(FaultReportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        val app = requireActivity().application as App
        val component = app.component

        val faultReportViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(FaultReportViewModel::class.java)

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager, container, false) as TabPagerBinding2

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the menu bar title is set again whenever this fragment returns
        // to the foreground.
        setMenuBar(0, getString(R.string.fault_report), 1, 7)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            key = it.getString("SCREEN_KEY") as String
            it.getInt("FRAME")
        }

        viewBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#4C6D5D"))
        // The first color is for unselected tab text and the second for the selected tab, which
        // matches the indicator color.
        viewBinding.tabLayout.setTabTextColors(Color.parseColor("#969798"), Color.parseColor("#4C6D5D"))

        viewBinding.tabLayout.addTab(
            viewBinding.tabLayout.newTab().setText(getString(R.string.open))
        )

        viewBinding.tabLayout.addTab(
            viewBinding.tabLayout.newTab().setText(getString(R.string.closed))
        )


        // Uses childFragmentManager, so the pages are children of this fragment and their state is
        // saved and restored with it.
        val pagerAdapter = FaultReportPagerAdapter(childFragmentManager)

        viewBinding.viewPager.addOnPageChangeListener(
            PageChangeScrollListener(this)
        )

        viewBinding.viewPager.adapter = pagerAdapter

        viewBinding.tabLayout.addOnTabSelectedListener(
            TabPageChangeListener3(this)
        )

        val listener = BackStackListener2(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(
            listener
        )

    }

    override fun onDestroyView() {
        // Detaching here is needed because childFragmentManager outlives the view, while
        // onViewCreated adds a new listener each time the view is created.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    inner class FaultReportPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            val screenKey = key
            val callback = object : FaultListCallback {}
            val fragment = FaultReportListFragment2().apply {
                arguments = Bundle().apply {
                    putString("SCREEN_KEY", screenKey)
                    // TYPE is the page index: 0 for the Open tab and 1 for Closed, matching the
                    // order in which the tabs were added.
                    putInt("TYPE", position)
                }
            }
            // listCallback is shared companion state, so each newly built page overwrites the
            // callback set for the previous one.
            FaultReportListFragment2.listCallback = callback
            return fragment
        }

    }

}
