/*
 * On swipe-to-refresh, resets the deals fragment's scroll position to zero and reloads its
 * categories.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PromotionRefreshListener(
  private val dealsFragment: DealsFragment
) : SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    dealsFragment.scrollPosition = 0
    dealsFragment.loadCategories()
  }
}
