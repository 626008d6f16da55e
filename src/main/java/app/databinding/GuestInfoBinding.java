/*
 * Binds the guest details layout, a NestedScrollView holding the text views tvTextName, tvName,
 * tvTextEmail, tvEmail, tvTextStatus, tvStatus, tvReSendInvite and tvRemoveGuest. mapBindings
 * fills nine slots from viewIds, and the private constructor reorders them into
 * GuestInfoBaseBinding's parameter list. The binding attaches itself to the root before marking
 * itself dirty. No values are bound: executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class GuestInfoBinding extends GuestInfoBaseBinding {

    /**
     * The tvText views and their counterparts alternate in slots 1 to 6 (tvTextName 1, tvName 2,
     * and so on), and the last two views take 7 and 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.tvTextName, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.tvName, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTextEmail, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.tvEmail, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTextStatus, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.tvStatus, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.tvReSendInvite, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.tvRemoveGuest, 8);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
     * with 1.
     */
    public long mDirtyFlags = -1L;

    public GuestInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: ids 1 to 8 and the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private GuestInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters run tvEmail, tvName, tvReSendInvite, tvRemoveGuest, tvStatus, then the
        // three tvText views, so the slots read are 4, 2, 7, 8, 6, 3, 1, 5.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock used by its writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
