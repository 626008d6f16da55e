/*
 * Binds a LinearLayout root to the SummaryBinding superclass, passing it six TextViews. Each
 * TextView is found by the slot viewIds gives it and cast in the private constructor. dirtyFlags
 * tracks pending rebinds under the instance lock, and executeBindings clears it without writing
 * any text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class ReportStatusBinding extends SummaryBinding  {

    /**
     * Slots 1 to 6, one per TextView id; slot 0 is left out.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvRefNo, 1);
        viewIds.put(R.id.tvStatus, 2);
        viewIds.put(R.id.tvBuilding, 3);
        viewIds.put(R.id.tvUnit, 4);
        viewIds.put(R.id.tvReportedDate, 5);
        viewIds.put(R.id.tvJointInspectionDate, 6);
    }



    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public ReportStatusBinding(DataBindingComponent __bindingComponent,View root) {
        // Seven slots: six TextView ids plus slot 0.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 7, null, viewIds));
    }
    private ReportStatusBinding(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // All six arguments are TextView, so only position ties them to the base parameters. The
        // order 3, 6, 1, 5, 2, 4 puts R.id.tvBuilding first and R.id.tvRefNo third.
        super(__bindingComponent,root, 0

                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Slot 0 is the outer LinearLayout; its tag is cleared, but it is not passed to the
        // superclass.
        android.widget.LinearLayout view1 = (android.widget.LinearLayout) bindings[0];
        view1.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit before requestRebind schedules executeBindings.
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
        // Clearing to 0 is all a rebind does here.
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
