package app.ui

import androidx.recyclerview.widget.RecyclerView

/** Pull-to-refresh of the season-parking vehicle list is allowed only while the list is at its top. */
class ScrollRefreshListener2(private val fragment: SeasonParkingFragment2) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val top = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        fragment.binding.swipeRefresh.isEnabled = top >= 0 &&
            (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
    }
}
