/*
 * Binding for a defect-reporting form. A static table maps fourteen view ids to array slots, and
 * the constructor resolves those views through mapBindings and passes them to
 * ReportFormBindingBase. A single dirty flag tracks whether a rebind is pending. No variables or
 * observable fields are bound, so executeBindings only clears the flag, while invalidateAll sets
 * it and asks the framework to schedule a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class DefectReportBinding extends ReportFormBindingBase {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings; slot 0 is kept for
     * the root, so the ids here use slots 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step2DefectReportingLayout, 1);
        sViewsWithIds.put(R.id.tvTitleDefect, 2);
        sViewsWithIds.put(R.id.tvRemove, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.spinnerCategory, 5);
        sViewsWithIds.put(R.id.descriptionLayout, 6);
        sViewsWithIds.put(R.id.spinnerDescription, 7);
        sViewsWithIds.put(R.id.etDescription, 8);
        sViewsWithIds.put(R.id.recyclerViewImage, 9);
        sViewsWithIds.put(R.id.uploadImageLayout, 10);
        sViewsWithIds.put(R.id.galleryLayout, 11);
        sViewsWithIds.put(R.id.cameraLayout, 12);
        sViewsWithIds.put(R.id.tvEdit, 13);
        sViewsWithIds.put(R.id.tvDelete, 14);
    }

    public DefectReportBinding(DataBindingComponent bindingComponent, View root) {
        // The size 15 must exceed the highest slot (14) so every mapped view fits; mapBindings
        // walks the view tree under root and fills the array before the private constructor reads
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private DefectReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a slot from the table above; for example, slot 12 holds the cameraLayout
        // view and slot 6 the descriptionLayout. A zero local field count means no observables are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[5]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Tagging root with this binding under the dataBinding key lets the data binding library
        // return this binding for the view instead of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs only after all views are resolved and tagged, so the rebind it schedules works on a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only resets the flag to zero, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule a rebind, which later leads to executeBindings clearing
        // the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; both the all-ones start value and the 0x1 set
            // by invalidateAll return true here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty, which matches the
        // zero local field count.
        return false;
    }
}
