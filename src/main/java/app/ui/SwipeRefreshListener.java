/*
 * Pull-to-refresh handler that reloads the community posts by calling loadPosts on its
 * CommunityPostFragment owner each time the SwipeRefreshLayout reports a refresh gesture.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ListCallback;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommunityPostFragment owner;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CommunityPostFragment communityPostFragment = this.owner;
        ListCallback listCallback = CommunityPostFragment.sharedState;
        communityPostFragment.loadPosts();
    }

    public SwipeRefreshListener(CommunityPostFragment communityPostFragment) {
        this.owner = communityPostFragment;
    }
}
