/*
 * Binds a card layout whose root CardView holds an image and a name text view. The public
 * constructor has mapBindings fill a three-slot array with the root in slot 0, and the private
 * constructor hands the slots to NamedPhotoCardBaseBinding. The remaining methods only track a
 * dirty flag, because executeBindings writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.woodsquare.R;

public class NamedPhotoCardBinding extends app.databinding.NamedPhotoCardBaseBinding  {

    /**
     * imgPhoto goes to slot 1 and tvName to slot 2, which matches the casts of bindings[1] and
     * bindings[2] in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        android.util.SparseIntArray _viewsWithIds_ = sViewsWithIds;
        _viewsWithIds_.put(R.id.imgPhoto, 1);
        _viewsWithIds_.put(R.id.tvName, 2);
    }

    public NamedPhotoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NamedPhotoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // cardView is the root, bindings[0], so this clears the root's plain tag, which
        // mapBindings used to find it; setRootTag then attaches this binding to the root.
        this.cardView.setTag(null);
        setRootTag(root);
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
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
