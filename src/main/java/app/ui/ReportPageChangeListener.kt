package app.ui

import androidx.viewpager.widget.ViewPager

/** Pages of the report pager: the tab strip follows the selected page. */
class ReportPageChangeListener(private val fragment: ReportPagerFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        fragment.viewBinding.tabLayout.setScrollPosition(position, 0F, true, true)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
