/*
 * Binds a card layout whose root is itself a CardView. It passes that root, together with an image
 * view and a title text view, to CardImageBaseBinding. The views come from a single mapBindings
 * pass. After that, the binding only tracks a dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.customview.CustomAspectImageView;


public class PhotoItemBindingImpl extends CardImageBaseBinding {

    /**
     * Only the image and title need id entries; the root card occupies slot 0 without one.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgPhoto, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public long mDirtyFlags = -1L;

    public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: two ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView is handed over as bindings[0], so it is reachable through a view field
        // as well as through getRoot.
        super(bindingComponent, root,
                0,
                (CardView) bindings[0],
                (CustomAspectImageView) bindings[1],
                (TextView) bindings[2]);

        // Clears the tag that mapBindings used to locate the root card.
        cardView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, because invalidateAll left
        // the flag at 1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
