/*
 * Enables swipe-to-refresh only when the list is scrolled fully to its top.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

internal class ListScrollListener2(private val fragment: InviteVisitorsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val topRowVerticalPosition =
            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        // Enabled only if the first child's top is at or below 0 and its adapter position is at
        // most 0. With position 0 and top -20 the refresh is disabled; with top 0 it is enabled.
        // An empty list always enables it.
        fragment.viewBinding.refreshLayout.isEnabled = topRowVerticalPosition >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }
}
