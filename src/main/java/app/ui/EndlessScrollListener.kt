package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pagination: when the list is scrolled to its last item while nothing is loading and the last
 * page is not reached, the next page is asked for (onLoadMore, which by default is loadMoreItems).
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager?) : RecyclerView.OnScrollListener() {

    abstract fun isLoading(): Boolean

    open fun isLastPage(): Boolean = false

    /** True while the first page of a freshly created view is still loading: no paging then. */
    open fun isViewCreated(): Boolean = false

    open fun loadMoreItems() {}

    open fun onLoadMore() = loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = layoutManager ?: return
        val visibleItemCount = manager.childCount
        val totalItemCount = manager.itemCount
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        if (!isViewCreated() && !isLoading() && !isLastPage()) {
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                onLoadMore()
            }
        }
    }
}
