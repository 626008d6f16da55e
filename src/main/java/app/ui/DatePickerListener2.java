/*
 * Handles the two date pickers of CommunityPostFragment2's form. The chosen year, month and day
 * become a Date stored on the fragment and shown in dd MMM yyyy format in the matching text view.
 * Which date is set depends only on actionId, fixed at construction. Picking a start date after
 * the current end date blanks the end date's text, while picking an end date is not checked
 * against the start date.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.databinding.FaultReportFormBase;
import app.util.DateUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    // 0 picks the start date, anything else picks the end date.
    public final int actionId;
    public final CommunityPostFragment2 fragment;

    public DatePickerListener2(CommunityPostFragment2 communityPostFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = communityPostFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (this.actionId) {
            case 0: {
                CommunityPostFragment2 fragment = this.fragment;
                int initialState = CommunityPostFragment2.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Calendar.getInstance starts from the current moment and only year, month and day
                // are replaced, so the stored Date keeps the current time of day; the before()
                // check below compares these full instants.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The picker's month is zero-based (January is 0), the same base Calendar.MONTH
                // uses, so it is stored without adjustment.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                Date time = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                fragment.startDate = time;
                // A null viewBinding makes the throw helper raise
                // UninitializedPropertyAccessException before any text is set, though startDate
                // has already been assigned.
                FaultReportFormBase binding = fragment.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                binding.tvStartDate.setText(DateUtils.formatDate(time, "dd MMM yyyy"));
                Date endDate = fragment.endDate;
                // An end date before the new start date is no longer valid.
                if (endDate != null && endDate.before(fragment.startDate)) {
                    FaultReportFormBase endBinding = fragment.viewBinding;
                    if (endBinding != null) {
                        endBinding.tvEndDate.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            default: {
                CommunityPostFragment2 fragment = this.fragment;
                int initialState = CommunityPostFragment2.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                Date time = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                // Nothing is compared here, so an end date earlier than startDate is accepted as
                // picked.
                fragment.endDate = time;
                FaultReportFormBase binding = fragment.viewBinding;
                if (binding != null) {
                    binding.tvEndDate.setText(DateUtils.formatDate(time, "dd MMM yyyy"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            }
        }
    }
}
