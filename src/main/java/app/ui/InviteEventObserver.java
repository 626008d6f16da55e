/*
 * Turns event-detail Resource results into screen updates on an EventDetailFragment. Type 0
 * receives the cancel result started by InviteEventAction type 0 and, on success, shows a dialog
 * whose action is InviteEventAction type 1, which goes back. Other types take a loaded event,
 * store it in the fragment's event field and fill the dates, times, name, venue, RSVP counts,
 * visitor list and edit controls from it. That stored event is what InviteEventAction reads when
 * sending a cancel, so a load must come before a cancel. Failures in both branches go to the
 * fragment's errorHandler.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.Invitation;
import com.jalletia.woodsquare.model.InviteEvent;
import com.jalletia.woodsquare.model.RSVPData;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.databinding.EventDetailBindingBase;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogFactory;
import app.util.FileDigestUtils;
import app.viewmodel.Resource;

/**
 * Observes event detail results: type 0 handles the cancel-event result,
 * any other type fills the screen with the loaded event.
 */
public final class InviteEventObserver implements Observer {

    /**
     * Fixed per instance: 0 selects the cancel-result branch, and every other value selects the
     * event-load branch.
     */
    public final int type;
    /**
     * The fragment whose binding, event and visitors fields the load branch overwrites.
     */
    public final EventDetailFragment fragment;

