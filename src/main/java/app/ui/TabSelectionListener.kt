/*
 * Turns tab taps on the report pager into page changes, and reselecting a tab sets the same page
 * again. The tab must be non-null, or the !! throws.
 */
package app.ui

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val reportPagerFragment: ReportPagerFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        reportPagerFragment.viewBinding.viewPager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {
        reportPagerFragment.viewBinding.viewPager.currentItem = tab!!.position
    }
}
