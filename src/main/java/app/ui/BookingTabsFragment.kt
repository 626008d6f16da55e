/*
 * Shows a two-tab facility booking screen where each ViewPager page is a FacilityBookingFragment2
 * that gets the screen key and its tab index as "TYPE". The view model comes from the activity's
 * ViewModelProvider, so fragments of the same activity share one instance. onViewCreated reads key
 * from the arguments before the pager adapter can ask for pages, because getItem puts key into
 * each page's bundle. Selecting a tab moves the pager to that tab's index, and a back-stack
 * listener on the child fragment manager is replaced each time the view is created.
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
import androidx.viewpager.widget.ViewPager
import app.callback.ListCallback
import app.databinding.TabPagerBinding2
import app.mobileaccess2.BaseFragment
import app.viewmodel.FacilityBookingViewModel
import com.google.android.material.tabs.TabLayout
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

class BookingTabsFragment : BaseFragment() {

    lateinit var key: String

    lateinit var viewBinding: TabPagerBinding2

    lateinit var viewModel: FacilityBookingViewModel

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        @JvmField val DEFAULT_TAB = 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.facility_booking), 1, 7)
    }

    override fun getViewModel(): ViewModel {
        // This throws when the fragment has no activity.
        viewModel = activity?.let { ViewModelProvider(it).get(FacilityBookingViewModel::class.java) } ?: throw Exception("Invalid Activity")
        return viewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        if (savedInstanceState != null) {
            // On restore, pending child transactions are flushed before the view is built.
            childFragmentManager.executePendingTransactions()
        }
        val wsApplication = requireActivity().application as App
        wsApplication.component

        viewModel = activity?.let {
            ViewModelProvider(it).get(FacilityBookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")


        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager, container, false)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var frame = -1
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The lateinit key is set here and later read by getItem. A missing SCREEN_KEY fails
            // at this cast instead.
            key = it.getString("SCREEN_KEY") as String
            frame = it.getInt("FRAME")
        }

        viewBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#b16533"))
        viewBinding.tabLayout.setTabTextColors(Color.parseColor("#969798"), Color.parseColor("#b16533"))

        viewBinding.tabLayout.apply {
            // tabCount is read before each add, so only the first tab is selected: 0 == 0 gives
            // true for "my booking", then 1 == 0 gives false for "history".
            addTab(newTab().also { it.text = (getString(R.string.my_booking)) }, tabCount == 0)
            addTab(newTab().also { it.text = getString(R.string.history) }, tabCount == 0)
        }

        // Create an adapter that knows which fragment should be shown on each page
        val tabsPagerAdapter = TabsPagerAdapter(childFragmentManager)

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        viewBinding.viewPager.adapter = tabsPagerAdapter

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Tab positions match pager indices because both hold two entries in the same
                    // order.
                    viewBinding.viewPager.currentItem = tab.position
                }
            }
        })

        // Any earlier listener is removed first, so a repeated onViewCreated leaves only one
        // registered.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = PendingFragmentAction(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    private inner class TabsPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {

        /**
         * i is 0 or 1, and it is passed on as TYPE. FragmentPagerAdapter calls this only for pages
         * the child manager does not already hold.
         */
        override fun getItem(i: Int): Fragment {
            val fragment = FacilityBookingFragment2()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", key)
            bundle.putInt("TYPE", i)
            fragment.arguments = bundle
            // The static dispatcher is replaced with an empty ListCallback object each time a page
            // is created.
            FacilityBookingFragment2.itemClickDispatcher = object : ListCallback {
            }
            return fragment
        }

        override fun getCount(): Int {
            // Must stay equal to the number of tabs added in onViewCreated.
            return 2
        }

    }
}
