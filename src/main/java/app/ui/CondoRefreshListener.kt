/*
 * Refreshes vehicle profiles on a swipe-to-refresh by calling the fragment's fetchVehicleProfiles.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CondoRefreshListener(private val fragment: VehicleProfileListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.fetchVehicleProfiles()
    }
}
