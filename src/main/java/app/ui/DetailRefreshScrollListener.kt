/*
 * Turns pull-to-refresh on AirconExtensionListFragment on or off at every scroll event, depending
 * on whether the list is at the top.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class DetailRefreshScrollListener(private val fragment: AirconExtensionListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemPosition = recyclerView.childCount
        val margin = if (firstVisibleItemPosition == 0) {
            0
        } else {
            // Example: a first child at adapter position 3 gives -1, and one at position 0 with
            // top -20 gives -20, so both disable refresh.
            if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 0) -1 else recyclerView.getChildAt(0).top
        }
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        fragment.viewBinding.swipeRefresh.isEnabled = margin >= 0
    }
}
