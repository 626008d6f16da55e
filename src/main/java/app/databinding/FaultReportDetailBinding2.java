/*
 * Connects a layout to FormBaseBinding5: a RelativeLayout root, a text input, two LinearLayouts, a
 * custom image view and seven TextViews. mapBindings fills twelve slots via the id table, and the
 * private constructor casts them in superclass order and tags the root. The dirty flag only marks
 * a pending rebind, which executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class FaultReportDetailBinding2 extends FormBaseBinding5 {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.faultReportDetailLayout, 1);
sViewsWithIds.put(R.id.tvTitle, 2);
sViewsWithIds.put(R.id.imgPhoto, 3);
sViewsWithIds.put(R.id.tvContent, 4);
sViewsWithIds.put(R.id.tvContentDetail, 5);
sViewsWithIds.put(R.id.tvPostBy, 6);
sViewsWithIds.put(R.id.tvCompany, 7);
sViewsWithIds.put(R.id.reportLayout, 8);
sViewsWithIds.put(R.id.etReportDetail, 9);
sViewsWithIds.put(R.id.tvReportPost, 10);
sViewsWithIds.put(R.id.tvReported, 11);
}

    public FaultReportDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 to 11 come from the table, which gives 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private FaultReportDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by id name, not slot. etReportDetail (slot 9) comes first, then
        // faultReportDetailLayout (1), imgPhoto (3) and reportLayout (8), with tvTitle (2) last.
        // Slot 3 must hold the custom image view class or the cast fails.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalletia.woodsquare.customview.CustomAspectImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit, so hasPendingBindings returns true until the scheduled
                // rebind runs.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared, so no change ever triggers a rebind.
        return false;
    }
}
