package app.ui

import androidx.viewpager.widget.ViewPager

class PagerPageChangeListener3(private val owner: CommunityPostFragment3) : ViewPager.j_2 {


    /**
     * Only c reacts: the position goes to the owner's tab layout with a zero offset.
     */
    override fun c(position: Int) {
        owner.viewBinding.tabLayout.apply {
            m(position,0f,true,true)
        }
    }

    override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun b(state: Int) {

    }
}
