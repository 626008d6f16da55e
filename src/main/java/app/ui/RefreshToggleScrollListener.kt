/*
 * Enables ComplimentaryParkingFragment3's swipe-to-refresh only while its list is scrolled to the
 * very top, so a pull in mid-list scrolls instead of refreshing.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class RefreshToggleScrollListener(private val fragment: ComplimentaryParkingFragment3) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.apply {
            val topRowVerticalPosition = if (recyclerView.childCount == 0)
                0 else recyclerView.getChildAt(0).top
            // The list counts as at the top when it is empty, or when its first attached child is
            // at adapter position 0 (or -1) with its top edge not above the list. For example,
            // after scrolling 10px the top is -10, so refresh is disabled.
            viewBinding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0 &&
                (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Scroll state changes are ignored.
    }

}
