/*
 * Drives the facility booking calendar through three chained LiveData observations, with the type
 * field choosing the step. A type-0 observer takes the holiday list, stores its dates on the
 * fragment and starts loading time-slot policies, which a type-1 observer receives. That observer
 * sets the latest bookable date from the policies and requests the facility's open days, which a
 * type-2 observer receives. The type-2 observer shows and decorates the calendar and restores any
 * earlier chosen date and slot. Every step reads and writes the fragment's public fields and the
 * view model's booking draft, so each relies on what the step before it set.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogFactory;
import app.viewmodel.FacilityBookingViewModel;
import app.viewmodel.FacilitySlotsCallback;
import app.viewmodel.Resource;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.model.FacilityBookingCreate;
import com.jalletia.woodsquare.model.FacilityBookingDetailsCreate;
import com.jalletia.woodsquare.model.FacilityTimeSlot;
import com.jalletia.woodsquare.model.Holiday;
import com.jalletia.woodsquare.model.Tenant;
import com.jalletia.woodsquare.model.TimeSlotPolicy;
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo;
import com.jalletia.woodsquare.model.User;
import com.jalletia.woodsquare.utils.Constants;
import com.jalletia.woodsquare.viewmodel.Status;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookingObserver implements Observer {
   // 0: holidays, 1: time slot policies, otherwise: facility slots
   public final int type;
   public final FacilityBookingFragment fragment;

   /**
    * Any type other than 0 or 1 acts as the slot step, which is why the chain builds its observers
    * with 0, 1 and 2.
    */
   public BookingObserver(FacilityBookingFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.type) {
      case 0: {
         FacilityBookingFragment fragment = this.fragment;
         List holidays = (List) value;
         int initialIndex = FacilityBookingFragment.INITIAL_INDEX;
         // A null list stops the chain with an alert. An empty list is not an error: it leaves no
         // holiday dates and the policy load goes ahead normally.
         if (holidays == null) {
            DialogFactory.createDialog(fragment.getString(R.string.alert_title), fragment.getString(R.string.error_no_data), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), new DelayedNavigationTask(fragment, 1), ResetTask.THIRD, false).show(fragment.getChildFragmentManager(), "");
         } else {
            // A new list replaces the old one on each emission, so a repeated holiday result does
            // not duplicate dates.
            fragment.dateStrings = new ArrayList<>();
            for (Holiday holiday : (List<Holiday>) holidays) {
               ArrayList<String> dateStrings = fragment.dateStrings;
               String holidayDate = holiday.getHolidayDate();
               dateStrings.add(holidayDate);
            }
            // Expects a booking draft with a facility to be set already, because the facility's
            // time-slot group code selects which policies are loaded.
            FacilityBookingCreate bookingCreate = fragment.viewModel.bookingCreate.getValue();
            FacilityBookingViewModel viewModel = fragment.viewModel;
            String slotGroupCode = bookingCreate.getFacility().getTimeSlotGroupCode();
            // Each non-null emission starts a fresh policy request with its own type-1 observer,
            // tied to the view's lifecycle.
            viewModel.loadTimeSlotPolicies(19L, slotGroupCode).observe(fragment.getViewLifecycleOwner(), new BookingObserver(fragment, 1));
         }
         return;
      }
      case 1: {
         FacilityBookingFragment fragment = this.fragment;
         List policies = (List) value;
         int initialIndex = FacilityBookingFragment.INITIAL_INDEX;
         // A null policy list shows an alert and requests no slots, so on this path the progress
         // bar is never shown.
         if (policies == null) {
            DialogFactory.createDialog(fragment.getString(R.string.alert_title), fragment.getString(R.string.error_no_data), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), ParkingTask.THIRD, StartupTask.THIRD, false).show(fragment.getChildFragmentManager(), "");
         } else {
            // Only the first policy info entry is read. An empty list skips this and keeps
            // whatever maxAdvanceDate the fragment already holds.
            if (!policies.isEmpty()) {
               for (TimeSlotPolicy policy : ((TimeSlotPolicyInfo) policies.get(0)).getTimeSlotPolicy()) {
                  if (Constants.FACILITY_POLICY_TYPE.MAX_DAY_ADVANCE.name().equals(policy.getPolicyType())) {
                     Calendar instance = Calendar.getInstance();
                     // The Calendar is stored before it is moved, so the stored field ends up at
                     // now plus the policy value. Field 5 is Calendar.DATE, so a value of 30 gives
                     // the current time 30 days ahead. If several MAX_DAY_ADVANCE policies occur,
                     // each starts again from now and the last one wins.
                     fragment.maxAdvanceDate = instance;
                     instance.add(5, policy.getValue());
                  }
               }
            }
            User user = fragment.getUser();
            // With no user nothing further happens: no request is made and no type-2 observer is
            // attached.
            if (user != null) {
               fragment.showProgressBar();
               FacilityBookingCreate bookingCreate = fragment.viewModel.bookingCreate.getValue();
               // Both bounds must be non-null here. This class never sets minAdvanceDate, so it
               // must already be set on the fragment before this step.
               long startMillis = fragment.minAdvanceDate.getTimeInMillis();
               long endMillis = fragment.maxAdvanceDate.getTimeInMillis();
               FacilityBookingViewModel viewModel = fragment.viewModel;
               long facilityId = bookingCreate.getFacility().getId();
               // The user's first tenant is always used, and a user with no tenants throws here.
               long tenantId = ((Tenant) user.getTenants().get(0)).getId();
               // The callback fills this LiveData when the open-days response arrives. A LiveData
               // hands its latest value to an observer once that observer is active, so observing
               // after enqueue loses no result.
               MutableLiveData slots = new MutableLiveData<>();
               viewModel.getApiService().getFacilityOpenDays(19L, facilityId, startMillis, endMillis, tenantId)
                     .enqueue(new FacilitySlotsCallback(viewModel, 19L, facilityId, startMillis, endMillis, slots));
               slots.observe(fragment.getViewLifecycleOwner(), new BookingObserver(fragment, 2));
            }
         }
         return;
      }
      default: {
         FacilityBookingFragment fragment = this.fragment;
         Resource resource = (Resource) value;
         int initialIndex = FacilityBookingFragment.INITIAL_INDEX;
         // Any status other than SUCCESS takes the alert branch below.
         if (resource.getStatus() == Status.SUCCESS) {
            // Keys are dates in epoch milliseconds, and each value is the list of FacilityTimeSlot
            // entries for that date.
            HashMap slotsByDate = (HashMap) resource.getData();
            // show the month of the first date that has free slots
            for (Map.Entry entry : (Set<Map.Entry>) slotsByDate.entrySet()) {
               // Dates with empty lists are skipped. If every list is empty, the calendar keeps
               // its current month.
               if (((Collection) entry.getValue()).isEmpty()) {
                  continue;
               }
               Calendar instance = Calendar.getInstance();
               long dateMillis = ((Number) entry.getKey()).longValue();
               instance.setTime(new Date(dateMillis));
               fragment.viewBinding.calendarView.setCurrentDate(instance);
               break;
            }
            fragment.viewBinding.calendarView.setVisibility(View.VISIBLE);
            fragment.viewBinding.selectedDateView.setVisibility(View.VISIBLE);
            // The month listener is attached only after the jump above, so that jump happens
            // before any listener is set.
            fragment.viewBinding.calendarView.setOnMonthChangedListener(new MonthChangedListener(fragment));
            AppLogger.logger.debug(new MinMaxDateMessage(fragment));
            MaterialCalendarView calendarView = fragment.viewBinding.calendarView;
            Calendar minDate = fragment.minAdvanceDate;
            Calendar maxDate = fragment.maxAdvanceDate;
            // Both decorators get the same map. The range decorator also gets the min date and the
            // max date set in the policy step.
            calendarView.addDecorator(fragment.new DateRangeDecorator(slotsByDate, minDate, maxDate));
            fragment.viewBinding.calendarView.setSelectionMode(1);
            MaterialCalendarView decoratedView = fragment.viewBinding.calendarView;
            Context context = fragment.requireContext();
            int noSlotColor = androidx.core.content.ContextCompat.getColor(context, R.color.color_red);
            decoratedView.addDecorator(new FacilityBookingFragment.NoSlotDecorator(slotsByDate, noSlotColor));
            // Unlike in the earlier steps, a null booking draft is tolerated here, and then
            // nothing is restored.
            FacilityBookingCreate bookingCreate = fragment.viewModel.bookingCreate.getValue();
            List<FacilityBookingDetailsCreate> details;
            if (bookingCreate == null) {
               details = null;
            } else {
               details = bookingCreate.getBookingDetails();
            }
            // restore a previously chosen date if it still has slots
            selection: {
               // Restoring applies only when the first booking detail has a non-zero selected
               // date. The map lookup boxes that long to a Long, so it matches only a key with
               // exactly the same millisecond value.
               if (details != null && !details.isEmpty() && details.get(0).getSelectedDate() != 0L) {
                  try {
                     if (slotsByDate.get(details.get(0).getSelectedDate()) != null) {
                        ArrayList daySlots = (ArrayList) slotsByDate.get(details.get(0).getSelectedDate());
                        if (daySlots.size() > 0) {
                           ArrayList selectedDaySlots = (ArrayList) slotsByDate.get(details.get(0).getSelectedDate());
                           // A config id of 0 means no slot is held, which is also the value
                           // written below when a slot is cleared. In that case only the date is
                           // reselected.
                           if (selectedDaySlots != null && selectedDaySlots.size() > 0 && details.get(0).getTimeSlotConfigId() == 0L) {
                              Calendar instance = Calendar.getInstance();
                              FacilityBookingCreate currentCreate = fragment.viewModel.bookingCreate.getValue();
                              List<FacilityBookingDetailsCreate> currentDetails;
                              if (currentCreate == null) {
                                 currentDetails = null;
                              } else {
                                 currentDetails = currentCreate.getBookingDetails();
                              }
                              instance.setTimeInMillis(currentDetails.get(0).getSelectedDate());
                              fragment.viewBinding.calendarView.setSelectedDate(instance);
                              break selection;
                           }
                           // Linear search for the saved slot config id. The do-while needs at
                           // least one element, which the size check above guarantees. For
                           // example, saved id 7 against slot ids [3, 7, 9]: index 0 misses, index
                           // 1 sets found, and the loop stops with index at 2.
                           int index = 0;
                           int found = 0;
                           do {
                              long configId = details.get(0).getTimeSlotConfigId();
                              if (configId == ((FacilityTimeSlot) selectedDaySlots.get(index)).getTimeSlotConfigId()) {
                                 found = 1;
                              }
                              index++;
                           } while (index < selectedDaySlots.size() && found == 0);
                           if (found == 0) {
                              if (selectedDaySlots.size() > 0) {
                                 // Here the date still has slots but not the saved one. The date
                                 // stays selected and the user is asked to choose another slot.
                                 // The saved config id and time slot are cleared, so the next pass
                                 // takes the id-0 path.
                                 Calendar instance = Calendar.getInstance();
                                 FacilityBookingCreate currentCreate = fragment.viewModel.bookingCreate.getValue();
                                 List<FacilityBookingDetailsCreate> currentDetails;
                                 if (currentCreate == null) {
                                    currentDetails = null;
                                 } else {
                                    currentDetails = currentCreate.getBookingDetails();
                                 }
                                 instance.setTimeInMillis(currentDetails.get(0).getSelectedDate());
                                 fragment.viewBinding.calendarView.setSelectedDate(instance);
                                 String title = fragment.getString(R.string.alert_title);
                                 String message = fragment.getString(R.string.msg_choose_other_timeslot);
                                 fragment.showErrorMessage(0, title, message);
                                 FacilityBookingCreate configCreate = fragment.viewModel.bookingCreate.getValue();
                                 List<FacilityBookingDetailsCreate> configDetails;
                                 if (configCreate == null) {
                                    configDetails = null;
                                 } else {
                                    configDetails = configCreate.getBookingDetails();
                                 }
                                 configDetails.get(0).setTimeSlotConfigId(0L);
                                 FacilityBookingCreate slotCreate = fragment.viewModel.bookingCreate.getValue();
                                 List<FacilityBookingDetailsCreate> slotDetails;
                                 if (slotCreate == null) {
                                    slotDetails = null;
                                 } else {
                                    slotDetails = slotCreate.getBookingDetails();
                                 }
                                 slotDetails.get(0).setFacilityTimeSlot(null);
                                 break selection;
                              }
                              FacilityBookingCreate currentCreate = fragment.viewModel.bookingCreate.getValue();
                              if (currentCreate != null) {
                                 currentCreate.setBookingDetails(null);
                              }
                              String title = fragment.getString(R.string.alert_title);
                              String message = fragment.getString(R.string.msg_choose_other_date);
                              fragment.showErrorMessage(0, title, message);
                              break selection;
                           }
                           // The saved slot is still offered, so its date is reselected and the
                           // slot is kept.
                           Calendar instance = Calendar.getInstance();
                           FacilityBookingCreate currentCreate = fragment.viewModel.bookingCreate.getValue();
                           List<FacilityBookingDetailsCreate> currentDetails;
                           if (currentCreate == null) {
                              currentDetails = null;
                           } else {
                              currentDetails = currentCreate.getBookingDetails();
                           }
                           instance.setTimeInMillis(currentDetails.get(0).getSelectedDate());
                           fragment.viewBinding.calendarView.setSelectedDate(instance);
                           break selection;
                        }
                     }
                     // Reached when the saved date is missing from the map or has no slots. All
                     // booking details are dropped and the user is asked to pick another date.
                     FacilityBookingCreate currentCreate = fragment.viewModel.bookingCreate.getValue();
                     if (currentCreate != null) {
                        currentCreate.setBookingDetails(null);
                     }
                     String title = fragment.getString(R.string.alert_title);
                     String message = fragment.getString(R.string.msg_choose_other_date);
                     fragment.showErrorMessage(0, title, message);
                  } catch (Exception e) {
                     String title = fragment.getString(R.string.error_title);
                     String localizedMessage = e.getLocalizedMessage();
                     fragment.showErrorMessage(0, title, localizedMessage);
                  }
               }
            }
         } else {
            // The ClassLoadRunnable.INDEX_3 passed here runs without any effect.
            DialogFactory.createDialog(fragment.getString(R.string.alert_title), fragment.getString(R.string.error_no_venue_list), fragment.getString(R.string.ok), "", new DelayedNavigationTask(fragment, 2), ClassLoadRunnable.INDEX_3, false).show(fragment.getChildFragmentManager(), "");
         }
         // Runs after both branches, closing the progress bar that the policy step opened before
         // requesting slots.
         fragment.hideProgressBar();
         return;
      }
      }
   }
}
