package app.ui

import androidx.viewpager.widget.ViewPager

class PagerPageChangeListener3(private val owner: CommunityPostFragment3) : ViewPager.OnPageChangeListener {


    /**
     * Only onPageSelected reacts: the position goes to the owner's tab layout with a zero offset.
     */
    override fun onPageSelected(position: Int) {
        owner.viewBinding.tabLayout.apply {
            setScrollPosition(position,0f,true,true)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
