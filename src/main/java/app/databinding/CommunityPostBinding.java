/*
 * Binds a post card whose root RelativeLayout contains a LinearLayout that hosts an included
 * layout, plus five views found by id. The included layout's binding is registered as a contained
 * child, and each lifecycle call is forwarded to it: invalidation marks both bindings, the pending
 * check asks both, and executeBindings clears this binding's flags before running the child's
 * pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

/**
 * Wraps a post card whose slot 1 hosts an included layout with its own binding, kept in
 * incDetail.
 */
public class CommunityPostBinding extends app.databinding.TripCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eight slots: 0 is the root, 1 is the LinearLayout hosting the include, 2
        // is the binding built for item_my_community_post, and 3 to 7 are the id-mapped views
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_my_community_post"},
            new int[] {2},
            new int[] { R.layout.item_my_community_post});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitletop, 3);
        sViewsWithIds.put(R.id.imgPhoto, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvContentDetail, 6);
        sViewsWithIds.put(R.id.tvRemovePost, 7);
    }

    public CommunityPostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommunityPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalletia.woodsquare.customview.CustomAspectImageView) bindings[4]
            , (app.databinding.FiveTextViewsBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Registers incDetail as a child of this binding, so that rebind requests coming from the
        // child are routed through this parent.
        setContainedBinding(this.incDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces every set bit with the single bit 0x2, which keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        incDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, so a caller that waits
        // on this binding also waits for the child.
        if (incDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run inside this pass, right after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(incDetail);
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
