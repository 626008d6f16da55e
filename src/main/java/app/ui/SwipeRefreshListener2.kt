/*
 * Reloads the fault report list by calling loadFaultReports each time the user pulls down to
 * refresh.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener2(private val faultReportListFragment: FaultReportListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        faultReportListFragment.loadFaultReports()
    }
}
