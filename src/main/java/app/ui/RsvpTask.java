/*
 * Performs one of three follow-up actions for an RsvpFragment, chosen by index. Index 0 declines
 * the fragment's invitation: it shows the progress bar and sends the stored visitor installation
 * id to declineInvitation in a JSON body. It also passes venue, event and invitation ids taken
 * from rsvpInfo, and hands the response to an RsvpObserver in mode 0. Index 1, used by the RSVP
 * success dialog, updates the mobile access manager's endpoint and routes on. Any other index
 * replaces the parent's content with an InviteVisitorsFragment opened for the mobile access tab.
 */
package app.ui;

import com.jalletia.woodsquare.utils.Constants;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.jalletia.mobileaccess.MobileAccessManager;
import com.jalletia.woodsquare.model.InvitationDto;
import com.jalletia.woodsquare.model.RSVPEventDTO;
import com.jalletia.woodsquare.model.RSVPPublicDTO;
import com.jalletia.woodsquare.model.VenueInfoDTO;
import com.jalletia.woodsquare.utils.Constants;

import app.api.CondoApi;
import app.mobileaccess2.BaseFragment;
import app.session.SessionStore;
import app.viewmodel.InvitationViewModel;
import app.viewmodel.JsonObjectSaveCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RsvpTask implements Runnable {
    /**
     * 0 declines the invitation, 1 finishes after a successful RSVP, and other values open the
     * visitor invitation screen.
     */
    public final int index;
    public final RsvpFragment owner;

    public RsvpTask(RsvpFragment fragment, final int index) {
        this.owner = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            default: {
                // The owner is used through its BaseFragment type, whose swap method replaces the
                // content shown in the parent.
                final BaseFragment baseFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                final Constants.TAB_NAME tabMobileAccess = Constants.TAB_NAME.TAB_MOBILE_ACCESS;
                final String name = tabMobileAccess.name();
                Intrinsics.checkNotNullParameter(name, "key");
                final Fragment fragment = new InviteVisitorsFragment();
                final Bundle arguments = new Bundle();
                // The new fragment receives the tab's enum name under SCREEN_KEY, and the same
                // name is used as the swap tag below.
                arguments.putString("SCREEN_KEY", name);
                fragment.setArguments(arguments);
                baseFragment.swapOnParentFragmentsOnMain(fragment, tabMobileAccess.name(), Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.getType());
                return;
            }
            case 1: {
                final RsvpFragment rsvpFragment = this.owner;
                Intrinsics.checkNotNullParameter(rsvpFragment, "this$0");
                // getInstance creates the shared instance, or refreshes its configuration, and
                // throws when no configuration is set.
                final MobileAccessManager instance2 = MobileAccessManager.Companion.getInstance();
                instance2.updateEndpoint(null);
                rsvpFragment.routeOnResume();
                return;
            }
            case 0: {
                final RsvpFragment rsvpFragment = this.owner;
                Intrinsics.checkNotNullParameter(rsvpFragment, "this$0");
                rsvpFragment.showProgressBar();
                final JsonObject jsonObject = new JsonObject();
                // checkNotNull throws if no installation id is stored; this happens before any
                // request is sent.
                final String installationId = SessionStore.INSTANCE.getString("SessionStore.VISITOR_INSTALLATION_ID");
                Intrinsics.checkNotNull(installationId);
                jsonObject.addProperty("installationId", installationId);
                final InvitationViewModel viewModel = rsvpFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final RSVPPublicDTO rsvpInfo = rsvpFragment.rsvpInfo;
                if (rsvpInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rsvpInfo");
                    throw null;
                }
                // JsonObjectSaveCallback fills this fresh LiveData through the view model.
                final MutableLiveData liveData = new MutableLiveData<>();
                final CondoApi api = viewModel.getApiService();
                final long longValue = 19L;
                // Each nested value on rsvpInfo must be present; a missing event, venue, event id,
                // invitation or invitation id throws NullPointerException before the call.
                final RSVPEventDTO event = rsvpInfo.getEventDTO();
                Intrinsics.checkNotNull(event);
                final VenueInfoDTO venue = event.getVenueInfoDTO();
                Intrinsics.checkNotNull(venue);
                // The venue argument is the venue's tenant id.
                final long venueId = venue.getTenantId();
                final RSVPEventDTO event2 = rsvpInfo.getEventDTO();
                Intrinsics.checkNotNull(event2);
                final Long eventId = event2.getEventId();
                Intrinsics.checkNotNull(eventId);
                final long longValue2 = eventId;
                final RSVPEventDTO event3 = rsvpInfo.getEventDTO();
                Intrinsics.checkNotNull(event3);
                final InvitationDto invitation = event3.getInvitationDto();
                Intrinsics.checkNotNull(invitation);
                final Long invitationId = invitation.getInvitationId();
                Intrinsics.checkNotNull(invitationId);
                api.declineInvitation(longValue, venueId, longValue2, invitationId, jsonObject).enqueue(new JsonObjectSaveCallback(liveData, viewModel));
                // Observed with the fragment itself as lifecycle owner; mode 0 routes on success
                // and hides the progress bar in either case.
                liveData.observe(rsvpFragment, new RsvpObserver(rsvpFragment, 0));
                return;
            }
        }
    }
}
