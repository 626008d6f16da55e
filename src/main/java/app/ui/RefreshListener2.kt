/*
 * Reloads the visitor list of InviteVisitorsFragment when the user pulls to refresh.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener2(
    private val fragment: InviteVisitorsFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.loadVisitors()
    }

}
