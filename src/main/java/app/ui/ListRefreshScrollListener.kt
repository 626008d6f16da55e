/*
 * Lets VehicleProfileListFragment's swipe-refresh act only while its list is scrolled fully to the
 * top, checked at each scroll.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

internal class ListRefreshScrollListener(private val vehicleProfileListFragment: VehicleProfileListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemPosition = recyclerView.childCount
        val margin = if (firstVisibleItemPosition == 0) {
            0
        } else recyclerView.getChildAt(0).top
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        val shouldSwipeRefresh = margin >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
        vehicleProfileListFragment.viewBinding.swipeRefresh.isEnabled = shouldSwipeRefresh

    }

    /**
     * Scroll state changes are ignored; only onScrolled updates the flag.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
