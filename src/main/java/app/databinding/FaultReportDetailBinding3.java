/*
 * Binds a fault report detail screen into ScrollContentBindingBase: a relative root holding a
 * scroll view, an inner linear layout and six text views for id, status, type, validity and two
 * actions. The constructor maps the views, clears the tag, registers itself on the root and marks
 * itself dirty. executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class FaultReportDetailBinding3 extends ScrollContentBindingBase  {

    /**
     * The eight ids fill slots 1 to 8; slot 0 is the relative root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.faultReportDetailLayout, 2);
        sViewsWithIds.put(R.id.tvReportID, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvTicketType, 5);
        sViewsWithIds.put(R.id.tvValidTill, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.tvRevokeTicket, 8);
    }

    public FaultReportDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FaultReportDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inner layout (slot 2) goes before the scroll view (slot 1). The texts go as slots 3,
        // 8, 7, 4, 5, 6, so the revoke and share actions come right after the report id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((RelativeLayout) bindings[0]).setTag(null);


        // Registers this binding under the library's dataBinding tag so it can be looked up from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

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
