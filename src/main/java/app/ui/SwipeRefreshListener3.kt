/*
 * Forwards each swipe-refresh gesture to the complimentary parking fragment it holds, which does
 * the loading.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh reloads the complimentary parking tickets. */
class SwipeRefreshListener3(private val fragment: ComplimentaryParkingFragment3) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadTickets()
    }
}
