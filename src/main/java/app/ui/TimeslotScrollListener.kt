/*
 * Drives paging and pull-to-refresh for NotificationListFragment's list. When the end is reached,
 * it marks the fragment as loading, moves its page counter on and loads more notifications. While
 * the list scrolls, it turns on the refresh layout only at the top.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TimeslotScrollListener(
    private val fragment: NotificationListFragment,
    layoutManager: LinearLayoutManager
) :
    EndlessScrollListener(layoutManager) {

    /**
     * The loading flag is set before the load starts, and isLoading reports it back to the base
     * listener.
     */
    override fun onLoadMore() {
        fragment.loading = true
        fragment.currentView++
        fragment.loadNotifications()
    }

    override fun isViewCreated(): Boolean = fragment.viewCreated

    override fun isLoading(): Boolean = fragment.loading

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Refresh is allowed when the list is empty, or when the first row's top is at zero or
        // below it and that row is adapter position 0 or less.
        val topRowVerticalPosition =
            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        fragment.viewBinding.refreshLayout.isEnabled = topRowVerticalPosition >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
