/*
 * Binds the login layout. Ten ids take slots 1 to 10, mapBindings fills an 11-slot array, and the
 * private constructor passes the views to FormBaseBinding's LinearLayout-first overload. That
 * overload puts the root ConstraintLayout in optionView, so the root tag is cleared through
 * optionView here, whereas HistoryListBinding uses panelLayout. No variables are bound; the dirty
 * flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;

public class LoginBinding extends FormBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mainLayout, 1);
    sViewsWithIds.put(R.id.imgLogo, 2);
    sViewsWithIds.put(R.id.bottomLayout, 3);
    sViewsWithIds.put(R.id.btnLogin, 4);
    sViewsWithIds.put(R.id.tvLogin, 5);
    sViewsWithIds.put(R.id.tvRegisterAccount, 6);
    sViewsWithIds.put(R.id.tvHaveInvite, 7);
    sViewsWithIds.put(R.id.tvContinueAsGuest, 8);
    sViewsWithIds.put(R.id.tvCreateAccount, 9);
    sViewsWithIds.put(R.id.container_fragment, 10);
  }

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, a LinearLayout, becomes listLayout and slot 4, a CardView, becomes headerCard. Slot
    // 0 must be a ConstraintLayout or the cast throws.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (CardView) bindings[4],
        (ConstraintLayout) bindings[0], (FrameLayout) bindings[10], (ImageView) bindings[2],
        (RelativeLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7],
        (TextView) bindings[5], (TextView) bindings[6]);
    ((ConstraintLayout) this.optionView).setTag(null);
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

  /**
   * Keeps nothing and returns true for every variable id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Leaves every view as inflated. After the flag reset, hasPendingBindings reports false until
   * invalidateAll runs again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
