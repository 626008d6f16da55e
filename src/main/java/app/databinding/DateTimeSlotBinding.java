/*
 * Ties a date and time-slot row to SpinnerFormBindingBase. mapBindings collects five slots: the
 * LinearLayout root in slot 0, the date, remove and selected-slot text views in slots 1 to 3, and
 * the time-slot spinner in slot 4. The constructor clears the root's tag, tags the root with this
 * binding and schedules a first rebind. That rebind only clears mDirtyFlags, since the layout
 * binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public class DateTimeSlotBinding extends SpinnerFormBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvRemoveDate, 2);
        sViewsWithIds.put(R.id.tvSelectedTimeSlot, 3);
        sViewsWithIds.put(R.id.spinnerTimeSlot, 4);
    }

    public long mDirtyFlags = -1;

    public DateTimeSlotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DateTimeSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner in slot 4 goes first, ahead of the text views in slots 1 to 3, because the
        // arguments follow the id names alphabetically.
        super(bindingComponent, root, 0, (BetterSpinner) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        final LinearLayout layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
