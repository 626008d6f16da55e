/*
 * Reacts to LiveData results for the aircon extension detail screen, with caseIndex choosing the
 * handling. Case 0 handles the cancellation response, case 1 stores public holiday dates, and case
 * 2 finds the tenant unit matching the request and starts the policy load. Any other index handles
 * the loaded time slot policies. Case 2 registers a new observer with index 3 for the policy
 * result, and that branch reads the holiday dates case 1 stored in the fragment's items. Failures
 * and missing data open dialogs whose actions are ActionRunnable instances, and the policy branch
 * shows or hides the cancel and edit buttons by counting working days forward from today.
 */
package app.ui;

import com.jalletia.woodsquare.utils.Constants;
import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.AirconExtensionRequest;
import com.jalletia.woodsquare.model.BookingTimeSlot;
import com.jalletia.woodsquare.model.CondoUnit;
import com.jalletia.woodsquare.model.Holiday;
import com.jalletia.woodsquare.model.TenantUnit;
import com.jalletia.woodsquare.model.TimeSlotGroup;
import com.jalletia.woodsquare.model.TimeSlotPolicy;
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo;
import com.jalletia.woodsquare.viewmodel.Status;

import app.viewmodel.AirconExtensionViewModel;
import app.viewmodel.Resource;
import app.util.DateUtils;
import app.util.DialogFactory;
import app.databinding.AirconExtensionDetailBinding;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class BookingObserver2 implements Observer
{
    /**
     * Picks the branch in onChanged; 0, 1 and 2 are handled explicitly, and every other value
     * takes the policy branch.
     */
    public final int caseIndex;
    /**
     * Fragment whose request, view model, holiday list, calendar and binding the branches read and
     * write.
     */
    public final AirconExtensionDetailFragment owner;

    public BookingObserver2(final AirconExtensionDetailFragment owner, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.caseIndex) {
            case 0: {
                final AirconExtensionDetailFragment fragment = this.owner;
                final Resource response = (Resource) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Success shows a confirmation whose OK action is ActionRunnable case 4, a single
                // back navigation. Any other status goes to the fragment's errorHandler.
                if (response.getStatus().equals(Status.SUCCESS)) {
                    DialogFactory.createDialog(fragment.getString(R.string.title_msg), fragment.getString(R.string.success_cancelled_aircon), fragment.getString(R.string.ok), "", new ActionRunnable(fragment, 4), null, false).show(fragment.getChildFragmentManager(), "SuccessAirconExtensionMsg");
                }
                else {
                    final int code = response.getErrorCode();
                    final String title = fragment.getString(R.string.error_title);
                    final String message = response.getMessage();
                    // A null error message makes this check throw before errorHandler runs.
                    Intrinsics.checkNotNull(message);
                    fragment.errorHandler(code, title, message, null);
                }
                // Reached after both outcomes, so the progress bar shown by ActionRunnable case 0
                // is hidden whether or not the cancel succeeded.
                fragment.hideProgressBar();
                return;
            }
            case 1: {
                final AirconExtensionDetailFragment fragment2 = this.owner;
                final List<Holiday> holidayList = (List<Holiday>)value;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // A null list means no holiday data. The dialog's action is ActionRunnable case 3,
                // which only navigates back, and items is left unchanged.
                if (holidayList == null) {
                    DialogFactory.createDialog(fragment2.getString(R.string.alert_title), fragment2.getString(R.string.error_no_data), fragment2.getString(R.string.ok), fragment2.getString(R.string.cancel), new ActionRunnable(fragment2, 3), DialogCallbacks.CANCEL, false).show(fragment2.getChildFragmentManager(), "");
                }
                else {
                    // The list is replaced rather than appended to, so a second delivery does not
                    // duplicate dates. An empty list yields an empty items, and no day is then
                    // treated as a holiday.
                    fragment2.items = new ArrayList<String>();
                    for (final Holiday obj : holidayList) {
                        final String holidayDate = obj.getHolidayDate();
                        // A holiday with no date makes this check throw, leaving items partly
                        // filled.
                        Intrinsics.checkNotNull(holidayDate);
                        fragment2.items.add(holidayDate);
                    }
                }
                return;
            }
            case 2: {
                final AirconExtensionDetailFragment fragment3 = this.owner;
                final Resource response3 = (Resource)value;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (response3.getStatus().equals(Status.SUCCESS)) {
                    // A success without data or entities is treated as no matching unit;
                    // ActionRunnable case 1 resets the view model and goes back.
                    if (response3.getData() == null || ((ReturnObject)response3.getData()).getEntities() == null) {
                        DialogFactory.createDialog(fragment3.getString(R.string.alert_title), fragment3.getString(R.string.error_no_unit), fragment3.getString(R.string.ok), "", new ActionRunnable(fragment3, 1), StartupTask.FIRST, false).show(fragment3.getChildFragmentManager(), "");
                    }
                    else {
                        final ReturnObject returnObject = (ReturnObject)response3.getData();
                        Intrinsics.checkNotNull(returnObject);
                        final List entities = returnObject.getEntities();
                        // An empty entities list falls through with nothing shown; only the
                        // progress bar is hidden below.
                        if (entities != null && entities.size() > 0) {
                            final Iterator iterator2 = entities.iterator();
                            while (iterator2.hasNext()) {
                                final TenantUnit obj2 = (TenantUnit)iterator2.next();
                                final CondoUnit condoUnit = obj2.getCondoUnit();
                                Intrinsics.checkNotNull(condoUnit);
                                final long unitId = condoUnit.getId();
                                final AirconExtensionRequest request = fragment3.airconExtensionRequest;
                                if (request == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("airconExtensionRequest");
                                    throw null;
                                }
                                // Only the request's first condo unit is compared. The first
                                // tenant unit with that id wins and break ends the loop, so later
                                // duplicates are ignored. If none matches, tenantUnit is left as
                                // it was and no policies are loaded.
                                if (unitId == ((CondoUnit)request.getCondoUnits().get(0)).getId()) {
                                    UtilLogger.logger.info(UnitFoundLog.INSTANCE);
                                    fragment3.tenantUnit = obj2;
                                    final AirconExtensionViewModel viewModel = fragment3.viewModel;
                                    if (viewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    final TimeSlotGroup group = obj2.getAcExtensionTimeSlotGroup();
                                    final String groupCode = (group == null) ? null : group.getCode();
                                    // The matched tenant unit must have a time slot group with a
                                    // code, or this check throws before the policy load.
                                    Intrinsics.checkNotNull(groupCode);
                                    // Index 3 routes the policy result to the default branch.
                                    // Tying the observer to the view lifecycle stops delivery once
                                    // the view is destroyed.
                                    viewModel.loadPolicies(19L, groupCode).observe(fragment3.getViewLifecycleOwner(), new BookingObserver2(fragment3, 3));
                                    break;
                                }
                            }
                        }
                    }
                }
                else {
                    final String alertTitle = fragment3.getString(R.string.alert_title);
                    final String alertMessage = response3.getMessage();
                    Intrinsics.checkNotNull(alertMessage);
                    // A failed lookup first opens an alert whose action is ActionRunnable case 2
                    // (reset and back), then passes the same error to errorHandler.
                    DialogFactory.createDialog(alertTitle, alertMessage, fragment3.getString(R.string.ok), "", new ActionRunnable(fragment3, 2), ClassLoadRunnable.INDEX_1, false).show(fragment3.getChildFragmentManager(), "");
                    final int code = response3.getErrorCode();
                    final String title = fragment3.getString(R.string.error_title);
                    final String message = response3.getMessage();
                    Intrinsics.checkNotNull(message);
                    fragment3.errorHandler(code, title, message, null);
                }
                // Runs on every path of this branch, including a success with no matching unit.
                fragment3.hideProgressBar();
                return;
            }
            default: {
                final AirconExtensionDetailFragment fragment4 = this.owner;
                final Resource response4 = (Resource)value;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Only ERROR and SUCCESS are acted on; any other status leaves the screen
                // untouched.
                if (response4.getStatus() == Status.ERROR) {
                    final int code = response4.getErrorCode();
                    final String title = fragment4.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_title)");
                    String message;
                    if ((message = response4.getMessage()) == null) {
                        // Fallback text so that showErrorMessage never receives a null message.
                        message = "Unknown error!!";
                    }
                    fragment4.showErrorMessage(code, title, message);
                }
                else if (response4.getStatus() == Status.SUCCESS) {
                    if (response4.getData() == null) {
                        // Null data opens a dialog whose action is ActionRunnable with index 5,
                        // its default branch, which resets state and navigates back twice.
                        DialogFactory.createDialog(fragment4.getString(R.string.alert_title), fragment4.getString(R.string.error_no_data), fragment4.getString(R.string.ok), fragment4.getString(R.string.cancel), new ActionRunnable(fragment4, 5), ResetTask.SECOND, false).show(fragment4.getChildFragmentManager(), "");
                    }
                    else {
                        // An empty list, or a first entry with no policy list, leaves the buttons
                        // as they were. Only the first TimeSlotPolicyInfo is read.
                        if (!((Collection)response4.getData()).isEmpty()) {
                            if (((TimeSlotPolicyInfo)((List)response4.getData()).get(0)).getTimeSlotPolicy() != null) {
                                final AirconExtensionRequest request = fragment4.airconExtensionRequest;
                                if (request == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("airconExtensionRequest");
                                    throw null;
                                }
                                // The cutoff is compared against the start of the request's first
                                // time slot, whose from value is used as epoch milliseconds.
                                final BookingTimeSlot timeslot = (BookingTimeSlot)request.getTimeSlots().get(0);
                                final Date firstStartDate = new Date(timeslot.getFrom());
                                for (final TimeSlotPolicy policy : ((TimeSlotPolicyInfo)((List)response4.getData()).get(0)).getTimeSlotPolicy()) {
                                    // Only this cancellation policy type affects the buttons. If
                                    // several match, each one recomputes the calendar and the last
                                    // one sets the final visibility.
                                    if (Intrinsics.areEqual(policy.getPolicyType(), Constants.FACILITY_POLICY_TYPE.MIN_WORKING_DAY_CANCELLATION_ADVANCE.name())) {
                                        // The count starts from the current moment, so the cutoff
                                        // depends on when the response arrives.
                                        final Calendar calendar = Calendar.getInstance();
                                        final int advance = policy.getValue();
                                        final ArrayList<String> holidays = fragment4.items;
                                        // The holiday dates are the ones case 1 stored; if items
                                        // is still null here, this check throws.
                                        Intrinsics.checkNotNullParameter(holidays, "holidays");
                                        // count forward the required number of working days, skipping weekends and holidays
                                        int remaining = advance;
                                        // Calendar field 7 is DAY_OF_WEEK, where 1 is Sunday and 7
                                        // is Saturday, and field 5 is DAY_OF_MONTH. Each pass
                                        // looks at one day, with holidays matched as yyyy-MM-dd
                                        // strings. As a do-while, it always steps at least one
                                        // day, even for a value of 0 or less. Example: a value of
                                        // 2 starting on a Friday counts Friday (1 left), skips
                                        // Saturday and Sunday, counts Monday (0 left) and stops on
                                        // Tuesday.
                                        do {
                                            final int day = calendar.get(7);
                                            final boolean weekend = day == 1 || day == 7;
                                            final boolean isHoliday = !weekend && DateUtils.matchesAnyFormatted(calendar.getTime(), holidays, "yyyy-MM-dd");
                                            if (!weekend && !isHoliday) {
                                                --remaining;
                                            }
                                            calendar.add(5, 1);
                                        } while (remaining > 0);
                                        // The cutoff day is kept on the fragment, and the
                                        // comparison below reads it back from there.
                                        fragment4.calendar = calendar;
                                        final AirconExtensionRequest currentRequest = fragment4.airconExtensionRequest;
                                        if (currentRequest == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("airconExtensionRequest");
                                            throw null;
                                        }
                                        // A cancelled request never shows cancel or edit, whatever
                                        // the dates.
                                        if (Intrinsics.areEqual(currentRequest.getStatus(), "CANCELLED")) {
                                            final AirconExtensionDetailBinding viewBinding = fragment4.viewBinding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                            // 8 is View.GONE and 0 is View.VISIBLE; in every
                                            // branch the cancel and edit buttons are shown or
                                            // hidden together.
                                            viewBinding.btnCancel.setVisibility(8);
                                            viewBinding.btnEdit.setVisibility(8);
                                        }
                                        else if (Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(firstStartDate.getTime()))) > Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(fragment4.calendar.getTimeInMillis())))) {
                                            // A null flag counts as not cancellable, so the
                                            // buttons show only when the flag is explicitly true.
                                            if (currentRequest.getCancellableByTenantUser() != null && currentRequest.getCancellableByTenantUser()) {
                                                final AirconExtensionDetailBinding viewBinding = fragment4.viewBinding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                viewBinding.btnCancel.setVisibility(0);
                                                viewBinding.btnEdit.setVisibility(0);
                                            }
                                            else {
                                                final AirconExtensionDetailBinding viewBinding = fragment4.viewBinding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                viewBinding.btnCancel.setVisibility(8);
                                                viewBinding.btnEdit.setVisibility(8);
                                            }
                                        }
                                        else {
                                            final AirconExtensionDetailBinding viewBinding = fragment4.viewBinding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                            viewBinding.btnCancel.setVisibility(8);
                                            viewBinding.btnEdit.setVisibility(8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
