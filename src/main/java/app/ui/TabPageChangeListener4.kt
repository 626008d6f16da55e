/*
 * Keeps a SeasonParkingFragment3 view pager in step with its tabs: selecting or reselecting a tab
 * moves the pager to that tab's position.
 */
package app.ui

import com.google.android.material.tabs.TabLayout

class TabPageChangeListener4(val fragment: SeasonParkingFragment3) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }

}
