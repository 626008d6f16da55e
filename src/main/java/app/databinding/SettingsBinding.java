/*
 * Binds a layout with a ConstraintLayout root and fourteen mapped views to SettingsBindingBase.
 * The id table gives slots 1 to 14, and mapBindings fills a fifteen-slot array from the inflated
 * tree. The private constructor casts every slot in the base constructor's order, though the base
 * keeps only the root. The dirty-flag methods record whether a rebind is pending, and
 * executeBindings clears the flag and sets no view values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class SettingsBinding extends SettingsBindingBase {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.thisLayout, 1);
sViewsWithIds.put(R.id.bottomLayout, 2);
sViewsWithIds.put(R.id.logInLayout, 3);
sViewsWithIds.put(R.id.tvLogIn, 4);
sViewsWithIds.put(R.id.logoutLayout, 5);
sViewsWithIds.put(R.id.tvLogOut, 6);
sViewsWithIds.put(R.id.tvVersion, 7);
sViewsWithIds.put(R.id.scrollView, 8);
sViewsWithIds.put(R.id.personalization, 9);
sViewsWithIds.put(R.id.tvPersonalization, 10);
sViewsWithIds.put(R.id.tvPrivacyPolicy, 11);
sViewsWithIds.put(R.id.termsLayout, 12);
sViewsWithIds.put(R.id.tvTermAndCondition, 13);
sViewsWithIds.put(R.id.container_fragment, 14);
}

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen is the fourteen table ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base order: bottomLayout (slot 2), then the root (slot 0), then
        // containerFragment (14), and so on to tvVersion (7). A class mismatch in any slot throws
        // ClassCastException, even though only the root is kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // rootLayout is the same object as bindings[0], stored by the base constructor, so its
        // plain tag can be cleared only after super returns.
        rootLayout.setTag(null);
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
