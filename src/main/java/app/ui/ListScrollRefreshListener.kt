/*
 * Enables pull-to-refresh on the community post list only at its very top. That means an empty
 * list, or a first row at adapter position 0 or below whose top is not above the list edge.
 * Scrolling 10 px into row 0 gives a top of -10 and disables it.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class ListScrollRefreshListener(private val communityPostFragment: CommunityPostFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItem = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        communityPostFragment.viewBinding.swipeRefresh.isEnabled = firstVisibleItem >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
    }

}
