/*
 * Binds a RelativeLayout root to the FormBinding superclass, passing it eleven views that include
 * two BetterSpinner dropdowns and two TextInputEditText fields. mapBindings fills a 12-slot array
 * using viewIds, and the private constructor casts each slot to the type expected at that
 * position. dirtyFlags, under the instance lock, marks a pending rebind, which executeBindings
 * clears without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.woodsquare.R;
import com.weiwangcn.betterspinner.library.BetterSpinner;


public class FaultReportSubmitBinding extends FormBinding  {

    /**
     * R.id.container is slot 3 here, not slot 1 as in FaultReportFormBinding. Each class's table
     * is separate, so its slot numbers only match the constructor in the same class.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.submitLayout, 1);
        viewIds.put(R.id.createFaultReportLayout, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.etVehicleNo, 4);
        viewIds.put(R.id.spinnerCarpark, 5);
        viewIds.put(R.id.spinnerStartingDate, 6);
        viewIds.put(R.id.etMessage, 7);
        viewIds.put(R.id.successfullySubmittedLayout, 8);
        viewIds.put(R.id.closeCardView, 9);
        viewIds.put(R.id.tvTextThank, 10);
        viewIds.put(R.id.tvReferenceNO, 11);
    }



    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public FaultReportSubmitBinding(DataBindingComponent __bindingComponent,View root) {
        // Twelve slots: eleven ids plus slot 0.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 12, null, viewIds));
    }
    private FaultReportSubmitBinding(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // Slots 9 and 1 are both CardView, slots 7 and 4 both TextInputEditText, and slots 5 and 6
        // both BetterSpinner, so swapping any pair still compiles. For example, R.id.closeCardView
        // (slot 9) is passed before R.id.submitLayout (slot 1).
        super(__bindingComponent,root, 0

                , (CardView) bindings[9]
                , (LinearLayout) bindings[3]
                , (NestedScrollView) bindings[2]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[4]
                , (BetterSpinner) bindings[5]
                , (BetterSpinner) bindings[6]
                , (CardView) bindings[1]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        // Slot 0 is the top RelativeLayout; its tag is cleared, but it is not passed to the
        // superclass.
        android.widget.RelativeLayout view1 = (android.widget.RelativeLayout) bindings[0];
        view1.setTag(null);

        // Links the root view to this binding so the library can find the binding from the view.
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
        // Resets the dirty bit to 0, after which hasPendingBindings reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
