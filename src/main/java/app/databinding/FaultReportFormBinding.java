/*
 * Finds the sixteen child views of a form whose outer view is a NestedScrollView and passes them
 * to FaultReportFormBase, which exposes them as fields. The static viewIds table assigns each
 * resource id a slot, and mapBindings fills an array one larger than the table. The private
 * constructor casts each slot to the type its base parameter needs. dirtyFlags, read and written
 * only under the instance lock, records whether a rebind is pending, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.woodsquare.R;


public class FaultReportFormBinding extends FaultReportFormBase  {

    /**
     * The constructor reads these slots out of order. For example, R.id.cameraLayout is slot 12
     * yet is the first view argument.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.tvTextStartDate, 2);
        viewIds.put(R.id.tvStartDate, 3);
        viewIds.put(R.id.tvTextEndDate, 4);
        viewIds.put(R.id.tvEndDate, 5);
        viewIds.put(R.id.etMainTitle, 6);
        viewIds.put(R.id.tvTextEndTime, 7);
        viewIds.put(R.id.etContentHeader, 8);
        viewIds.put(R.id.etContentDetail, 9);
        viewIds.put(R.id.imgFaultReport, 10);
        viewIds.put(R.id.galleryLayout, 11);
        viewIds.put(R.id.cameraLayout, 12);
        viewIds.put(R.id.tvCamera, 13);
        viewIds.put(R.id.tcLayout, 14);
        viewIds.put(R.id.chkTerms, 15);
        viewIds.put(R.id.tvSubmit, 16);
    }



    /**
     * Begins as -1L, so a binding inspected before invalidateAll runs already counts as pending.
     */
    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public FaultReportFormBinding(DataBindingComponent __bindingComponent,View root) {
        // 17 slots: sixteen ids plus slot 0 for the outer view.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 17, null, viewIds));
    }
    private FaultReportFormBinding(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // The order follows the base constructor's parameters, not the slots: 12, 15, 1, 9, 8, 6,
        // 11, 10, 14, 13, 5, 3, 16, 4, 7, 2. So slot 1 (R.id.container) is third and slot 14
        // (R.id.tcLayout) is ninth.
        super(__bindingComponent,root, 0

                , (LinearLayout) bindings[12]
                , (CheckBox) bindings[15]
                , (LinearLayout) bindings[1]
                , (TextInputEditText) bindings[9]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[6]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        // Slot 0 is the NestedScrollView; its tag is cleared once the lookup has finished.
        NestedScrollView view1 = (NestedScrollView) bindings[0];
        view1.setTag(null);

        // Registers this binding on the root view under the dataBinding id, where
        // DataBindingUtil.getBinding looks for it.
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
        // Any nonzero value, including the initial -1L, means a rebind is still owed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Clears every bit at once, since with no variables or observed fields there is nothing
        // else to apply.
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
