/*
 * Bridges the swipe-to-refresh gesture to the booking fragment, which reloads its bookings each
 * time the user pulls down.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener3(private val fragment: FacilityBookingFragment2): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadBookings()
    }
}
