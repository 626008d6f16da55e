package app.ui

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val owner: AirconExtensionPagerFragment): ViewPager.j_2 {
        override fun b(value: Int) {

        }

        override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * This is the only callback with an effect. It always passes offset 0f, whatever the
         * scroll progress.
         */
        override fun c(position: Int) {
            owner.viewBinding.tabLayout.setScrollPosition(position, 0f, true, true)
        }
    }
