/*
 * Keeps the owner's tab strip in step with a ViewPager: each page selection moves the tab
 * indicator to that position, while the scroll callbacks do nothing.
 */
package app.ui

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val owner: AirconExtensionPagerFragment): ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(value: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            owner.viewBinding.tabLayout.setScrollPosition(position, 0f, true, true)
        }
    }
