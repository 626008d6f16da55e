/*
 * Keeps BookingTabsFragment's tab indicator in step with the ViewPager: selecting a page scrolls
 * the tab strip to that index with zero offset, and scroll events are ignored.
 */
package app.ui

import androidx.viewpager.widget.ViewPager

class PageChangeListener2(
    private val owner: BookingTabsFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(id: Int) {}

    override fun onPageSelected(id: Int) {

        owner.viewBinding.tabLayout.setScrollPosition(id, 0F, true, true)
    }
}
