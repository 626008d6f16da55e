/*
 * Turns the fragment's swipe-to-refresh on only when the list shows its first row fully at the
 * top, so a pull gesture mid-list scrolls instead of refreshing.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Enables swipe-to-refresh only while the list is scrolled to the top.
 */
class SwipeRefreshScrollListener2(val fragment: CommunityPostListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val topRowVerticalPosition = if (recyclerView.childCount == 0)
            0
        else
            recyclerView.getChildAt(0).top
        // Example: a first child at adapter position 0 with top -12 disables refresh; an empty
        // list enables it.
        fragment.viewBinding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }
}
