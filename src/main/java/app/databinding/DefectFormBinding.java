/*
 * Binds an inflated defect form to DefectFormBaseBinding. mapBindings collects the views into an
 * 11-slot array whose slot 0 is the root LinearLayout and whose slots 1 to 10 come from
 * sViewsWithIds. The private constructor passes them to the base class. mDirtyFlags, guarded by
 * the instance lock, tracks whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class DefectFormBinding extends app.databinding.DefectFormBaseBinding  {

    /**
     * Slot 0 is absent because the root view takes it. The highest entry, cameraLayout at 10, sets
     * the array size of 11 used below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleDefect, 1);
        sViewsWithIds.put(R.id.tvRemove, 2);
        sViewsWithIds.put(R.id.spinnerCategory, 3);
        sViewsWithIds.put(R.id.descriptionLayout, 4);
        sViewsWithIds.put(R.id.spinnerDescription, 5);
        sViewsWithIds.put(R.id.etDescription, 6);
        sViewsWithIds.put(R.id.recyclerViewImage, 7);
        sViewsWithIds.put(R.id.uploadImageLayout, 8);
        sViewsWithIds.put(R.id.galleryLayout, 9);
        sViewsWithIds.put(R.id.cameraLayout, 10);
    }

    public DefectFormBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 equals the highest slot plus one; a new id at slot 11 would need 12 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DefectFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. cameraLayout from slot 10 comes first
        // and the root from slot 0 lands in rootLayout, eighth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[3]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        // rootLayout holds the same view as bindings[0], so this clears the root's plain tag.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the mDirtyFlags initialiser, leaving the flag at 1 and a first bind
        // scheduled.
        invalidateAll();
    }

    // clears the dirty flags once bound
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // ViewDataBinding schedules the pass that calls executeBindings. It is called after the
        // lock is released.
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passed a local field count of 0.
        return false;
    }
}
