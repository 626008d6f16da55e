/*
 * Binds a feedback form rooted at a NestedScrollView. The form holds an emailCardView, an edRemark
 * TextInputEditText, a tvSubmit text, and a success_content layout containing
 * tvFeedbackAcknowledge, tvRequestNo and tvClose. mapBindings collects ten ids plus the root into
 * an eleven-slot array. The private constructor forwards ten views to FormBaseBinding2 in that
 * class's parameter order, then registers the binding on the root and requests a rebind. The dirty
 * flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;


public class FeedbackEmailBinding extends FormBaseBinding2 {

    /**
     * Slot numbers here are the indices the private constructor reads back, so changing one means
     * changing the matching cast as well.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.container, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTitleEmail, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.emailCardView, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.tvEmail, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.edRemark, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.tvSubmit, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.success_content, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.tvFeedbackAcknowledge, 8);
        viewIds.put(com.jalletia.woodsquare.R.id.tvRequestNo, 9);
        viewIds.put(com.jalletia.woodsquare.R.id.tvClose, 10);
    }

    /**
     * Nonzero while a rebind is pending; the initial -1 is replaced by 1 in the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FeedbackEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the highest viewIds slot, 10, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private FeedbackEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order: container (1),
        // edRemark (5), emailCardView (3), success_content (7), tvClose (10), and so on.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextInputEditText) bindings[5]
                , (CardView) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Attaching the binding to the root lets it be found from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding dirty with a rebind requested.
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
            if (mDirtyFlags != 0) {
                // The flag is read under the same lock that invalidateAll and executeBindings
                // write it under.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Reports success for any id while storing nothing.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view changes.
            mDirtyFlags = 0;
        }
    }
}