    public InviteEventObserver(EventDetailFragment eventDetailFragment, int i) {
        this.type = i;
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Holds the date line text, built one of two ways depending on whether start and end fall
        // on the same formatted day.
        String format2;
        switch (this.type) {
            case 0:
                EventDetailFragment eventDetailFragment = this.fragment;
                Resource event = (Resource) o;
                // Throws if the fragment is null; both branches open with this guard.
                Intrinsics.checkNotNullParameter(eventDetailFragment, "this$0");
                // The progress bar shown when the cancel was sent is hidden before either outcome
                // is handled.
                eventDetailFragment.hideProgressBar();
                if (event.getStatus().equals(Status.SUCCESS)) {
                    // The success dialog's only action is InviteEventAction type 1, so confirming
                    // it calls onBackPressed on this fragment.
                    DialogFactory.createDialog(eventDetailFragment.getString(R.string.title_alert), eventDetailFragment.getString(R.string.msg_success_cancel_event), eventDetailFragment.getString(R.string.ok), "", new InviteEventAction(eventDetailFragment, 1), null, false)
                            .show(eventDetailFragment.getChildFragmentManager(), "");
                    // Returning here skips the error path below.
                    return;
                }
                int i2 = event.getErrorCode();
                String string = eventDetailFragment.getString(R.string.error_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                String str2 = event.getMessage();
                // A failure without a message throws NullPointerException before errorHandler is
                // reached.
                Intrinsics.checkNotNull(str2);
                eventDetailFragment.errorHandler(i2, string, str2, null);
                return;
            default:
                EventDetailFragment eventDetailFragment1 = this.fragment;
                Resource event1 = (Resource) o;
                Intrinsics.checkNotNullParameter(eventDetailFragment1, "this$0");
                // A failed load goes to errorHandler. A successful load with a null entity leaves
                // the screen unchanged, apart from the progress bar being hidden at the end.
                if (event1.getStatus().equals(Status.SUCCESS)) {
                    ReturnObject returnObject = (ReturnObject) event1.getData();
                    Intrinsics.checkNotNull(returnObject);
                    // The entity is stored on the fragment before the null check, so a null entity
                    // also replaces any event stored earlier.
                    eventDetailFragment1.event = (InviteEvent) returnObject.getEntity();
                    if (eventDetailFragment1.event != null) {
                        EventDetailBindingBase eventDetailBindingBase = eventDetailFragment1.viewBinding;
                        if (eventDetailBindingBase != null) {
                            // The main layout is made visible (0 is View.VISIBLE) only once an
                            // event is present.
                            eventDetailBindingBase.mainLayout.setVisibility(0);
                            InviteEvent inviteEvent = eventDetailFragment1.event;
                            Intrinsics.checkNotNull(inviteEvent);
                            long from = inviteEvent.getFrom();
                            Intrinsics.checkNotNull(from);
                            String formatDate = FileDigestUtils.formatDate(from, "dd MMM yyyy");
                            InviteEvent inviteEvent2 = eventDetailFragment1.event;
                            Intrinsics.checkNotNull(inviteEvent2);
                            long to = inviteEvent2.getTo();
                            Intrinsics.checkNotNull(to);
                            // Start and end are compared as dd MMM yyyy strings. If both give the
                            // same text, only that one date is shown; otherwise both are shown as
                            // start - end. Two instants on the same calendar day therefore show a
                            // single date, whatever their hours.
                            if (formatDate.equals(FileDigestUtils.formatDate(to, "dd MMM yyyy"))) {
                                EventDetailBindingBase eventDetailBindingBase2 = eventDetailFragment1.viewBinding;
                                if (eventDetailBindingBase2 != null) {
                                    TextView textView = eventDetailBindingBase2.tvDate;
                                    InviteEvent inviteEvent3 = eventDetailFragment1.event;
                                    Intrinsics.checkNotNull(inviteEvent3);
                                    long from2 = inviteEvent3.getFrom();
                                    Intrinsics.checkNotNull(from2);
                                    format2 = FileDigestUtils.formatDate(from2, "dd MMM yyyy");
                                    textView.setText(format2);
                                } else {
                                    // An unset viewBinding throws Kotlin's
                                    // UninitializedPropertyAccessException, and the throw null
                                    // after it is never reached. The same check comes before every
                                    // binding read in this branch, and fields already set above
                                    // stay set.
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                            } else {
                                EventDetailBindingBase eventDetailBindingBase3 = eventDetailFragment1.viewBinding;
                                if (eventDetailBindingBase3 != null) {
                                    TextView textView2 = eventDetailBindingBase3.tvDate;
                                    Object[] objArr = new Object[2];
                                    InviteEvent inviteEvent4 = eventDetailFragment1.event;
                                    Intrinsics.checkNotNull(inviteEvent4);
                                    objArr[0] = FileDigestUtils.formatDate(inviteEvent4.getFrom(), "dd MMM yyyy");
                                    InviteEvent inviteEvent5 = eventDetailFragment1.event;
                                    Intrinsics.checkNotNull(inviteEvent5);
                                    objArr[1] = FileDigestUtils.formatDate(inviteEvent5.getTo(), "dd MMM yyyy");
                                    // Arrays.copyOf only copies the two formatted dates into the
                                    // varargs array, giving text like start - end.
                                    format2 = String.format("%s - %s", Arrays.copyOf(objArr, 2));
                                    Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                                    textView2.setText(format2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                            }
                            EventDetailBindingBase eventDetailBindingBase4 = eventDetailFragment1.viewBinding;
                            if (eventDetailBindingBase4 != null) {
                                TextView textView3 = eventDetailBindingBase4.tvEventName;
                                InviteEvent inviteEvent6 = eventDetailFragment1.event;
                                Intrinsics.checkNotNull(inviteEvent6);
                                textView3.setText(inviteEvent6.getName());
                                EventDetailBindingBase eventDetailBindingBase5 = eventDetailFragment1.viewBinding;
                                if (eventDetailBindingBase5 != null) {
                                    TextView textView4 = eventDetailBindingBase5.tvTime;
                                    Object[] objArr2 = new Object[2];
                                    InviteEvent inviteEvent7 = eventDetailFragment1.event;
                                    Intrinsics.checkNotNull(inviteEvent7);
                                    long from3 = inviteEvent7.getFrom();
                                    Intrinsics.checkNotNull(from3);
                                    // In this branch the time line is always a range built from
                                    // the HH:mm parts of start and end, such as 09:30 - 11:00,
                                    // even when the dates differ.
                                    objArr2[0] = FileDigestUtils.formatDate(from3, "HH:mm");
                                    InviteEvent inviteEvent8 = eventDetailFragment1.event;
                                    Intrinsics.checkNotNull(inviteEvent8);
                                    long to2 = inviteEvent8.getTo();
                                    Intrinsics.checkNotNull(to2);
                                    objArr2[1] = FileDigestUtils.formatDate(to2, "HH:mm");
                                    String format3 = String.format("%s - %s", Arrays.copyOf(objArr2, 2));
                                    Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                                    textView4.setText(format3);
                                    EventDetailBindingBase eventDetailBindingBase6 = eventDetailFragment1.viewBinding;
                                    if (eventDetailBindingBase6 != null) {
                                        TextView textView5 = eventDetailBindingBase6.tvAddress;
                                        InviteEvent inviteEvent9 = eventDetailFragment1.event;
                                        Intrinsics.checkNotNull(inviteEvent9);
                                        textView5.setText(inviteEvent9.getVenue());
                                        EventDetailBindingBase eventDetailBindingBase7 = eventDetailFragment1.viewBinding;
                                        if (eventDetailBindingBase7 != null) {
                                            TextView textView6 = eventDetailBindingBase7.tvTotal;
                                            // The total_ string is used as a format pattern with
                                            // one argument, the RSVP total. The accepted, declined
                                            // and pending lines below follow the same pattern with
                                            // their own strings and counts.
                                            String string1 = eventDetailFragment1.getResources().getString(R.string.total_);
                                            Intrinsics.checkNotNullExpressionValue(string1, "resources.getString(R.string.total_)");
                                            Object[] objArr3 = new Object[1];
                                            InviteEvent inviteEvent10 = eventDetailFragment1.event;
                                            Intrinsics.checkNotNull(inviteEvent10);
                                            RSVPData rsvpData = inviteEvent10.getRsvpData();
                                            // A missing RSVP block throws NullPointerException
                                            // here, after the dates, time, name and address are
                                            // already set.
                                            Intrinsics.checkNotNull(rsvpData);
                                            objArr3[0] = rsvpData.getTotal();
                                            String format4 = String.format(string1, Arrays.copyOf(objArr3, 1));
                                            Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
                                            textView6.setText(format4);
                                            EventDetailBindingBase eventDetailBindingBase8 = eventDetailFragment1.viewBinding;
                                            if (eventDetailBindingBase8 != null) {
                                                TextView textView7 = eventDetailBindingBase8.tvAccepted;
                                                String string2 = eventDetailFragment1.getResources().getString(R.string.accepted_);
                                                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.accepted_)");
                                                Object[] objArr4 = new Object[1];
                                                InviteEvent inviteEvent11 = eventDetailFragment1.event;
                                                Intrinsics.checkNotNull(inviteEvent11);
                                                RSVPData rsvpData2 = inviteEvent11.getRsvpData();
                                                Intrinsics.checkNotNull(rsvpData2);
                                                objArr4[0] = rsvpData2.getAccepted();
                                                String format5 = String.format(string2, Arrays.copyOf(objArr4, 1));
                                                Intrinsics.checkNotNullExpressionValue(format5, "format(format, *args)");
                                                textView7.setText(format5);
                                                EventDetailBindingBase eventDetailBindingBase9 = eventDetailFragment1.viewBinding;
                                                if (eventDetailBindingBase9 != null) {
                                                    TextView textView8 = eventDetailBindingBase9.tvDeclined;
                                                    String string3 = eventDetailFragment1.getResources().getString(R.string.declined_);
                                                    Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.declined_)");
                                                    Object[] objArr5 = new Object[1];
                                                    InviteEvent inviteEvent12 = eventDetailFragment1.event;
                                                    Intrinsics.checkNotNull(inviteEvent12);
                                                    RSVPData rsvpData3 = inviteEvent12.getRsvpData();
                                                    Intrinsics.checkNotNull(rsvpData3);
                                                    objArr5[0] = rsvpData3.getDeclined();
                                                    String format6 = String.format(string3, Arrays.copyOf(objArr5, 1));
                                                    Intrinsics.checkNotNullExpressionValue(format6, "format(format, *args)");
                                                    textView8.setText(format6);
                                                    EventDetailBindingBase eventDetailBindingBase10 = eventDetailFragment1.viewBinding;
                                                    if (eventDetailBindingBase10 != null) {
                                                        TextView textView9 = eventDetailBindingBase10.tvPending;
                                                        String string4 = eventDetailFragment1.getResources().getString(R.string.pending_);
                                                        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.pending_)");
                                                        Object[] objArr6 = new Object[1];
                                                        InviteEvent inviteEvent13 = eventDetailFragment1.event;
                                                        Intrinsics.checkNotNull(inviteEvent13);
                                                        RSVPData rsvpData4 = inviteEvent13.getRsvpData();
                                                        Intrinsics.checkNotNull(rsvpData4);
                                                        objArr6[0] = rsvpData4.getPending();
                                                        String format7 = String.format(string4, Arrays.copyOf(objArr6, 1));
                                                        Intrinsics.checkNotNullExpressionValue(format7, "format(format, *args)");
                                                        textView9.setText(format7);
                                                        InviteEvent inviteEvent14 = eventDetailFragment1.event;
                                                        Intrinsics.checkNotNull(inviteEvent14);
                                                        // A null invitation list throws before the visitors
                                                        // field is replaced.
                                                        ArrayList<Invitation> invitations = inviteEvent14.getInvitations();
                                                        Intrinsics.checkNotNull(invitations);
                                                        ArrayList<Invitation> arrayList = new ArrayList<>();
                                                        // visitors gets the new, still empty list first and
                                                        // is filled through the same reference, so the field
                                                        // holds only the kept invitations by the time
                                                        // setupAdapter is called.
                                                        eventDetailFragment1.visitors = arrayList;
                                                        // Only invitations that are not cancelled are listed
                                                        for (Invitation invitation : invitations) {
                                                            Invitation invitation2 = invitation;
                                                            // A null element throws NullPointerException and
                                                            // stops the filtering partway through.
                                                            Objects.requireNonNull(invitation2);
                                                            if (!invitation2.getCancelled()) {
                                                                arrayList.add(invitation);
                                                            }
                                                        }
                                                        // Called once per successful load, after visitors
                                                        // holds the filtered list.
                                                        eventDetailFragment1.setupAdapter();
                                                        InviteEvent inviteEvent15 = eventDetailFragment1.event;
                                                        Intrinsics.checkNotNull(inviteEvent15);
                                                        // An event without an editable flag counts as editable
                                                        Boolean editable;
                                                        if (inviteEvent15.getEditable() != null) {
                                                            InviteEvent inviteEvent16 = eventDetailFragment1.event;
                                                            Intrinsics.checkNotNull(inviteEvent16);
                                                            editable = inviteEvent16.getEditable();
                                                        } else {
                                                            editable = Boolean.TRUE;
                                                        }
                                                        EventDetailBindingBase eventDetailBindingBase11 = eventDetailFragment1.viewBinding;
                                                        if (eventDetailBindingBase11 != null) {
                                                            Intrinsics.checkNotNull(editable);
                                                            // One flag drives all three controls. Add visitors,
                                                            // add to calendar and cancel event are shown
                                                            // together (0, View.VISIBLE) when the event is
                                                            // editable and removed together (8, View.GONE) when
                                                            // it is not.
                                                            eventDetailBindingBase11.tvAddVisitors.setVisibility(editable.booleanValue() ? 0 : 8);
                                                            EventDetailBindingBase eventDetailBindingBase12 = eventDetailFragment1.viewBinding;
                                                            if (eventDetailBindingBase12 != null) {
                                                                eventDetailBindingBase12.tvAddToCalendar.setVisibility(editable.booleanValue() ? 0 : 8);
                                                                EventDetailBindingBase eventDetailBindingBase13 = eventDetailFragment1.viewBinding;
                                                                if (eventDetailBindingBase13 != null) {
                                                                    eventDetailBindingBase13.tvCancelEvent.setVisibility(editable.booleanValue() ? 0 : 8);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                    }
                } else {
                    int i4 = event1.getErrorCode();
                    String string5 = eventDetailFragment1.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.error_title)");
                    String str3 = event1.getMessage();
                    Intrinsics.checkNotNull(str3);
                    eventDetailFragment1.errorHandler(i4, string5, str3, null);
                }
                // Runs after a successful load, after a null entity and after a failed load; an
                // exception thrown above skips it.
                eventDetailFragment1.hideProgressBar();
        }
    }
}
