/*
 * Enables the fragment's swipe-to-refresh only while the list is scrolled to its very top.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class ListScrollListener(private val fragment: DefectReportSubmitFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val topRowVerticalPosition=
            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        // For example, a first visible child at adapter position 0 with top 0 enables refresh. A
        // top of -12 or a position of 3 disables it. An empty list enables it.
        fragment.viewBinding.swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }
}
