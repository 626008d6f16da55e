/*
 * Reloads the season parking fragment's vehicles each time the user pulls the list to refresh.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshHandler(private val fragment: SeasonParkingFragment2) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadVehicles()
    }
}
