/*
 * Binds a row with three text views: date, remove-date and selected time slot. It maps their ids
 * to slots, passes the views to ThreeTextBaseBinding and tracks a pending rebind in dirtyFlags.
 * The constructor starts the flags with every bit set, then invalidateAll narrows them to 0x1 and
 * requests the first rebind. executeBindings resets them to 0 without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class DateSelectionBinding extends ThreeTextBaseBinding {
    /**
     * Slots 1 to 3 follow layout order. Slot 0 is the LinearLayout root, so mapBindings receives a
     * size of 4.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvDate, 1);
        viewIdMap.put(R.id.tvRemoveDate, 2);
        viewIdMap.put(R.id.tvSelectedTimeSlot, 3);
    }

    public DateSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private DateSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike most subclasses here, the slots go in ascending order: tvDate, tvRemoveDate, then
        // tvSelectedTimeSlot.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
