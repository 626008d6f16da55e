/*
 * Reloads the community post list whenever the user pulls to refresh.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val owner: CommunityPostListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.fetchPosts()
    }
}
