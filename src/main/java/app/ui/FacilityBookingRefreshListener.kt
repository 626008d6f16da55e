/*
 * Forwards each swipe-refresh gesture to the fault-report list fragment it holds, which does the
 * loading.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh reloads the fault reports. */
class FacilityBookingRefreshListener(private val fragment: FaultReportListFragment2) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadFaultReports()
    }
}
