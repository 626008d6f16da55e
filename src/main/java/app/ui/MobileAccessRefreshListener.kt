package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh of the mobile-access tab reloads its access groups. */
class MobileAccessRefreshListener(private val fragment: MobileAccessFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshMobileAccessGroups()
    }
}
