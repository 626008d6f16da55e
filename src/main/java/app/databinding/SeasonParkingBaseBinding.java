/*
 * Keeps public final references to the views of a form: a checkbox, four BetterSpinner dropdowns,
 * several LinearLayouts, text views and two NestedScrollView panels. SeasonParkingBinding finds
 * the views by id and calls the constructor. The constructor passes bindingComponent, root and
 * localFieldCount to ViewDataBinding and then stores the views. Callers read these fields
 * directly, and nothing here updates the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeasonParkingBaseBinding extends ViewDataBinding {
    /**
     * SeasonParkingBinding fills this from bindings[12], the slot it maps for R.id.chkTerms.
     */
    @NonNull
    public final android.widget.CheckBox chkTerms;
    @NonNull
    public final android.widget.LinearLayout quarterPeriodLayout;
    @NonNull
    public final android.widget.LinearLayout quarterlyPeriodResultLayout;
    /**
     * The four spinners come from slots 11, 8, 10 and 3, in the order they are declared here: end
     * month, quarterly period, start month, vehicle profile.
     */
    @NonNull
    public final com.weiwangcn.betterspinner.library.BetterSpinner spinnerEndMonth;
    @NonNull
    public final com.weiwangcn.betterspinner.library.BetterSpinner spinnerQuarterlySeasonParkingPeriod;
    @NonNull
    public final com.weiwangcn.betterspinner.library.BetterSpinner spinnerStartMonth;
    @NonNull
    public final com.weiwangcn.betterspinner.library.BetterSpinner spinnerVehicleProfile;
    @NonNull
    public final android.widget.LinearLayout startAndEndMonthLayout;
    @NonNull
    public final android.widget.LinearLayout startAndEndMonthResultLayout;
    /**
     * Both NestedScrollView panels are filled by the subclass: submittedDataLayout from slot 1 and
     * successfullySubmittedLayout from slot 14.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView submittedDataLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView successfullySubmittedLayout;
    /**
     * This comes from slot 22, the highest id slot in SeasonParkingBinding's map.
     */
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvPeriod;
    @NonNull
    public final android.widget.TextView tvRate;
    @NonNull
    public final android.widget.TextView tvReferenceNo;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvVehicleIUNumber;
    @NonNull
    public final android.widget.TextView tvVehiclePlateNo;
    @NonNull
    public final android.widget.TextView tvVehicleProfile;
    @NonNull
    public final android.widget.LinearLayout vehicleInfoLayout;

    /**
     * Parameters follow the alphabetical order of the view names, not the slot order, so
     * SeasonParkingBinding passes its slots out of sequence. Twenty-two views come in, and ten of
     * them are TextViews of the same type, so a swapped argument compiles and binds the wrong
     * view.
     */
    public SeasonParkingBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox chkTerms
        , android.widget.LinearLayout quarterPeriodLayout
        , android.widget.LinearLayout quarterlyPeriodResultLayout
        , com.weiwangcn.betterspinner.library.BetterSpinner spinnerEndMonth
        , com.weiwangcn.betterspinner.library.BetterSpinner spinnerQuarterlySeasonParkingPeriod
        , com.weiwangcn.betterspinner.library.BetterSpinner spinnerStartMonth
        , com.weiwangcn.betterspinner.library.BetterSpinner spinnerVehicleProfile
        , android.widget.LinearLayout startAndEndMonthLayout
        , android.widget.LinearLayout startAndEndMonthResultLayout
        , androidx.core.widget.NestedScrollView submittedDataLayout
        , androidx.core.widget.NestedScrollView successfullySubmittedLayout
        , android.widget.TextView tvClose
        , android.widget.TextView tvEndDate
        , android.widget.TextView tvPeriod
        , android.widget.TextView tvRate
        , android.widget.TextView tvReferenceNo
        , android.widget.TextView tvStartDate
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvVehicleIUNumber
        , android.widget.TextView tvVehiclePlateNo
        , android.widget.TextView tvVehicleProfile
        , android.widget.LinearLayout vehicleInfoLayout
    ) {
        // Java requires this call first, so the base binding state exists before any field below
        // is assigned.
        super(bindingComponent, root, localFieldCount);
        this.chkTerms = chkTerms;
        this.quarterPeriodLayout = quarterPeriodLayout;
        this.quarterlyPeriodResultLayout = quarterlyPeriodResultLayout;
        this.spinnerEndMonth = spinnerEndMonth;
        this.spinnerQuarterlySeasonParkingPeriod = spinnerQuarterlySeasonParkingPeriod;
        this.spinnerStartMonth = spinnerStartMonth;
        this.spinnerVehicleProfile = spinnerVehicleProfile;
        this.startAndEndMonthLayout = startAndEndMonthLayout;
        this.startAndEndMonthResultLayout = startAndEndMonthResultLayout;
        this.submittedDataLayout = submittedDataLayout;
        this.successfullySubmittedLayout = successfullySubmittedLayout;
        this.tvClose = tvClose;
        this.tvPeriod = tvPeriod;
        this.tvRate = tvRate;
        this.tvReferenceNo = tvReferenceNo;
        this.tvSubmit = tvSubmit;
        this.tvVehicleIUNumber = tvVehicleIUNumber;
        this.tvVehiclePlateNo = tvVehiclePlateNo;
        this.tvVehicleProfile = tvVehicleProfile;
        this.vehicleInfoLayout = vehicleInfoLayout;
    }

}
