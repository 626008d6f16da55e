/*
 * Runs one of two actions against an EventDetailFragment, chosen by the type fixed at
 * construction. Type 0 shows the progress bar, calls the API's cancelVisitingEvent for the
 * fragment's stored event, and hands the result to an InviteEventObserver of type 0 through a
 * fresh LiveData. Any other type calls onBackPressed, which is the action the cancel-success
 * dialog uses.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.jalletia.woodsquare.model.Condo;
import com.jalletia.woodsquare.model.InviteEvent;
import com.jalletia.woodsquare.model.Tenant;
import com.jalletia.woodsquare.model.User;

import app.mobileaccess2.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.InvitationViewModel;
import app.viewmodel.InviteEventCallback;

/**
 * Event detail action: type 0 sends the event request and observes its result,
 * any other type navigates back.
 */
public final class InviteEventAction implements Runnable {

    public final int type;
    public final EventDetailFragment fragment;

    public InviteEventAction(EventDetailFragment eventDetailFragment, int i) {
        this.type = i;
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                EventDetailFragment eventDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(eventDetailFragment, "this$0");
                // Shown here and hidden by InviteEventObserver type 0 when the result arrives.
                eventDetailFragment.showProgressBar();
                User user = eventDetailFragment.getUser();
                InvitationViewModel invitationViewModel = eventDetailFragment.viewModel;
                if (invitationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The user and the stored event must both be present; a null throws
                // NullPointerException while the progress bar is already showing.
                Intrinsics.checkNotNull(user);
                InviteEvent inviteEvent = eventDetailFragment.event;
                Intrinsics.checkNotNull(inviteEvent);
                long id = inviteEvent.getId();
                // The request uses the user's first condo and first tenant, so an empty list
                // throws IndexOutOfBoundsException. Each call gets its own LiveData and observer.
                MutableLiveData liveData = new MutableLiveData<>();
                // Call API
                invitationViewModel.getApiService().cancelVisitingEvent(((Condo) user.getCondos().get(0)).getId(), ((Tenant) user.getTenants().get(0)).getId(), id).enqueue(new InviteEventCallback(liveData, invitationViewModel));
                // With the fragment as lifecycle owner, LiveData delivers the callback's result
                // only while the fragment is active.
                liveData.observe(eventDetailFragment, new InviteEventObserver(eventDetailFragment, 0));
                return;
            default:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.onBackPressed();
        }
    }
}
