package app.ui

import com.google.android.material.tabs.TabLayout

/**
 * a and c move the pager to tab.d; b does nothing. The tab must not be null.
 */
class TabPageChangeListener2(private val owner: AirconExtensionPagerFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.Tab?) {
        owner.viewBinding.viewPager.currentItem = tab!!.d
    }

    override fun b(tab: TabLayout.Tab?) {

    }

    override fun c(tab: TabLayout.Tab?) {
        owner.viewBinding.viewPager.currentItem = tab!!.d
    }
}
