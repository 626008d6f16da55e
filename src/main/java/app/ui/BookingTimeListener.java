/*
 * Turns a time-picker choice into today's date at the chosen hour and minute. It stores that as
 * the end or start default on EndDateFragment and shows it on the matching label with the pattern
 * hh:mma.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.databinding.VehicleFormBase;
import app.util.DateUtils;

import java.util.Calendar;

public final class BookingTimeListener implements TimePickerDialog.OnTimeSetListener {
   // 0 updates the end time, anything else the start time
   public final int type;
   public final EndDateFragment fragment;

   public BookingTimeListener(EndDateFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      switch (this.type) {
      case 0: {
         EndDateFragment fragment = this.fragment;
         // Calendar.getInstance() starts from now, so the date is today and the seconds and
         // milliseconds are those of the moment the time is set. Picking 14:05 gives today at
         // 14:05 plus those seconds.
         Calendar instance = Calendar.getInstance();
         instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
         instance.set(Calendar.MINUTE, minute);
         fragment.defaultEndDate = instance.getTime();
         VehicleFormBase binding = fragment.viewBinding;
         binding.thirdLabel.setText(DateUtils.formatDate(instance.getTime(), "hh:mma"));
         return;
      }
      default: {
         // Every type other than 0 writes the start date and the fourth label instead.
         EndDateFragment fragment = this.fragment;
         Calendar instance = Calendar.getInstance();
         instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
         instance.set(Calendar.MINUTE, minute);
         fragment.defaultStartDate = instance.getTime();
         VehicleFormBase binding = fragment.viewBinding;
         binding.fourthLabel.setText(DateUtils.formatDate(instance.getTime(), "hh:mma"));
         return;
      }
      }
   }
}
