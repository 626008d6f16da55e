/*
 * Binds an event row with date, time, event name and venue texts. Ids map to slots 1 to 4, the
 * views go to EventItemBaseBinding, and dirtyFlags under the instance lock marks a pending rebind.
 * invalidateAll sets the flag and asks for a rebind. executeBindings resets it to 0, after which
 * hasPendingBindings returns false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class EventDateItemBinding extends EventItemBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvDate, 1);
        viewIdMap.put(R.id.tvTime, 2);
        viewIdMap.put(R.id.tvEventName, 3);
        viewIdMap.put(R.id.tvVenue, 4);
    }

    public EventDateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slot 0 for the LinearLayout root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private EventDateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EventItemBaseBinding takes date, event name, time and venue in that order, so slot 3
        // (tvEventName) comes before slot 2 (tvTime). All four are TextViews, so a swap would
        // compile and show the text in the wrong place.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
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
