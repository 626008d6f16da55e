/*
 * Wires the eight id-tagged views of a login layout, taken from one mapBindings pass over the
 * root, into FormBaseBinding4's constructor. The root ConstraintLayout has its tag cleared and
 * then carries this binding under the library's dataBinding key. With no variables or observed
 * fields, the rebind cycle comes down to mDirtyFlags: it is 1 after construction and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.woodsquare.R;


public class LoginPinBindingImpl extends FormBaseBinding4 {

    /**
     * The key is a view id and the value is its index in the bindings array. Indices 1 to 8 are
     * contiguous, so an array of 9 holds them together with the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.tvLogInTenant, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.etPinCode, 6);
        sViewsWithIds.put(R.id.tvResendPINCode, 7);
        sViewsWithIds.put(R.id.container_fragment, 8);
    }

    public long mDirtyFlags = -1L;

    public LoginPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the eight ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private LoginPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's declared order, not array order: bindings[2]
        // comes first and bindings[8] third. Adding a view therefore means editing both the id
        // table and this list.
        super(bindingComponent, root,
                0,
                (LinearLayout) bindings[2],
                (CardView) bindings[4],
                (FrameLayout) bindings[8],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[6],
                (RelativeLayout) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[7]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the flag at 1 and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is accepted and nothing is stored, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
