/*
 * Keeps VisitorTabsFragment's tab strip in step with its ViewPager by moving the tabs to each
 * newly selected page.
 */
package app.ui

import androidx.viewpager.widget.ViewPager

class PagerPageChangeListener(private val visitorTabsFragment: VisitorTabsFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // An offset of 0F puts the position exactly on the selected tab.
        visitorTabsFragment.viewBinding.tabLayout.setScrollPosition(position, 0F, true, true)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
