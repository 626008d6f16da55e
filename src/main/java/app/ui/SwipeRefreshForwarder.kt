/*
 * Refresh listener that calls the owner's fetchDefectReports each time the user pulls to refresh.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshForwarder(private val owner: DefectReportListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.fetchDefectReports()
    }

}
