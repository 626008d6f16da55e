package app.ui

import com.google.android.material.tabs.TabLayout

class TabPageChangeListener3(private val fragment: FaultReportFragment2) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Selecting or reselecting a tab moves viewPager to its position. A null tab throws.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val toolbar = fragment.viewBinding
        val position = tab!!.position
        toolbar.viewPager.setCurrentItem(position)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val toolbar = fragment.viewBinding
        val position = tab!!.position
        toolbar.viewPager.setCurrentItem(position)
    }


}
