/*
 * Keeps the tab strip of FaultReportFragment2 in step with its ViewPager by moving the tab
 * indicator to each newly selected page; scroll progress is ignored.
 */
package app.ui

import androidx.viewpager.widget.ViewPager

class PageChangeScrollListener(val owner: FaultReportFragment2) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        owner.viewBinding.tabLayout.setScrollPosition(position, 0.0F, true, true)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
