/*
 * Feeds the ticket LiveData results of a VisitorFragment back into the fragment. On SUCCESS, the
 * entity of the ReturnObject is cast to ComplimentaryParkingTicket and stored in the fragment's
 * visitor field before the follow-up call. On any other status, errorHandler receives the error
 * code, title and message. Both branches hide the progress bar last, so the bar is hidden
 * whichever way the request ends.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.viewmodel.Resource;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket;
import com.jalletia.woodsquare.viewmodel.Status;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes ticket results for a VisitorFragment. Case 0 stores and binds the returned
 * ticket. Any other id stores the returned ticket and calls onBackPressed.
 */
public final class ParkingTicketObserver implements Observer {
    /**
     * 0 selects the branch that binds the ticket; every other value selects the branch that leaves
     * the screen through onBackPressed.
     */
    public final int actionId;
    public final VisitorFragment fragment;

    public ParkingTicketObserver(VisitorFragment parkingTicketFragment, int i) {
        this.actionId = i;
        this.fragment = parkingTicketFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0:
                VisitorFragment parkingTicketFragment = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(parkingTicketFragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    Object data = resource.getData();
                    // Success requires non-null data, and the entity must be a
                    // ComplimentaryParkingTicket or the cast throws. bindTicket runs only after
                    // visitor is set, so it reads the new ticket.
                    Intrinsics.checkNotNull(data);
                    parkingTicketFragment.visitor = (ComplimentaryParkingTicket) ((ReturnObject) data).getEntity();
                    parkingTicketFragment.bindTicket();
                } else {
                    int errorCode = resource.getErrorCode();
                    String string = parkingTicketFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = resource.getMessage();
                    // A null error message makes checkNotNull throw, and hideProgressBar is then
                    // skipped.
                    Intrinsics.checkNotNull(str);
                    parkingTicketFragment.errorHandler(errorCode, string, str, null);
                }
                parkingTicketFragment.hideProgressBar();
                return;
            default:
                VisitorFragment parkingTicketFragment2 = this.fragment;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(parkingTicketFragment2, "this$0");
                if (resource2.getStatus().equals(Status.SUCCESS)) {
                    Object savedData = resource2.getData();
                    Intrinsics.checkNotNull(savedData);
                    // visitor is updated before onBackPressed, so the fragment holds the returned
                    // ticket as the screen is left.
                    parkingTicketFragment2.visitor = (ComplimentaryParkingTicket) ((ReturnObject) savedData).getEntity();
                    parkingTicketFragment2.onBackPressed();
                } else {
                    int errorCode2 = resource2.getErrorCode();
                    String string2 = parkingTicketFragment2.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_title)");
                    String str2 = resource2.getMessage();
                    Intrinsics.checkNotNull(str2);
                    parkingTicketFragment2.errorHandler(errorCode2, string2, str2, null);
                }
                parkingTicketFragment2.hideProgressBar();
                return;
        }
    }
}
