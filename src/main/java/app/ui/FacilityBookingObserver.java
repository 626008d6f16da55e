package app.ui;

import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.databinding.BookingDetailBaseBinding;
import app.util.DateUtils;
import app.util.DialogFactory;
import app.viewmodel.FacilityBookingViewModel;
import app.viewmodel.Resource;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.FacilityBooking;
import com.jalletia.woodsquare.model.FacilityBookingDetails;
import com.jalletia.woodsquare.model.Holiday;
import com.jalletia.woodsquare.model.TimeSlotPolicy;
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo;
import com.jalletia.woodsquare.utils.Constants$FACILITY_POLICY_TYPE;
import com.jalletia.woodsquare.viewmodel.Status;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Observer for FacilityBookingDetailFragment. Mode 0 takes the holiday list, 1 takes the
 * cancellation Resource, and any other value takes time-slot policies. Each branch casts obj to
 * its own payload type.
 */
public final class FacilityBookingObserver implements Observer {
    public final int mode;
    public final FacilityBookingDetailFragment fragment;

    public FacilityBookingObserver(FacilityBookingDetailFragment facilityBookingDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = facilityBookingDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility;
        switch (this.mode) {
            case 0:
                FacilityBookingDetailFragment facilityBookingDetailFragment = this.fragment;
                List list = (List) obj;
                int defaultIndex = FacilityBookingDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(facilityBookingDetailFragment, "this$0");
                // A null holiday list shows an error_no_data alert, and the policy request is not
                // started. The alert's runnable (CancelBookingRunnable mode 1) navigates back.
                if (list == null) {
                    String string = facilityBookingDetailFragment.getString(R.string.alert_title);
                    String string2 = facilityBookingDetailFragment.getString(R.string.error_no_data);
                    String string3 = facilityBookingDetailFragment.getString(R.string.ok);
                    String string4 = facilityBookingDetailFragment.getString(R.string.cancel);
                    DialogCallbacks OKstatusDialogCallback = DialogCallbacks.FIFTH;
                    DialogFactory.createDialog(string, string2, string3, string4, new CancelBookingRunnable(facilityBookingDetailFragment, 1), OKstatusDialogCallback, false).show(facilityBookingDetailFragment.getChildFragmentManager(), "");
                    return;
                }
                // items is replaced with a new list of holiday date strings; every holiday must
                // have a non-null date.
                facilityBookingDetailFragment.items = new ArrayList<>();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ArrayList<String> arrayList = facilityBookingDetailFragment.items;
                    String holidayDate = ((Holiday) it.next()).getHolidayDate();
                    Intrinsics.checkNotNull(holidayDate);
                    arrayList.add(holidayDate);
                }
                // Policies are requested only after holidays are stored, because the cancellation
                // cutoff in mode 2 reads items.
                FacilityBookingDetails facilityBookingDetails = facilityBookingDetailFragment.facilityBookingDetails;
                if (facilityBookingDetails != null) {
                    FacilityBooking facilityBooking = facilityBookingDetails.getFacilityBooking();
                    Intrinsics.checkNotNull(facilityBooking);
                    String facilityId = facilityBooking.getFacility().getId();
                    Intrinsics.checkNotNull(facilityId);
                    FacilityBookingViewModel facilityBookingViewModel = facilityBookingDetailFragment.viewModel;
                    if (facilityBookingViewModel != null) {
                        LiveData timeSlotPolicies = facilityBookingViewModel.loadTimeSlotPolicies(19L, facilityId);
                        timeSlotPolicies.observe(facilityBookingDetailFragment, new FacilityBookingObserver(facilityBookingDetailFragment, 2));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("facilityBookingDetails");
                throw null;
            case 1:
                FacilityBookingDetailFragment facilityBookingDetailFragment2 = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex2 = FacilityBookingDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(facilityBookingDetailFragment2, "this$0");
                if (resource.status.equals(Status.SUCCESS)) {
                    ReturnObject returnObject = (ReturnObject) resource.data;
                    Intrinsics.checkNotNull(returnObject);
                    returnObject.getEntity();
                    // On success a confirmation dialog tagged "SuccessFacilityBookingMsg" is
                    // shown. Its runnable (CancelBookingRunnable mode 2) navigates back.
                    String string5 = facilityBookingDetailFragment2.getString(R.string.title_msg);
                    String string6 = facilityBookingDetailFragment2.getString(R.string.success_cancelled_facilitybooking);
                    String string7 = facilityBookingDetailFragment2.getString(R.string.ok);
                    DialogFactory.createDialog(string5, string6, string7, "", new CancelBookingRunnable(facilityBookingDetailFragment2, 2), (DialogCallbacks) null, false).show(facilityBookingDetailFragment2.getChildFragmentManager(), "SuccessFacilityBookingMsg");
                } else {
                    int errorCode = resource.errorCode;
                    String string8 = facilityBookingDetailFragment2.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.error_title)");
                    String message = resource.message;
                    Intrinsics.checkNotNull(message);
                    facilityBookingDetailFragment2.errorHandler(errorCode, string8, message, null);
                }
                // The progress bar is hidden after both success and failure.
                facilityBookingDetailFragment2.hideProgressBar();
                return;
            default:
                FacilityBookingDetailFragment facilityBookingDetailFragment3 = this.fragment;
                List list2 = (List) obj;
                int defaultIndex3 = FacilityBookingDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(facilityBookingDetailFragment3, "this$0");
                // A null policy list shows an error_no_data alert and leaves tvCancelBooking
                // unchanged.
                if (list2 == null) {
                    String string9 = facilityBookingDetailFragment3.getString(R.string.alert_title);
                    String string10 = facilityBookingDetailFragment3.getString(R.string.error_no_data);
                    String string11 = facilityBookingDetailFragment3.getString(R.string.ok);
                    String string12 = facilityBookingDetailFragment3.getString(R.string.cancel);
                    DialogFactory.createDialog(string9, string10, string11, string12, ResetTask.FOURTH, ParkingTask.FOURTH, false).show(facilityBookingDetailFragment3.getChildFragmentManager(), "");
                    return;
                } else if (list2.size() > 0 && ((TimeSlotPolicyInfo) list2.get(0)).getTimeSlotPolicy() != null) {
                    Iterator it2 = ((TimeSlotPolicyInfo) list2.get(0)).getTimeSlotPolicy().iterator();
                    while (it2.hasNext()) {
                        TimeSlotPolicy timeSlotPolicy = (TimeSlotPolicy) it2.next();
                        // Only MIN_WORKING_DAY_CANCELLATION_ADVANCE policies are used. If several
                        // match, each recomputes from now and the last one decides visibility.
                        if (Intrinsics.areEqual(timeSlotPolicy.getPolicyType(), Constants$FACILITY_POLICY_TYPE.MIN_WORKING_DAY_CANCELLATION_ADVANCE.name())) {
                            Calendar calendar = Calendar.getInstance();
                            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                            int value = timeSlotPolicy.getValue();
                            ArrayList<String> arrayList2 = facilityBookingDetailFragment3.items;
                            Intrinsics.checkNotNullParameter(arrayList2, "holidays");
                            // Advance past the required number of working days, skipping weekends and holidays.
                            int workingDays = 0;
                            // Field 7 is Calendar.DAY_OF_WEEK (1 Sunday, 7 Saturday), and field 5
                            // is Calendar.DATE. A day counts if it is a weekday not listed in
                            // holidays as "yyyy-MM-dd". The calendar always moves one day after
                            // each check, so it ends one day past the last counted day. From a
                            // Monday with value 2 and no holidays, Monday and Tuesday count and
                            // the result lands on Wednesday. With a value of 0 or less the body
                            // still runs once, so the result is one day ahead.
                            do {
                                int dayOfWeek = calendar.get(7);
                                if (!(dayOfWeek == 1 || dayOfWeek == 7)) {
                                    if (!DateUtils.matchesAnyFormatted(calendar.getTime(), arrayList2, "yyyy-MM-dd")) {
                                        workingDays++;
                                    }
                                }
                                calendar.add(5, 1);
                            } while (workingDays < value);
                            // The cutoff is stored on the fragment and read back below; it keeps
                            // the current time of day.
                            facilityBookingDetailFragment3.calendar = calendar;
                            BookingDetailBaseBinding bookingDetailBaseBinding = facilityBookingDetailFragment3.viewBinding;
                            if (bookingDetailBaseBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            TextView textView = bookingDetailBaseBinding.tvCancelBooking;
                            FacilityBookingDetails facilityBookingDetails2 = facilityBookingDetailFragment3.facilityBookingDetails;
                            if (facilityBookingDetails2 != null) {
                                // A booking whose status is "CANCELLED" never shows the cancel
                                // button.
                                if (!Intrinsics.areEqual(facilityBookingDetails2.getStatus(), "CANCELLED")) {
                                    FacilityBookingDetails facilityBookingDetails3 = facilityBookingDetailFragment3.facilityBookingDetails;
                                    if (facilityBookingDetails3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("facilityBookingDetails");
                                        throw null;
                                    }
                                    long from = facilityBookingDetails3.getFrom();
                                    // Both instants are reduced to yyyyMMdd numbers in the default
                                    // time zone, so the comparison is by calendar day and ignores
                                    // the time.
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMdd");
                                    String bookingDate = outputFormat.format(new Date(from));
                                    Intrinsics.checkNotNullExpressionValue(bookingDate, "outputFormat.format(date)");
                                    long bookingDay = Long.parseLong(bookingDate);
                                    Calendar cancellationCalendar = facilityBookingDetailFragment3.calendar;
                                    Long cancellationMillis;
                                    if (cancellationCalendar == null) {
                                        cancellationMillis = null;
                                    } else {
                                        cancellationMillis = cancellationCalendar.getTimeInMillis();
                                    }
                                    // calendar was assigned just above, so this check does not
                                    // throw on this path.
                                    Intrinsics.checkNotNull(cancellationMillis);
                                    long cancellationTime = cancellationMillis;
                                    SimpleDateFormat outputFormat2 = new SimpleDateFormat("yyyyMMdd");
                                    String cancellationDate = outputFormat2.format(new Date(cancellationTime));
                                    Intrinsics.checkNotNullExpressionValue(cancellationDate, "outputFormat.format(date)");
                                    // The comparison is strict. A booking on the cutoff day itself
                                    // hides the button; only a booking day after the cutoff day
                                    // shows it.
                                    if (bookingDay > Long.parseLong(cancellationDate)) {
                                        visibility = 0;
                                    } else {
                                        visibility = 8;
                                    }
                                } else {
                                    visibility = 8;
                                }
                                textView.setVisibility(visibility);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("facilityBookingDetails");
                                throw null;
                            }
                        }
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
