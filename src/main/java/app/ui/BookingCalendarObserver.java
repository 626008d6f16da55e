/*
 * One Observer class serves three LiveData streams of a ChooseDateFragment, and the actionId given
 * at construction picks which branch onChanged runs. Id 0 mirrors a map of dates onto the calendar
 * selection. Id 1 collects holiday dates into the fragment's holidays list and then subscribes a
 * new observer with id 2 to the policy load. Any other id reads the policy result, derives the
 * earliest and latest bookable dates and redecorates the calendar. Holidays have to be stored
 * before the policy branch runs, because its working-day count and the day decorator both read
 * that shared list.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.viewmodel.AirconExtensionViewModel;
import app.viewmodel.Resource;
import app.util.DateUtils;
import app.util.DialogFactory;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import app.databinding.CalendarBaseBinding2;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.model.Holiday;
import com.jalletia.woodsquare.model.TimeSlotPolicy;
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo;
import com.jalletia.woodsquare.utils.Constants;
import com.jalletia.woodsquare.viewmodel.Status;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BookingCalendarObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the date map, 1 for the holiday list, and any other
     * value for the policy result.
     */
    public final int actionId;
    public final ChooseDateFragment fragment;

    public BookingCalendarObserver(ChooseDateFragment chooseDateFragment, int i) {
        this.actionId = i;
        this.fragment = chooseDateFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Status status = Status.SUCCESS;
        ChooseDateFragment chooseDateFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                // Only the keys are used: the old selection is cleared, then each date key becomes
                // a selected calendar day, and the map values are ignored. A null map leaves the
                // selection untouched.
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(chooseDateFragment, "this$0");
                if (map != null) {
                    CalendarBaseBinding2 binding = chooseDateFragment.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding.calendarView.clearSelection();
                    Iterator it = map.keySet().iterator();
                    while (it.hasNext()) {
                        Date date = (Date) it.next();
                        // A fresh Calendar is made for each key because CalendarDay.from reads the
                        // day from a Calendar rather than from a Date.
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(date);
                        CalendarBaseBinding2 binding2 = chooseDateFragment.viewBinding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        MaterialCalendarView materialCalendarView = binding2.calendarView;
                        Objects.requireNonNull(materialCalendarView);
                        materialCalendarView.setDateSelected(CalendarDay.from(instance), true);
                    }
                    return;
                }
                return;
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(chooseDateFragment, "this$0");
                // A null list shows an alert and returns, so no policies are requested and the
                // calendar bounds are not computed.
                if (list == null) {
                    DialogFactory.createDialog(chooseDateFragment.getString(R.string.alert_title), chooseDateFragment.getString(R.string.error_no_holiday), chooseDateFragment.getString(R.string.ok), chooseDateFragment.getString(R.string.cancel), new DeferredAction(chooseDateFragment, 1), ResetTask.FIRST, false).show(chooseDateFragment.getChildFragmentManager(), "");
                    return;
                }
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Holiday holiday = (Holiday) it2.next();
                    // Holiday dates are appended as strings without clearing the list first. The
                    // policy branch later matches them against dates formatted as yyyy-MM-dd.
                    ArrayList<String> arrayList = chooseDateFragment.holidays;
                    String holidayDate = holiday.getHolidayDate();
                    Intrinsics.checkNotNull(holidayDate);
                    arrayList.add(holidayDate);
                }
                AirconExtensionViewModel airconExtensionViewModel = chooseDateFragment.viewModel;
                if (airconExtensionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String timeSlotGroupCode = chooseDateFragment.slotGroupCode;
                if (timeSlotGroupCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeSlotGroupCode");
                    throw null;
                }
                // Policies are requested only after the holidays are stored. The new observer uses
                // id 2, so its results land in the default branch below, and it is tied to the
                // view lifecycle owner.
                airconExtensionViewModel.loadPolicies(19L, timeSlotGroupCode).observe(chooseDateFragment.getViewLifecycleOwner(), new BookingCalendarObserver(chooseDateFragment, 2));
                return;
            default:
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(chooseDateFragment, "this$0");
                // ERROR shows the error, using a fallback text when the message is null. SUCCESS
                // continues below, and any other status does nothing.
                Status resourceStatus = resource.getStatus();
                if (resourceStatus == Status.ERROR) {
                    int errorCode = resource.getErrorCode();
                    String string = chooseDateFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = resource.getMessage();
                    if (str == null) {
                        str = "Unknown error!!";
                    }
                    chooseDateFragment.showErrorMessage(errorCode, string, str);
                    return;
                }
                if (resourceStatus == status) {
                    Object data = resource.getData();
                    if (data == null) {
                        DialogFactory.createDialog(chooseDateFragment.getString(R.string.alert_title), chooseDateFragment.getString(R.string.error_no_data), chooseDateFragment.getString(R.string.ok), chooseDateFragment.getString(R.string.cancel), new DeferredAction(chooseDateFragment, 2), ParkingTask.FIRST, false).show(chooseDateFragment.getChildFragmentManager(), "");
                        return;
                    }
                    // An empty list changes nothing. Otherwise only the policies of the first
                    // entry are used.
                    if (!((Collection) data).isEmpty()) {
                        TimeSlotPolicyInfo timeSlotPolicyInfo = (TimeSlotPolicyInfo) ((List) resource.getData()).get(0);
                        int minWorkingDays = 0;
                        int maxAdvanceDays = 0;
                        for (TimeSlotPolicy timeSlotPolicy : timeSlotPolicyInfo.getTimeSlotPolicy()) {
                            if (Intrinsics.areEqual(timeSlotPolicy.getPolicyType(), Constants.FACILITY_POLICY_TYPE.MIN_WORKING_DAY_ADVANCE.name())) {
                                // The stored value plus one is the number of working days to
                                // count, so minWorkingDays - 1 in the subtitle gives back the raw
                                // policy value.
                                minWorkingDays = timeSlotPolicy.getValue() + 1;
                                Calendar instance2 = Calendar.getInstance();
                                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
                                ArrayList<String> arrayList2 = chooseDateFragment.holidays;
                                Intrinsics.checkNotNullParameter(arrayList2, "holidays");
                                int workingDays = 0;
                                // Advance day by day, counting only weekdays that are not holidays
                                do {
                                    // Field 7 is DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday,
                                    // and field 5 below is the day of month, so each pass moves
                                    // one day. The date moves after it is counted, so the loop
                                    // stops on the day after the last counted working day.
                                    // Example: with a value of 2 (three days) starting on a
                                    // non-holiday Friday, Friday counts 1, Saturday and Sunday are
                                    // skipped, Monday counts 2, Tuesday counts 3, and the result
                                    // is Wednesday.
                                    int dayOfWeek = instance2.get(7);
                                    if (dayOfWeek != 1 && dayOfWeek != 7) {
                                        Date time = instance2.getTime();
                                        if (!DateUtils.matchesAnyFormatted(time, arrayList2, "yyyy-MM-dd")) {
                                            workingDays++;
                                        }
                                    }
                                    instance2.add(5, 1);
                                } while (workingDays < minWorkingDays);
                                // The minimum date also becomes the month the calendar shows.
                                chooseDateFragment.minAdvanceDate = instance2;
                                CalendarBaseBinding2 binding3 = chooseDateFragment.viewBinding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                                binding3.calendarView.setCurrentDate(instance2);
                            } else if (Intrinsics.areEqual(timeSlotPolicy.getPolicyType(), Constants.FACILITY_POLICY_TYPE.MAX_DAY_ADVANCE.name())) {
                                // The latest date is today plus the raw value, with no weekend or
                                // holiday skipping. For example, a value of 30 gives today plus 30
                                // calendar days.
                                maxAdvanceDays = timeSlotPolicy.getValue();
                                Calendar instance3 = Calendar.getInstance();
                                Intrinsics.checkNotNullExpressionValue(instance3, "getInstance()");
                                chooseDateFragment.maxAdvanceDate = instance3;
                                instance3.add(5, timeSlotPolicy.getValue());
                            }
                            // These steps sit inside the loop, so they run once per policy and the
                            // subtitle is rewritten each time. When both policy types are present,
                            // the last write carries both values.
                            DateUtils.clearTime(chooseDateFragment.minAdvanceDate);
                            DateUtils.clearTime(chooseDateFragment.maxAdvanceDate);
                            CalendarBaseBinding2 binding4 = chooseDateFragment.viewBinding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            binding4.tvSubtitle.setText(chooseDateFragment.getString(R.string.aircon_note, Integer.valueOf(maxAdvanceDays), Integer.valueOf(minWorkingDays - 1)));
                        }
                        CalendarBaseBinding2 binding5 = chooseDateFragment.viewBinding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        MaterialCalendarView materialCalendarView2 = binding5.calendarView;
                        // Old decorators are removed before the new one is added, so repeated
                        // results do not stack decorators.
                        materialCalendarView2.removeDecorators();
                        CalendarBaseBinding2 binding6 = chooseDateFragment.viewBinding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        binding6.calendarView.setSelectionMode(2);
                        CalendarBaseBinding2 binding7 = chooseDateFragment.viewBinding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        MaterialCalendarView materialCalendarView3 = binding7.calendarView;
                        Context requireContext = chooseDateFragment.requireContext();
                        // The decorator gets the holidays list, a light-gray colour and both
                        // bounds. The bounds are read from the fragment's fields, so when a policy
                        // type is missing from this result, its bound keeps whatever the field
                        // already held.
                        materialCalendarView3.addDecorator(new ChooseDateFragment.DisabledDayDecorator(chooseDateFragment.holidays, androidx.core.content.ContextCompat.getColor(requireContext, R.color.color_light_gray), chooseDateFragment.minAdvanceDate, chooseDateFragment.maxAdvanceDate));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
