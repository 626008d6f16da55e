/*
 * Keeps the tab strip in step with the pager: each selected page moves the tab indicator and the
 * selected tab to that position, and scroll callbacks do nothing.
 */
package app.ui

import androidx.viewpager.widget.ViewPager

class PromotionPageListener(
  private val dealsFragment: SeasonParkingFragment3
) : ViewPager.OnPageChangeListener {
  override fun onPageSelected(position: Int) {
    dealsFragment.viewBinding.tabLayout.setScrollPosition(position, 0F, true, true);
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  override fun onPageScrollStateChanged(position: Int) {
  }
}
