/*
 * Runnable that performs one of three RsvpPinFragment actions chosen by actionId: 0 opens the
 * visitor-invite screen, 1 submits the installation id, and any other value requests location
 * permission and then opens mobile access.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.mobileaccess2.BaseFragment;
import com.jalletia.woodsquare.utils.Constants;

public final class TabActionRunnable implements Runnable {
    public final int actionId;
    public final RsvpPinFragment owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                BaseFragment baseFragment = this.owner;
                Constants.TAB_NAME constants$TAB_NAME = Constants.TAB_NAME.TAB_MOBILE_ACCESS;
                String name = constants$TAB_NAME.name();
                Fragment inviteVisitorsFragment = new InviteVisitorsFragment();
                Bundle bundle = new Bundle();
                // name() returns the enum constant's identifier, so SCREEN_KEY is
                // "TAB_MOBILE_ACCESS", and the same string is passed below as the swap tag.
                bundle.putString("SCREEN_KEY", name);
                inviteVisitorsFragment.setArguments(bundle);
                baseFragment.swapOnParentFragmentsOnMain(inviteVisitorsFragment, constants$TAB_NAME.name(), Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.getType());
                return;
            case 1:
                RsvpPinFragment rsvpPinFragment = this.owner;
                rsvpPinFragment.submitInstallationId();
                return;
            default:
                RsvpPinFragment rsvpPinFragment2 = this.owner;
                // The permission request is issued first, and openMobileAccess follows directly in
                // the same run.
                rsvpPinFragment2.permissionOnLocation();
                rsvpPinFragment2.openMobileAccess();
                return;
        }
    }

    public TabActionRunnable(RsvpPinFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
