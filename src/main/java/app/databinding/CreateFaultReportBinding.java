/*
 * Binds the fault-report form by mapping fifteen view ids to slots 1 to 15 of a sixteen-slot
 * array, then casting each slot into the argument order that FormBaseBinding3's constructor
 * declares. Slot 0, the RelativeLayout root, is not passed to the superclass; only its plain tag
 * is cleared. One dirty-flag word holds the pending state: invalidateAll sets it and schedules a
 * rebind, executeBindings resets it, and no variable or observable field changes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class CreateFaultReportBinding extends FormBaseBinding3 {
    /**
     * Each value must be unique and below 16, the size given to mapBindings, so every id lands in
     * its own slot.
     */
    public static final SparseIntArray sFaultViewIds = new SparseIntArray();
    /**
     * Overwritten with 1 by the constructor's invalidateAll, so a new binding reports pending work
     * until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    // layout view ids and their positions in the bindings array
    static {
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.createFaultReportLayout, 1);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.container, 2);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.imgFaultReport, 3);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.galleryLayout, 4);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.cameraLayout, 5);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.tvCamera, 6);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.spinnerSubject, 7);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.spinnerBuilding, 8);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.edLocation, 9);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.etComment, 10);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.chkTerms, 11);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.tvSubimt, 12);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.successfullySubmittedLayout, 13);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.tvClose, 14);
        sFaultViewIds.put(com.jalletia.woodsquare.R.id.tvTextThank, 15);
    }

    public CreateFaultReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen table entries plus slot 0 for the root; adding an id needs both a new
        // put and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent,
        		root, 16, null, sFaultViewIds));
        }
    private CreateFaultReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order tracks the superclass parameters: cameraLayout (slot 5) comes first and container
        // (slot 2) third, and the two spinners are passed as slot 8 before slot 7, so reordering
        // the table means rewriting these indexes.
        super(bindingComponent, root,0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.CheckBox) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[8]
                , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[7]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag key, so code that holds only
        // the view can get the binding back.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // whether any bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        // The flag is already 1 here, so the scheduled pass finds pending work and runs
        // executeBindings, which resets it to 0.
        requestRebind();
    }
    

    /**
     * Accepts any variableId and value, returning true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: with localFieldCount 0, no observable field is registered that could report a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
