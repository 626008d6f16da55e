/*
 * On a swipe refresh, hides the refresh spinner at once and has CircularFragment reload its
 * circulars.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ListRefreshListener(private val fragment: CircularFragment) : SwipeRefreshLayout.OnRefreshListener {


    override fun onRefresh() {
        fragment.viewBinding.refreshLayout.setRefreshing(false)
        fragment.loadCirculars()
    }



}
