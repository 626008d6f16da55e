/*
 * Hosts a two-tab season parking screen whose ViewPager pages are SeasonParkingFragment2 instances
 * that SeasonPagerAdapter builds from the screen key and tab position. onCreateView inflates the
 * binding. onViewCreated reads SCREEN_KEY, styles and adds the tabs, attaches the adapter, and
 * adds listeners that keep the pager and tabs in step, plus a back stack listener on the child
 * manager. onDestroyView unregisters that listener.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.TabPagerBinding2
import app.callback.ListCallback
import app.mobileaccess2.BaseFragment
import app.viewmodel.ApplicationViewModel2
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R

class SeasonParkingFragment3 : BaseFragment() {
    /**
     * Must be set before the adapter builds a page; without arguments it stays unset and getItem
     * throws.
     */
    lateinit var key: String
    lateinit var viewBinding: TabPagerBinding2
    /**
     * Held so onDestroyView can remove the exact listener added in onViewCreated.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Builds a new ApplicationViewModel2 on each call rather than one kept in a ViewModelStore.
     */
    override fun getViewModel(): ViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(ApplicationViewModel2::class.java) as ApplicationViewModel2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The back stack count is read on restore but not used
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val application = requireActivity().application as App

        application.component
        val viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(ApplicationViewModel2::class.java) as ApplicationViewModel2

        // The cast holds only while fragment_pager generates TabPagerBinding2. Pointing this at
        // another layout fails with ClassCastException.
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_pager, container, false
        ) as TabPagerBinding2
        return viewBinding.root
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(
            0, getString(R.string.season_parking_application),
            1, 7
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = this.arguments
        if (null != bundle) {
            // The cast throws if the bundle lacks a SCREEN_KEY string.
            this.key = bundle.getString("SCREEN_KEY") as String
        }

        // Init tabs
        viewBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#b16533"));
        viewBinding.tabLayout.setTabTextColors(Color.parseColor("#969798"), Color.parseColor("#b16533"));

        // Tabs are added in pager order: index 0 is my booking and 1 is history, matching the
        // positions passed to getItem.
        viewBinding.tabLayout.addTab(
            viewBinding.tabLayout.newTab().setText(
                getString(R.string.my_booking)
            )
        )
        viewBinding.tabLayout.addTab(
            viewBinding.tabLayout.newTab().setText(
                getString(R.string.history)
            )
        )


        // Set up the ViewPager with the sections adapter.
        val adapter = SeasonPagerAdapter(childFragmentManager)
        // The page listener and the tab listener together keep the tabs and pager on the same
        // index in both directions.
        viewBinding.viewPager.addOnPageChangeListener(PromotionPageListener(this))
        viewBinding.viewPager.setAdapter(adapter)
        viewBinding.tabLayout.addOnTabSelectedListener(TabPageChangeListener4(this))
        val listener = FragmentBackStackListener(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
    }

    /**
     * Pager adapter supplying the booking and history tab pages
     */
    inner class SeasonPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Must equal the number of tabs added in onViewCreated.
         */
        private val TAB_TOTAL = 2

        override fun getCount(): Int {
            return TAB_TOTAL
        }

        /**
         * Called by FragmentStatePagerAdapter whenever a page must be created, so each call builds
         * a fresh callback and page.
         */
        override fun getItem(position: Int): Fragment {
            val key = this@SeasonParkingFragment3.key
            val listCallback : SeasonPageCallback = SeasonPageCallback( this@SeasonParkingFragment3)
            // The position tells the page which tab it is: 0 for booking, 1 for history.
            val fragment = SeasonParkingFragment2.getInstance(key,position,listCallback)
            return fragment
        }

        /**
         * Implements ListCallback with no members of its own.
         */
        inner class SeasonPageCallback(fragment: SeasonParkingFragment3): ListCallback {

        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }


}
