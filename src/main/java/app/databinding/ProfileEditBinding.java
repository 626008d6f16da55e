/*
 * Binds a profile form whose root is a NestedScrollView. The form holds two ImageViews, gallery
 * and camera LinearLayouts, four ClearableEditText fields, a checkbox and text views. The public
 * constructor has mapBindings fill a 14-slot array: the root at 0 and 13 id-mapped views at 1 to
 * 13. The private constructor passes these to ContactFormBinding in that constructor's parameter
 * order. The remaining methods only record whether a pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.woodsquare.R;

public class ProfileEditBinding extends app.databinding.ContactFormBinding  {

    /**
     * The id container maps to slot 1, which the constructor passes fourth as a LinearLayout. Slot
     * 0 is left for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        android.util.SparseIntArray _viewsWithIds_ = sViewsWithIds;
        _viewsWithIds_.put(R.id.container, 1);
        _viewsWithIds_.put(R.id.imgProfile, 2);
        _viewsWithIds_.put(R.id.imgCancelOnUpdateProfile, 3);
        _viewsWithIds_.put(R.id.galleryLayout, 4);
        _viewsWithIds_.put(R.id.cameraLayout, 5);
        _viewsWithIds_.put(R.id.tvCamera, 6);
        _viewsWithIds_.put(R.id.etName, 7);
        _viewsWithIds_.put(R.id.etAlias, 8);
        _viewsWithIds_.put(R.id.etMobile, 9);
        _viewsWithIds_.put(R.id.etDepartment, 10);
        _viewsWithIds_.put(R.id.chkTerms, 11);
        _viewsWithIds_.put(R.id.tvPrivacyPolicy, 12);
        _viewsWithIds_.put(R.id.btnUpdate, 13);
    }

    public ProfileEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is rearranged here: bindings[13] (btnUpdate) goes first as a TextView, and
        // bindings[5] (cameraLayout) goes second. If a layout change alters a view's class, its
        // cast fails at construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalletia.woodsquare.customview.ClearableEditText) bindings[8]
            , (com.jalletia.woodsquare.customview.ClearableEditText) bindings[10]
            , (com.jalletia.woodsquare.customview.ClearableEditText) bindings[9]
            , (com.jalletia.woodsquare.customview.ClearableEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass; until executeBindings runs, hasPendingBindings reports true.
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
        // The synchronized block keeps the 64-bit flag write whole against a concurrent
        // invalidateAll; Java does not guarantee that a plain long write is atomic.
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
