package app.ui

import com.google.android.material.tabs.TabLayout

class TabPagerSync (private val host : FacilityDefectTabsFragment ) : TabLayout.OnTabSelectedListener {

        /**
         * Selecting or reselecting a tab points the pager at its position. A null tab throws.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            host.viewBinding.viewPager.currentItem = tab!!.position

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            host.viewBinding.viewPager.currentItem = tab!!.position
        }

}
