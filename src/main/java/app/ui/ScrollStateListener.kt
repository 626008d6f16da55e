/*
 * Enables the owner's swipe-to-refresh only while the list rests at its very top, and rechecks
 * this on every scroll.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(private val owner: DefectReportListFragment): RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With the first child at adapter position 0 and top 0, refresh is enabled. If its top
            // is -12, refresh is disabled. An empty list enables it.
            val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
            owner.viewBinding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0 &&
                (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
        }
    }
