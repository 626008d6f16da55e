package app.ui

import com.google.android.material.tabs.TabLayout

class TabPagerSync (private val host : FacilityDefectTabsFragment ) : TabLayout.d_2 {

        /**
         * Both c and a point the pager at tab.d. A null tab throws.
         */
        override fun c(tab: TabLayout.g_2?) {
            host.viewBinding.viewPager.currentItem = tab!!.d

        }

        override fun b(tab: TabLayout.g_2?) {

        }

        override fun a(tab: TabLayout.g_2?) {
            host.viewBinding.viewPager.currentItem = tab!!.d
        }

}
