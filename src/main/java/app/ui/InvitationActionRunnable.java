/*
 * Runnable actions for the visitor detail screen, picked by mode. Mode 0 resends the current
 * invitation and mode 1 cancels it. Each call goes through the fragment's view model with a fresh
 * LiveData that InvitationObserver watches: mode 1 for a resend and mode 0 for a cancel. Both
 * requests use the user's first condo and first tenant, the fragment's eventId and the
 * invitation's id. Any other mode hides the progress bar and leaves the screen.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import app.databinding.GuestInfoBaseBinding;
import app.mobileaccess2.BaseFragment;
import app.viewmodel.InvitationCallback2;
import app.viewmodel.InvitationViewModel;
import app.viewmodel.InvitationCallback3;
import com.jalletia.woodsquare.model.Condo;
import com.jalletia.woodsquare.model.Invitation;
import com.jalletia.woodsquare.model.Tenant;
import com.jalletia.woodsquare.model.User;
import kotlin.jvm.internal.Intrinsics;

public final class InvitationActionRunnable implements Runnable {
    public final int mode;
    public final VisitorDetailFragment owner;

    public InvitationActionRunnable(VisitorDetailFragment visitorDetailFragment, int mode) {
        this.mode = mode;
        this.owner = visitorDetailFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VisitorDetailFragment visitorDetailFragment = this.owner;
                Intrinsics.checkNotNullParameter(visitorDetailFragment, "this$0");
                visitorDetailFragment.showProgressBar();
                GuestInfoBaseBinding guestInfoBaseBinding = visitorDetailFragment.viewBinding;
                if (guestInfoBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The resend control is disabled before the request and is not re-enabled in this
                // method.
                guestInfoBaseBinding.tvReSendInvite.setEnabled(false);
                User user = visitorDetailFragment.getUser();
                InvitationViewModel invitationViewModel = visitorDetailFragment.viewModel;
                if (invitationViewModel != null) {
                    // getUser must return a user here; a null user makes checkNotNull throw after
                    // the progress bar is already shown.
                    Intrinsics.checkNotNull(user);
                    long eventId = visitorDetailFragment.eventId;
                    Invitation invitation = visitorDetailFragment.invitaton;
                    if (invitation != null) {
                        Long invitationId = invitation.getId();
                        Intrinsics.checkNotNull(invitationId);
                        MutableLiveData liveData = new MutableLiveData<>();
                        // The user must have at least one condo and one tenant. Only index 0 of
                        // each is sent, so with several the first one is used, and an empty list
                        // throws IndexOutOfBoundsException.
                        invitationViewModel.getApiService().resendInvitation(((Condo) user.getCondos().get(0)).getId(), ((Tenant) user.getTenants().get(0)).getId(), eventId, invitationId.longValue())
                                .enqueue(new InvitationCallback3(liveData, invitationViewModel));
                        // The fragment is the lifecycle owner, so the resend result is delivered
                        // only while the fragment is active.
                        liveData.observe(visitorDetailFragment, new InvitationObserver(visitorDetailFragment, 1));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("invitaton");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                VisitorDetailFragment visitorDetailFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(visitorDetailFragment2, "this$0");
                // Unlike mode 0, cancelling does not disable any control.
                visitorDetailFragment2.showProgressBar();
                User user2 = visitorDetailFragment2.getUser();
                InvitationViewModel invitationViewModel2 = visitorDetailFragment2.viewModel;
                if (invitationViewModel2 != null) {
                    Intrinsics.checkNotNull(user2);
                    long eventId2 = visitorDetailFragment2.eventId;
                    Invitation invitation2 = visitorDetailFragment2.invitaton;
                    if (invitation2 != null) {
                        Long invitationId2 = invitation2.getId();
                        Intrinsics.checkNotNull(invitationId2);
                        MutableLiveData liveData2 = new MutableLiveData<>();
                        invitationViewModel2.getApiService().cancelInvitation(((Condo) user2.getCondos().get(0)).getId(), ((Tenant) user2.getTenants().get(0)).getId(), eventId2, invitationId2.longValue())
                                .enqueue(new InvitationCallback2(liveData2, invitationViewModel2));
                        // The cancel result goes to InvitationObserver mode 0 and the resend
                        // result to mode 1; swapping the modes would route each result to the
                        // other handler.
                        liveData2.observe(visitorDetailFragment2, new InvitationObserver(visitorDetailFragment2, 0));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("invitaton");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                BaseFragment baseFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Any progress bar still shown is hidden before the screen is left.
                baseFragment.hideProgressBar();
                baseFragment.onBackPressed();
                return;
        }
    }
}
