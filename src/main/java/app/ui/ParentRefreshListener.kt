/*
 * Reloads aircon extension requests on a swipe-to-refresh by calling loadRequests.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ParentRefreshListener(private val fragment: AirconExtensionListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadRequests()
    }
}
