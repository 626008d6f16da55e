/*
 * A pull-to-refresh gesture reloads the invite events of the owning InviteEventListFragment.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener4(
    private val parent: InviteEventListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {

        parent.loadInviteEvents()
    }
}
