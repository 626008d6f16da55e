package app.ui;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import app.util.DialogFactory;
import app.viewmodel.Resource;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.ParkingTicketType;
import com.jalletia.woodsquare.viewmodel.Status;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared observer for the ticket screen; kind 0 handles the issue result, any other value fills
 * the ticket type list.
 */
public final class TicketObserver implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int kind;
    public final ComplimentaryParkingFragment fragment;

    public TicketObserver(ComplimentaryParkingFragment ticketFragment, int n10) {
        this.kind = n10;
        this.fragment = ticketFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                ComplimentaryParkingFragment ticketFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(ticketFragment, "this$0");
                if (resource.status.equals(Status.SUCCESS)) {
                    // Success shows a confirmation dialog whose listener is TicketDialogListener
                    // kind 0.
                    DialogFactory.createDialog(ticketFragment.getString(R.string.ticket_issued),
                            ticketFragment.getString(R.string.msg_ticket_is_issued),
                            ticketFragment.getString(R.string.ok), "", new TicketDialogListener(ticketFragment, 0),
                            null, false)
                            .show(ticketFragment.getChildFragmentManager(), "");
                } else {
                    int errorCode = resource.errorCode;
                    String string3 = ticketFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_title)");
                    String message = resource.message;
                    Intrinsics.checkNotNull(message);
                    ticketFragment.errorHandler(errorCode, string3, message, null);
                }
                // Runs after either outcome, once the dialog or error has been shown.
                ticketFragment.hideProgressBar();
                return;
            }
            default: {
                ComplimentaryParkingFragment ticketFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(ticketFragment, "this$0");
                if (resource.status.equals(Status.SUCCESS)) {
                    ArrayAdapter<String> ticketTypeAdapter = ticketFragment.ticketTypeAdapter;
                    if (ticketTypeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ticketTypeAdapter");
                        throw null;
                    }
                    ticketTypeAdapter.clear();
                    ReturnObject returnObject = (ReturnObject) resource.data;
                    Intrinsics.checkNotNull(returnObject);
                    ArrayList entities = (ArrayList) returnObject.getEntities();
                    // A null entity list throws here rather than leaving an empty adapter.
                    Intrinsics.checkNotNull(entities);
                    for (ParkingTicketType ticketType : (ArrayList<ParkingTicketType>) entities) {
                        String format = ticketFragment.getString(R.string.ticket_type_format);
                        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.ticket_type_format)");
                        Object[] args = new Object[2];
                        String name = ticketType.getName();
                        Intrinsics.checkNotNull(name);
                        args[0] = name;
                        // Only the name is checked for null; the description is passed to the
                        // format unchecked.
                        args[1] = ticketType.getDescription();
                        String label = String.format(format, Arrays.copyOf(args, 2));
                        Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
                        // ticketTypesByName is not cleared; labels from earlier loads stay and a
                        // repeated label overwrites its ticket type.
                        ticketFragment.ticketTypesByName.put(label, ticketType);
                        ArrayAdapter<String> ticketTypeAdapter2 = ticketFragment.ticketTypeAdapter;
                        if (ticketTypeAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ticketTypeAdapter");
                            throw null;
                        }
                        ticketTypeAdapter2.add(label);
                    }
                } else {
                    // Failure shows this alert with TicketDialogListener kind 1 and also calls
                    // errorHandler below, so two error notices are raised.
                    DialogFactory.createDialog(ticketFragment.getString(R.string.alert_title),
                            ticketFragment.getString(R.string.error_no_tickets),
                            ticketFragment.getString(R.string.ok), "", new TicketDialogListener(ticketFragment, 1),
                            null, false)
                            .show(ticketFragment.getChildFragmentManager(), "");
                    int errorCode = resource.errorCode;
                    String string5 = ticketFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.error_title)");
                    String message = resource.message;
                    Intrinsics.checkNotNull(message);
                    ticketFragment.errorHandler(errorCode, string5, message, null);
                }
                ticketFragment.hideProgressBar();
                return;
            }
        }
    }
}
