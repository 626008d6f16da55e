package app.ui

import com.google.android.material.tabs.TabLayout

/**
 * Selecting or reselecting a tab moves the pager to its position; unselecting does nothing. The tab must not be null.
 */
class TabPageChangeListener2(private val owner: AirconExtensionPagerFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        owner.viewBinding.viewPager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        owner.viewBinding.viewPager.currentItem = tab!!.position
    }
}
