package app.ui

import androidx.recyclerview.widget.RecyclerView

class VisitorScrollListener(val fragment: InviteEventListFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // refresh is only allowed while the first row sits at the top of the list
            val isVisitorsListScrolledToTop = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
            // getChildAt(0) is the first attached child, not necessarily adapter position 0. A top
            // of zero or more means that child is not cut off.
            fragment.viewBinding.refreshLayout.isEnabled = isVisitorsListScrolledToTop >= 0 &&
                (recyclerView.childCount == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) <= 0)
         }
     }
