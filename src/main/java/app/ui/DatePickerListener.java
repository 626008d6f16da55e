/*
 * Date-set callback that turns the picker's year, month and day into a Date, stores it in a field
 * of the owner fragment and writes its formatted text to a label in the owner's binding. Each kind
 * runs the same Calendar steps and differs only in which field and which label it updates.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.databinding.FormSpinnerBinding;
import app.databinding.VehicleFormBase;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Stores a date picked in a DatePickerDialog on the owner fragment and shows it as "dd MMM yyyy".
 * Kind 0 sets a EndDateFragment start date, kind 1 its end date, and any other value a
 * ComplimentaryParkingFragment date.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object owner;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                EndDateFragment createEventFragment = (EndDateFragment) this.owner;
                // Calendar.getInstance starts from the current moment and only year, month and day
                // are overwritten, so the stored Date keeps the current hour, minute, second and
                // millisecond.
                Calendar calendar = Calendar.getInstance();
                // The picker's month is zero-based like Calendar's, so March arrives as 2 and is
                // passed on unchanged.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Calendar recomputes its fields only on getTime, so setting the month before the
                // day does not roll over: picking day 28 of month 1 while today is the 31st still
                // gives the 28th of February.
                Date time = calendar.getTime();
                createEventFragment.startDate = time;
                VehicleFormBase vehicleFormBase = createEventFragment.viewBinding;
                vehicleFormBase.fifthLabel.setText(DateUtils.formatDate(time, "dd MMM yyyy"));
                return;
            case 1:
                EndDateFragment createEventFragment2 = (EndDateFragment) this.owner;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.YEAR, year);
                calendar2.set(Calendar.MONTH, month);
                calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Date time2 = calendar2.getTime();
                // startDate is left unchanged; each pick updates only its own field and label.
                createEventFragment2.endDate = time2;
                VehicleFormBase vehicleFormBase2 = createEventFragment2.viewBinding;
                vehicleFormBase2.secondLabel.setText(DateUtils.formatDate(time2, "dd MMM yyyy"));
                return;
            default:
                ComplimentaryParkingFragment complimentaryParkingFragment = (ComplimentaryParkingFragment) this.owner;
                Calendar calendar3 = Calendar.getInstance();
                calendar3.set(Calendar.YEAR, year);
                calendar3.set(Calendar.MONTH, month);
                calendar3.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Date time3 = calendar3.getTime();
                complimentaryParkingFragment.selectedDate = time3;
                FormSpinnerBinding formSpinnerBinding = complimentaryParkingFragment.viewBinding;
                formSpinnerBinding.tvSecond.setText(DateUtils.formatDate(time3, "dd MMM yyyy"));
                return;
        }
    }

    /**
     * Callers must pass 0 or 1, because any other kind reaches the default branch, whose cast to
     * ComplimentaryParkingFragment throws ClassCastException for an EndDateFragment owner.
     */
    public DatePickerListener(EndDateFragment createEventFragment, int kind) {
        this.kind = kind;
        this.owner = createEventFragment;
    }

    public DatePickerListener(ComplimentaryParkingFragment complimentaryParkingFragment) {
        this.kind = 2;
        this.owner = complimentaryParkingFragment;
    }
}
