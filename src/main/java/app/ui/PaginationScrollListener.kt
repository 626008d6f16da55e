/*
 * Drives paging for ShopDirectoryFragment's grid. When the base EndlessScrollListener asks for
 * more, it sets layoutReady, increments pendingLoad and calls loadShops. layoutReady also serves
 * as the loading flag that isLoading reports, and searchEnabled is reported as the last-page
 * signal.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    private val fragment: ShopDirectoryFragment,
    manager: GridLayoutManager
) : EndlessScrollListener(manager) {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun loadMoreItems() {
        fragment.apply {
            layoutReady = true
            pendingLoad++
            loadShops()
        }
    }

    override fun isLastPage(): Boolean {
        return fragment.searchEnabled
    }

    override fun isLoading(): Boolean {
        return fragment.layoutReady
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Scroll state changes are ignored.
    }
}
