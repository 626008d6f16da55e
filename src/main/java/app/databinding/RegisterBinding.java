/*
 * Binds the registration form. Ten ids take slots 1 to 10, mapBindings fills an 11-slot array, and
 * the private constructor hands the views to FormBaseBinding's CardView, LinearLayout overload.
 * That overload stores the root LinearLayout in listLayout, which is typed LinearLayout, so the
 * root tag is cleared without a cast. Of the two spinners only slot 7 is kept, in optionView, and
 * the five text inputs are kept in no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.woodsquare.R;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public class RegisterBinding extends FormBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgBack, 1);
    sViewsWithIds.put(R.id.tvFullname, 2);
    sViewsWithIds.put(R.id.tvEmail, 3);
    sViewsWithIds.put(R.id.tvPassword, 4);
    sViewsWithIds.put(R.id.tvConfirmPassword, 5);
    sViewsWithIds.put(R.id.tvMobileNo, 6);
    sViewsWithIds.put(R.id.spinnerAge, 7);
    sViewsWithIds.put(R.id.spinnerGender, 8);
    sViewsWithIds.put(R.id.btnRegister, 9);
    sViewsWithIds.put(R.id.tvButton, 10);
  }

  public RegisterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The TextInputEditText slots go in as 5, 3, 2, 6, 4, following the base parameter order
    // rather than slot order. Because they share a type, swapping two of them would still compile.
    super(bindingComponent, root, 0, (CardView) bindings[9], (LinearLayout) bindings[0], (ImageView) bindings[1],
        (BetterSpinner) bindings[7], (BetterSpinner) bindings[8], (TextView) bindings[10],
        (TextInputEditText) bindings[5], (TextInputEditText) bindings[3], (TextInputEditText) bindings[2],
        (TextInputEditText) bindings[6], (TextInputEditText) bindings[4]);
    // listLayout is the root here, so this clears the root's tag before setRootTag tags the root
    // with this binding.
    this.listLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flag to 1 under the lock, then calls requestRebind, which schedules a pass ending in
   * executeBindings.
   */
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
