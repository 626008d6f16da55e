/*
 * Holds typed references to the views of the defect-booking screen, for a data-binding subclass to
 * fill in. The constructor takes seventeen views plus the usual binding arguments and forwards the
 * binding arguments to ViewDataBinding. It keeps only nine of the views as public final fields;
 * the other eight are accepted and not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class BookingDefectBaseBinding extends ViewDataBinding {

    public final BetterSpinner towerSpinner;
    public final BetterSpinner unitSpinner;
    public final LinearLayout step2Layout;
    public final TextView tvAddMore;
    public final TextView tvNext;
    public final TextView tvDone;

    /**
     * Parameters arrive in the order BookingDefectBinding passes them. Two are stored under new
     * names: recyclerViewDraftReport becomes draftRecyclerView and step2FormLayout becomes
     * step2Layout.
     */
    public BookingDefectBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout bookingConfirmedLayout, LinearLayout container, LinearLayout draftLayout, RecyclerView recyclerView, RecyclerView recyclerViewDraftReport, BetterSpinner towerSpinner, BetterSpinner unitSpinner, RelativeLayout defectFormLayout, LinearLayout step2FormLayout, TextView tvAddMore, TextView tvClose, TextView tvDateInfo, TextView tvDone, TextView tvNext, TextView tvNote, TextView tvRefNo, LinearLayout unitLayout) {
        super(bindingComponent, root, localFieldCount);
            this.draftLayout = draftLayout;
            this.draftRecyclerView = recyclerViewDraftReport;
            this.towerSpinner = towerSpinner;
            this.unitSpinner = unitSpinner;
            this.defectFormLayout = defectFormLayout;
            this.step2Layout = step2FormLayout;
            this.tvAddMore = tvAddMore;
            this.tvNext = tvNext;
            this.tvDone = tvDone;
    }

    /**
     * These are declared after the constructor but are still final, so each must be assigned
     * exactly once in the constructor, as it is.
     */
    public final LinearLayout draftLayout;
    public final RecyclerView draftRecyclerView;
    public final RelativeLayout defectFormLayout;
}
