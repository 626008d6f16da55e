/*
 * Lets FaultReportListFragment2's swipe-to-refresh work only while the list sits at its top, so
 * pulling down partway through the list scrolls it instead.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class SwipeRefreshScrollListener(
    private val fragment: FaultReportListFragment2
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.apply {
            val topRowVerticalPosition = if (recyclerView.childCount == 0)
                0 else recyclerView.getChildAt(0).top
            // The test passes for an empty list, or when the first child's top is at 0 or more and
            // its adapter position is at most 0. A row scrolled up by 25px has top -25, which
            // switches refresh off.
            viewBinding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0 &&
                (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Scroll state changes are ignored.
    }

}
