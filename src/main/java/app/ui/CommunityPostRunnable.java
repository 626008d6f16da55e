/*
 * Runs one of two deferred actions on a CommunityPostDetailFragment, chosen by the code given at
 * construction. Code 0 shows the progress bar and, when a user is present, sends a cancel request
 * for the current post, then routes the reply through a fresh MutableLiveData back to the
 * fragment. Any other code performs a back press on the fragment.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.jalletia.woodsquare.model.CommunityPost;

import kotlin.jvm.internal.Intrinsics;
import app.mobileaccess2.BaseFragment;
import app.viewmodel.CommunityPostResponseCallback;
import app.viewmodel.CommunityPostViewModel;

public final class CommunityPostRunnable implements Runnable {
    public final int kind;
    public final CommunityPostDetailFragment owner;

    public CommunityPostRunnable(CommunityPostDetailFragment communityPostDetailFragment, int i) {
        this.kind = i;
        this.owner = communityPostDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind is final, so an instance takes the same branch every time it is run.
        switch (this.kind) {
            case 0:
                CommunityPostDetailFragment communityPostDetailFragment = this.owner;
                Intrinsics.checkNotNullParameter(communityPostDetailFragment, "this$0");
                communityPostDetailFragment.showProgressBar();
                if (communityPostDetailFragment.getUser() != null) {
                    CommunityPostViewModel communityPostViewModel = communityPostDetailFragment.viewModel;
                    if (communityPostViewModel == null) {
                        // throwUninitializedPropertyAccessException always throws when viewModel
                        // was never set, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CommunityPost communityPost = communityPostDetailFragment.post;
                    Long id = communityPost == null ? null : communityPost.getId();
                    // Throws if post is null or has no id, so the request is built only for a
                    // loaded post.
                    Intrinsics.checkNotNull(id);
                    long longValue = id.longValue();
                    JsonObject jsonObject = new JsonObject();
                    MutableLiveData liveData = new MutableLiveData<>();
                    // The reply arrives later through CommunityPostResponseCallback, which is
                    // handed this liveData and the view model; run returns before it comes back.
                    communityPostViewModel.getApiService().cancelCommunityTopic(19L, longValue, jsonObject).enqueue(new CommunityPostResponseCallback(liveData, communityPostViewModel));
                    // Using the fragment as lifecycle owner removes ResultObserver2 automatically
                    // when the fragment is destroyed.
                    liveData.observe(communityPostDetailFragment, new ResultObserver2(communityPostDetailFragment));
                    return;
                }
                return;
            // Every code other than 0 lands here.
            default:
                BaseFragment baseFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.onBackPressed();
                return;
        }
    }
}
