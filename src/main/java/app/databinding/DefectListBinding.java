/*
 * Binds the defect list screen, whose ConstraintLayout root is slot 0 and whose fourteen other
 * views are mapped by id to slots 1 to 14. Unlike most of the sibling bindings, the root itself is
 * passed to ListBaseBinding, as the third argument. The dirty-flag word follows the same cycle as
 * in the other bindings: set to 1 at construction through invalidateAll, read by
 * hasPendingBindings, cleared by executeBindings. Variables and observable fields are not used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class DefectListBinding extends ListBaseBinding {
    /**
     * Slot numbers 1 to 14 index the array returned by mapBindings; the constructor's hard-coded
     * casts rely on these exact positions.
     */
    public static final SparseIntArray sDefectViewIds = new SparseIntArray();
    /**
     * Set to 1 by invalidateAll during construction, so -1 is never seen from outside.
     */
    public long mDirtyFlags = -1L;

    // layout view ids and their positions in the bindings array
    static {
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.defectItemListLayout, 1);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.swipeRefreshLayout, 2);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.nestedScrollViewContent, 3);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.bottomLayout, 4);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.signOffLayout, 5);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.chkTerms, 6);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.tvSignOffCase, 7);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.tvSubmitCase, 8);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 9);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.tvNoRecord, 10);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.successfullySubmittedLayout, 11);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.tvClose, 12);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.tvTextThank, 13);
        sDefectViewIds.put(com.jalletia.woodsquare.R.id.tvReferenceNo, 14);
    }

    public DefectListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the fourteen ids plus slot 0; a table value of 15 or more would exceed the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent,
        		root, 15, null, sDefectViewIds));
        }
    private DefectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast list follows ListBaseBinding's parameters: bottomLayout (slot 4) first,
        // chkTerms (slot 6) second, the root (slot 0) third, and recyclerView (slot 9) sixth. A
        // layout whose view at one of these ids has another type fails here with
        // ClassCastException.
        super(bindingComponent, root,0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.CheckBox) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
        );
        // The root is reached through the inherited constraintLayout field rather than a
        // bindings[0] cast; its plain tag is reset to null.
        constraintLayout.setTag(null);
        // Lets code holding only the root view look up this binding object.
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
        // Schedules a pass that reaches executeBindings, which only zeroes the flag; no view
        // property changes.
        requestRebind();
    }
    

    /**
     * Returns true for every variableId and keeps no reference to the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, because the local field count given to the superclass is 0, so this
     * never signals a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
