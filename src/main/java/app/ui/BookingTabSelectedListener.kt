/*
 * Mirrors tab taps onto the fragment's ViewPager: selecting or reselecting a tab sets the pager's
 * current page to that tab's position.
 */
package app.ui

import com.google.android.material.tabs.TabLayout

class BookingTabSelectedListener(private val fragment: BookingTabsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }
}
