/*
 * Keeps the report pager's tab indicator in step with swipes. setScrollPosition moves the
 * indicator and updates the selected text without selecting the tab, so TabSelectionListener is
 * not called back.
 */
package app.ui

import androidx.viewpager.widget.ViewPager

class TabPageChangeListener(private val reportPagerFragment: ReportPagerFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        reportPagerFragment.viewBinding.tabLayout.setScrollPosition(position, 0f, true)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
