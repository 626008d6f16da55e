/*
 * Binds a layout with a LinearLayout root and four text views (ids tvRefNo, tvIssuedTo,
 * tvTicketType and tvValidTill) to InfoRowBinding. The public constructor has mapBindings fill a
 * five-slot array. The private constructor passes slots 2, 1, 3 and 4 in the base constructor's
 * order. The dirty-flag methods only track a pending pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.woodsquare.R;

public class TicketDetailsBinding extends app.databinding.InfoRowBinding  {

    /**
     * The four ids take slots 1 to 4 after the root at slot 0, which is why mapBindings is asked
     * for five slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        android.util.SparseIntArray _viewsWithIds_ = sViewsWithIds;
        _viewsWithIds_.put(R.id.tvRefNo, 1);
        _viewsWithIds_.put(R.id.tvIssuedTo, 2);
        _viewsWithIds_.put(R.id.tvTicketType, 3);
        _viewsWithIds_.put(R.id.tvValidTill, 4);
    }

    public TicketDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TicketDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four arguments are TextViews, so only the slot numbers keep them apart. tvIssuedTo
        // (slot 2) goes first and tvRefNo (slot 1) goes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
