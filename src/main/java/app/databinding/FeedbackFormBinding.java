/*
 * Binds a form laid out under a RelativeLayout root: TextInputEditText fields in TextInputLayouts,
 * three BetterSpinner dropdowns, two CardViews and several layouts. The public constructor has
 * mapBindings collect 17 id-mapped views plus the root into an 18-slot array. The private
 * constructor casts each slot and passes the views to RegistrationFormBinding in that
 * constructor's parameter order. executeBindings only clears the dirty flag and writes nothing to
 * the views, so the views keep whatever state other code gives them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.woodsquare.R;

public class FeedbackFormBinding extends app.databinding.RegistrationFormBinding  {

    /**
     * The key is a view id and the value is that view's index in the bindings array. Index 0 is
     * reserved for the root, so these 17 entries need an array of 18.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        android.util.SparseIntArray _viewsWithIds_ = sViewsWithIds;
        _viewsWithIds_.put(R.id.createFeedbackLayout, 1);
        _viewsWithIds_.put(R.id.container, 2);
        _viewsWithIds_.put(R.id.etName, 3);
        _viewsWithIds_.put(R.id.etEmail, 4);
        _viewsWithIds_.put(R.id.etContactNo, 5);
        _viewsWithIds_.put(R.id.placeOfVisitLayout, 6);
        _viewsWithIds_.put(R.id.spinnerPlaceOfVisit, 7);
        _viewsWithIds_.put(R.id.feedbackLayout, 8);
        _viewsWithIds_.put(R.id.spinnerFeedback, 9);
        _viewsWithIds_.put(R.id.categoryLayout, 10);
        _viewsWithIds_.put(R.id.spinnerCategory, 11);
        _viewsWithIds_.put(R.id.coverCategoryLayout, 12);
        _viewsWithIds_.put(R.id.etComment, 13);
        _viewsWithIds_.put(R.id.submitLayout, 14);
        _viewsWithIds_.put(R.id.successfullySubmittedLayout, 15);
        _viewsWithIds_.put(R.id.closeCardView, 16);
        _viewsWithIds_.put(R.id.tvTextThank, 17);
    }

    public FeedbackFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FeedbackFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[10] (categoryLayout) comes first, and bindings[1] (createFeedbackLayout) goes
        // fifth as a NestedScrollView. If a view in the layout has a different class, its cast
        // here throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[11]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[9]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the dirty flag and requests the first pass, so hasPendingBindings is true right
        // after construction.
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
        // This only clears the flag under the same monitor that invalidateAll uses, so the 64-bit
        // write cannot interleave with a concurrent invalidation.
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
