/*
 * Hosts a two-tab pager whose pages are ComplimentaryParkingFragment3 instances built from the
 * screen key in the arguments. onCreateView inflates the binding. onViewCreated reads the
 * arguments, adds the issued and history tabs, attaches the adapter and the listeners that connect
 * this fragment to tab and page changes, and registers a back-stack listener that onDestroyView
 * removes.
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
import androidx.lifecycle.ViewModelProvider
import app.databinding.TabPagerBinding2
import app.mobileaccess2.BaseFragment
import app.viewmodel.FaultReportViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

class ReportPagerFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var backStackListener: ReportBackStackListener? = null

    override fun getViewModel(): FaultReportViewModel =
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(FaultReportViewModel::class.java)

    lateinit var viewBinding: TabPagerBinding2

    /**
     * Set from SCREEN_KEY in onViewCreated and read by the adapter for every page, so pages can
     * only be created once the arguments carry that key.
     */
    lateinit var key: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).getComponent()
        val reportViewModel = getViewModel()

        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_pager, container, false
        )

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        setMenuBar(0, getString(R.string.facility_complimentary_parking), 1, 7)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var frame = 0
        arguments?.let {
            key = it.getString("SCREEN_KEY")!!
            frame = it.getInt("FRAME")
        }
        // Tabs are added as issued, then history, which match adapter positions 0 and 1.
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(getString(R.string.issued)))
        viewBinding.tabLayout.addTab(
            viewBinding.tabLayout.newTab().setText(getString(R.string.history))
        )

        // Using childFragmentManager makes the pages children of this fragment, so they are saved
        // and restored along with it.
        val pagerAdapter = ReportPagerAdapter(childFragmentManager)

        viewBinding.viewPager.addOnPageChangeListener(ReportPageChangeListener(this))

        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))

        // This listener stays registered until onDestroyView removes it.
        backStackListener = ReportBackStackListener(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * The page count is fixed at 2, and getItem passes the position through, so position 1 builds
     * the history page.
     */
    internal inner class ReportPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return ComplimentaryParkingFragment3.newInstance(key, position)
        }
    }
}
