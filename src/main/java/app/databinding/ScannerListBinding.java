/*
 * Base for bindings of several different layouts, with one constructor per set of view types. Each
 * constructor stores one view in firstView and another in secondView, both typed as Object, so
 * callers must cast them. The other arguments are accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

// Shared by several layouts; each constructor keeps two of its views in the fields below.
public abstract class ScannerListBinding extends ViewDataBinding {

    /**
     * Holds the constructor's firstView argument in every overload.
     */
    public final Object firstView;
    /**
     * Set from a different argument in each overload: recyclerView in the first two, then
     * checkboxLayout, cameraLayout, fragCheckinCheckoutTvCheckin and ivPlateNo.
     */
    public final Object secondView;

    /**
     * Used by SearchListBinding2: the constraint root goes to firstView and the list to
     * secondView.
     */
    public ScannerListBinding(Object _bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout firstView, android.widget.FrameLayout dir, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.core.widget.NestedScrollView secondView) {
        super(_bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = recyclerView;
    }

    public ScannerListBinding(Object _bindingComponent, View root, int localFieldCount, me.yokeyword.indexablerv.IndexableLayout firstView, android.widget.FrameLayout emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.SearchView secondView) {
        super(_bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = recyclerView;
    }

    /**
     * The overloads differ only by parameter types, so the compiler picks one from the casts the
     * caller applies to its arguments.
     */
    public ScannerListBinding(Object _bindingComponent, View root, int localFieldCount, CheckBox firstView, ImageView secondView, RelativeLayout checkboxLayout, TextView tvUsed) {
        super(_bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = checkboxLayout;
    }

    public ScannerListBinding(Object _bindingComponent, View root, int localFieldCount, ImageView firstView, me.dm7.barcodescanner.zxing.ZXingScannerView secondView, RelativeLayout cameraLayout, TextView tvInstruction) {
        super(_bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = cameraLayout;
    }

    /**
     * Here secondView is the third text argument, the check-in text.
     */
    public ScannerListBinding(Object _bindingComponent, View root, int localFieldCount, TextView firstView, TextView fragCheckinCheckoutTvGuestName, TextView fragCheckinCheckoutTvCheckin, TextView fragCheckinCheckoutTvCheckout) {
        super(_bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = fragCheckinCheckoutTvCheckin;
    }

    public ScannerListBinding(Object _bindingComponent, View root, int localFieldCount, ImageView firstView, TextView renewalNo, TextView ivPlateNo, TextView tvVehicle) {
        super(_bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = ivPlateNo;
    }
}
