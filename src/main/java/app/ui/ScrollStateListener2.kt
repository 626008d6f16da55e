/*
 * Turns pull-to-refresh on or off as the list scrolls.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener2(val fragment: FacilityBookingFragment2) : RecyclerView.OnScrollListener() {

    // Pull-to-refresh is only allowed while the list is scrolled to the top
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The top offset of the first attached child, taken as 0 for an empty list.
        val firstByte = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        // Refresh is enabled only when that child is not cut off above and sits at adapter
        // position 0 or below.
        fragment.viewBinding.swipeRefresh.isEnabled = firstByte >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
