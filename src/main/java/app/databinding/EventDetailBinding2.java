/*
 * Binds a layout with a NestedScrollView root to EventDetailBindingBase. Thirteen ids take slots 1
 * to 13, and mapBindings fills a fourteen-slot array. The private constructor casts each slot,
 * passes them on and stores this binding on the root. The remaining methods keep only a
 * pending-rebind flag, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class EventDetailBinding2 extends EventDetailBindingBase {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.mainLayout, 1);
sViewsWithIds.put(R.id.tvEventName, 2);
sViewsWithIds.put(R.id.tvDate, 3);
sViewsWithIds.put(R.id.tvTime, 4);
sViewsWithIds.put(R.id.tvAddress, 5);
sViewsWithIds.put(R.id.tvAddToCalendar, 6);
sViewsWithIds.put(R.id.tvCancelEvent, 7);
sViewsWithIds.put(R.id.tvTotal, 8);
sViewsWithIds.put(R.id.tvAccepted, 9);
sViewsWithIds.put(R.id.tvDeclined, 10);
sViewsWithIds.put(R.id.tvPending, 11);
sViewsWithIds.put(R.id.tvAddVisitors, 12);
sViewsWithIds.put(R.id.recyclerView, 13);
}

    public EventDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen is the thirteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private EventDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in id-name order, not slot order: the LinearLayout (slot 1), the
        // RecyclerView (slot 13), then eleven TextViews from tvAccepted (slot 9) to tvTotal (slot
        // 8). A cast that does not match the view's class throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind keeps at most one rebind pending, so repeated invalidations share one
        // executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind only clears the flag; no view receives a value here.
            mDirtyFlags = 0;
        }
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
        return false;
    }
}
