/*
 * Binds a dialog rooted at a FrameLayout that contains btnCardView, tvTitle and tvMessage texts, a
 * levelSpinner with a tvSpinnerHint text, an etParkingSlotUnit input, tvCancel and tvOK texts, and
 * a plain View viewDeli. mapBindings fills ten slots, and the private constructor forwards nine
 * views to FormSpinnerBaseBinding. The binding then registers on the root and marks itself dirty.
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;


public class ParkingSlotDialogBinding extends FormSpinnerBaseBinding {

    /**
     * Slot numbers 1 to 9 are read back by the casts in the private constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.btnCardView, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTitle, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.tvMessage, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.levelSpinner, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.tvSpinnerHint, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.etParkingSlotUnit, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.tvCancel, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.viewDeli, 8);
        viewIds.put(com.jalletia.woodsquare.R.id.tvOK, 9);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ParkingSlotDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: nine ids plus the FrameLayout root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ParkingSlotDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, reading slots 1, 6, 4, 7, 3, 9, 5, 2, 8;
        // levelSpinner is a plain android.widget.Spinner, and viewDeli is passed last as a bare
        // View.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (TextInputEditText) bindings[6]
                , (Spinner) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[8]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Attaches the binding to the root so it can be found from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty with the first rebind requested.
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
            // Reads the flag under the lock its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag and touches no view.
            mDirtyFlags = 0;
        }
    }
}
