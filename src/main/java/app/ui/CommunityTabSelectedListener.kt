/*
 * Keeps the fragment's view pager in step with its tabs: selecting or reselecting a tab moves the
 * pager to that tab's position.
 */
package app.ui

import com.google.android.material.tabs.TabLayout

class CommunityTabSelectedListener(private val fragment: CommunityPostFragment3) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here because of the !!.
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }
}
