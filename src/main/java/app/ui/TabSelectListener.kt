package app.ui

import com.google.android.material.tabs.TabLayout

/** Tabs of the community-post pager: selecting (or reselecting) a tab shows its page. */
class TabSelectListener(private val fragment: CommunityPostFragment3) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.viewBinding.viewPager.currentItem = tab!!.position
    }
}
