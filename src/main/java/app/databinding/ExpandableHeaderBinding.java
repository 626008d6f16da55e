/*
 * Binds an expandable header row made of a tvHeaderName text and an imgExpand image. mapBindings
 * fills a three-slot array from viewIds, and the private constructor passes the image, the text
 * and a constant 1 to ImageTextBindingBase. It then attaches itself to the root and requests a
 * first rebind. Dirty tracking is a single flag that executeBindings resets without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ExpandableHeaderBinding extends ImageTextBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.tvHeaderName, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.imgExpand, 2);
    }

    public long mDirtyFlags = -1L;

    public ExpandableHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the two ids in viewIds plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ExpandableHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image goes before the text even though the text has the lower slot number; the
        // trailing 1 is passed through to ImageTextBindingBase unchanged.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , 1
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering under the dataBinding id lets the root view be mapped back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Stays true from the constructor until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
