/*
 * Reloads DefectReportSubmitFragment's defect report details each time its swipe-refresh is
 * pulled.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshRefreshListener(private val fragment: DefectReportSubmitFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.fetchDefectReportDetails()
    }
}
