package app.ui

import androidx.viewpager.widget.ViewPager

class PagerPageChangeListener2(private val fragment: FacilityDefectTabsFragment) : ViewPager.OnPageChangeListener {
    /**
     * Left empty, so the tab strip does not track partial swipe offsets.
     */
    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

    }

    override fun onPageSelected(i: Int) {
        // keep the tab strip in step with the pager
        fragment.viewBinding.tabLayout.setScrollPosition(i, 0.0f, true, true)
    }

    override fun onPageScrollStateChanged(i: Int) {
    }
}
