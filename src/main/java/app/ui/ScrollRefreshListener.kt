/*
 * Allows the fault report list's pull-to-refresh only at the top of the list. It is enabled when
 * the list is empty, or when the first child is at adapter position 0 or below with its top at
 * least 0. A row scrolled even 1 px up disables it.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class ScrollRefreshListener(private val faultReportListFragment: FaultReportListFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val top = if ((recyclerView.childCount
                    == 0)
        ) 0 else recyclerView.getChildAt(0).top
        faultReportListFragment.viewBinding.swipeRefresh.isEnabled = top >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
    }
}
