package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshRefreshListener(private val fragment: DefectReportSubmitFragment2) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Every pull-to-refresh reloads the defect report details.
     */
    override fun onRefresh() {
        fragment.fetchDefectReportDetails()
    }
}
