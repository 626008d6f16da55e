/*
 * Wires the fault-report detail screen to FaultReportDetailBaseBinding. mapBindings returns 19
 * slots: the RelativeLayout root in slot 0 and the 18 listed views in slots 1 to 18. The private
 * constructor casts every slot except the root and hands them up. The report fields and the
 * status, review and cancel-success areas all reach the base class as plain views. No expression
 * binding happens, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

public class FaultReportDetailBinding extends FaultReportDetailBaseBinding {

    /**
     * The table is static and shared by every instance. It is filled once in this block and only
     * read afterwards by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faultReportDetailLayout, 1);
        sViewsWithIds.put(R.id.tvReportID, 2);
        sViewsWithIds.put(R.id.tvSubmittedDate, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvSubject, 5);
        sViewsWithIds.put(R.id.tvBuilding, 6);
        sViewsWithIds.put(R.id.tvLocation, 7);
        sViewsWithIds.put(R.id.tvDetail, 8);
        sViewsWithIds.put(R.id.imgReportImage, 9);
        sViewsWithIds.put(R.id.statusLayout, 10);
        sViewsWithIds.put(R.id.tvStatus1, 11);
        sViewsWithIds.put(R.id.reviewLayout, 12);
        sViewsWithIds.put(R.id.tvReview, 13);
        sViewsWithIds.put(R.id.tvBack, 14);
        sViewsWithIds.put(R.id.cancelSuccessLayout, 15);
        sViewsWithIds.put(R.id.tvClose, 16);
        sViewsWithIds.put(R.id.tvTextThank, 17);
        sViewsWithIds.put(R.id.tvReferenceNO, 18);
    }

    public long mDirtyFlags = -1;

    public FaultReportDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FaultReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical order of the ids, so the list starts with slot 15
        // (cancelSuccessLayout) and ends with slot 17 (tvTextThank). Each position must match the
        // parameter order of the FaultReportDetailBaseBinding constructor.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[15], (LinearLayout) bindings[1], (ImageView) bindings[9], (LinearLayout) bindings[12],
                (LinearLayout) bindings[10], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[18], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[4],
                (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[17]);
        final RelativeLayout faultReportDetailTopRoot = (RelativeLayout) bindings[0];
        faultReportDetailTopRoot.setTag(null);
        setRootTag(root);
        // Construction ends with a pending rebind, so hasPendingBindings returns true until the
        // first executeBindings runs.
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
        // No variable is kept, and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
