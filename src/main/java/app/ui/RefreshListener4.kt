/*
 * On pull-to-refresh, resets currentView to 1 and clears loading before asking the fragment to
 * reload its notifications.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener4(private val fragment: NotificationListFragment) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        fragment.currentView = 1
        fragment.loading = false
        fragment.loadNotifications()// refreshes list
    }

}
