/*
 * Observes LiveData results for three separate screens, where the constructor used fixes caseIndex
 * and what target and arg hold. Case 0 handles a profile update and saves the returned user as
 * JSON in SessionStore. Case 1 records each facility's minimum working day advance policy and
 * shows it in a note. Case 2 counts pending RSVPs and shows the total next to the upcoming events
 * label, using an IntRef counter owned by the caller.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.Authentication;
import com.jalletia.woodsquare.model.Facility;
import com.jalletia.woodsquare.model.RSVPPublicDTO;
import com.jalletia.woodsquare.model.TimeSlotPolicy;
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo;
import com.jalletia.woodsquare.model.User;
import com.jalletia.woodsquare.utils.Constants;
import com.jalletia.woodsquare.viewmodel.Status;

import app.viewmodel.Resource;
import app.util.DialogFactory;
import app.databinding.BookingConfirmedBaseBinding;
import app.databinding.HomeBaseBinding;
import app.session.SessionStore;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class ResponseObserver implements Observer {
    /**
     * Set only by the constructors: 0 for the profile screen, 1 for facility booking and 2 for
     * mobile access.
     */
    public final int caseIndex;
    /**
     * Holds the entered full name for case 0, the ObjectRef wrapping the Facility for case 1, and
     * the MobileAccessFragment for case 2.
     */
    public final Object arg;
    /**
     * Holds the fragment for cases 0 and 1, and the shared IntRef counter for case 2.
     */
    public final Object target;

    public ResponseObserver(final EditProfileFragment target, final String arg) {
        this.caseIndex = 0;
        this.target = target;
        this.arg = arg;
    }

    public ResponseObserver(final FacilityBookingFragment3 target, final ObjectRef arg) {
        this.caseIndex = 1;
        this.target = target;
        this.arg = arg;
    }

    public ResponseObserver(final IntRef target, final MobileAccessFragment arg) {
        this.caseIndex = 2;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.caseIndex) {
            case 0: {
                final EditProfileFragment fragment = (EditProfileFragment) this.target;
                final String fullName = (String) this.arg;
                final Resource response = (Resource) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hidden before the status check, so the progress bar goes away on both success
                // and failure.
                fragment.hideProgressBar();
                if (response.getStatus().equals(Status.SUCCESS)) {
                    final Gson gson = new Gson();
                    ScreenLogger.logger.debug(new UserLogMessage(response));
                    // A non-blank name from the caller overrides the full name in the returned
                    // authentication before saving. A null or blank name keeps the server's value,
                    // and so does a response without a user or authentication.
                    if (fullName != null && !fullName.trim().isEmpty()) {
                        final User data = (User) response.getData();
                        final Authentication authentication = (data == null) ? null : data.getAuthentication();
                        if (authentication != null) {
                            authentication.setFullName(fullName);
                        }
                    }
                    final SessionStore store = SessionStore.INSTANCE;
                    // Serialized after the override, so the saved user data carries the new name.
                    // Null data is written by Gson as the text null and still stored.
                    final String json = gson.toJson(response.getData());
                    Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(response.getData())");
                    store.putString("SessionStore.USER_DATA", json);
                    // The confirmation's OK action is DialogOkAction, and the return keeps the
                    // error path from running.
                    DialogFactory.createDialog(fragment.getString(R.string.title_alert), fragment.getString(R.string.msg_success_update_profile), fragment.getString(R.string.ok), "", new DialogOkAction(fragment), null, false).show(fragment.getChildFragmentManager(), "");
                    return;
                }
                final int code = response.getErrorCode();
                final String title = fragment.getString(R.string.error_title);
                final String message = response.getMessage();
                // A failure without a message makes this check throw before errorHandler runs.
                Intrinsics.checkNotNull(message);
                fragment.errorHandler(code, title, message, null);
                return;
            }
            case 1: {
                final FacilityBookingFragment3 fragment = (FacilityBookingFragment3) this.target;
                final ObjectRef facilityObj = (ObjectRef) this.arg;
                final List<TimeSlotPolicyInfo> policyInfos = (List<TimeSlotPolicyInfo>) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(facilityObj, "$facilityObj");
                // Null or empty results leave the policy map and the note untouched. Only the
                // first TimeSlotPolicyInfo is examined.
                if (policyInfos == null || policyInfos.isEmpty()) {
                    return;
                }
                for (final TimeSlotPolicy policy : policyInfos.get(0).getTimeSlotPolicy()) {
                    if (Intrinsics.areEqual(policy.getPolicyType(), Constants.FACILITY_POLICY_TYPE.MIN_WORKING_DAY_ADVANCE.name())) {
                        // Keyed by the id of the facility inside the ObjectRef. A later matching
                        // policy replaces an earlier one, and the note then shows its value.
                        fragment.policiesByFacilityId.put(((Facility) facilityObj.element).getId(), policy);
                        final BookingConfirmedBaseBinding viewBinding = fragment.viewBinding;
                        if (viewBinding != null) {
                            // The policy value fills the placeholder of the confirmed-booking note
                            // string.
                            viewBinding.tvNoteValue.setText((CharSequence) fragment.getString(R.string.note_facility_booking_confirmed, policy.getValue()));
                            continue;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                final IntRef count = (IntRef) this.target;
                final MobileAccessFragment fragment = (MobileAccessFragment) this.arg;
                final Resource response = (Resource) value;
                Intrinsics.checkNotNullParameter(count, "$count");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-success status leaves both the label and the counter as they are.
                if (!response.getStatus().equals(Status.SUCCESS)) {
                    return;
                }
                final ReturnObject returnObject = (ReturnObject) response.getData();
                // A success with null data makes this check throw.
                Intrinsics.checkNotNull(returnObject);
                final List entities = returnObject.getEntities();
                if (entities != null && entities.size() > 0) {
                    // count is not reset here, so this loop adds to whatever value the caller's
                    // IntRef already holds.
                    for (final Object obj : entities) {
                        final RSVPPublicDTO rsvObj = (RSVPPublicDTO) obj;
                        skip:
                        {
                            // A cancelled RSVP leaves the skip block without being counted; a null
                            // cancelled flag counts as not cancelled.
                            if (rsvObj.isCancelled() != null) {
                                final Boolean cancelled = rsvObj.isCancelled();
                                Intrinsics.checkNotNull(cancelled);
                                if (cancelled) {
                                    break skip;
                                }
                            }
                            if (true) {
                                // Pending means neither accepted nor rejected; a null rejected
                                // flag counts as not rejected.
                                final Boolean responded = rsvObj.isAccepted() || Boolean.TRUE.equals(rsvObj.isRejected());
                                Intrinsics.checkNotNull(responded);
                                if (!responded) {
                                    ++count.element;
                                }
                            }
                        }
                        // The label is rewritten after every entity, so the last write shows the
                        // total. Example with the counter at 0 and entities pending, cancelled,
                        // accepted: the count goes 1, 1, 1, and the label ends as the upcoming
                        // events text followed by " (1)".
                        if (count.element > 0) {
                            final HomeBaseBinding viewBinding = fragment.fragmentBinding;
                            if (viewBinding != null) {
                                viewBinding.tvUpcomingEvent.setText((CharSequence) (fragment.getString(R.string.upcoming_events) + String.format(" (%d)", Arrays.copyOf(new Object[] { count.element }, 1))));
                                continue;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        else {
                            final HomeBaseBinding viewBinding2 = fragment.fragmentBinding;
                            if (viewBinding2 != null) {
                                viewBinding2.tvUpcomingEvent.setText((CharSequence) fragment.getString(R.string.upcoming_events));
                                continue;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                    }
                    return;
                }
                // Null or empty entities show the label without a count.
                final HomeBaseBinding viewBinding3 = fragment.fragmentBinding;
                if (viewBinding3 != null) {
                    viewBinding3.tvUpcomingEvent.setText((CharSequence) fragment.getString(R.string.upcoming_events));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }
}
