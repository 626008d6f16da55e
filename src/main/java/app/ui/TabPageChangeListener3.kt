package app.ui

import com.google.android.material.tabs.TabLayout

class TabPageChangeListener3(private val fragment: FaultReportFragment2) : TabLayout.d_2 {
    override fun b(tab: TabLayout.g_2?) {

    }

    /**
     * a and c both move viewPager to the tab's d index. A null tab throws.
     */
    override fun a(tab: TabLayout.g_2?) {
        val toolbar = fragment.viewBinding
        val position = tab!!.d
        toolbar.viewPager.setCurrentItem(position)
    }

    override fun c(tab: TabLayout.g_2?) {
        val toolbar = fragment.viewBinding
        val position = tab!!.d
        toolbar.viewPager.setCurrentItem(position)
    }


}
