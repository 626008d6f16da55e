package app.ui

import com.google.android.material.tabs.TabLayout

/**
 * Keeps the view pager in step with the tab bar. Selecting or reselecting a tab moves the pager to
 * the page with the same index.
 */
internal class ViewPagerTabListener(
    private val fragment: VisitorTabsFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Set the corresponding page when a tab is selected

        fragment.viewBinding.viewPager.apply {
            currentItem = tab!!.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Handle tab unselected logic (optional)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.apply {
            currentItem = tab!!.position
        }
    }

}
