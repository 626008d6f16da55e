/*
 * Binds the loan layout. Thirteen ids take slots 1 to 13, mapBindings fills a 14-slot array, and
 * the private constructor passes those thirteen views plus a trailing int of 0 to
 * LoanItemBaseBinding. LoanItemBaseBinding stores none of them in fields, so this class exposes no
 * child views. Its only state is the dirty flag that invalidateAll and executeBindings cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;

public class LoanBinding extends LoanItemBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loanItemLayout, 1);
    sViewsWithIds.put(R.id.tvCategoryTitle, 2);
    sViewsWithIds.put(R.id.btnCardView, 3);
    sViewsWithIds.put(R.id.imgPhoto, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.tvReferenceNo1, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.btnLoanPowerbank, 8);
    sViewsWithIds.put(R.id.tvCardStatus, 9);
    sViewsWithIds.put(R.id.successfullySubmittedLayout, 10);
    sViewsWithIds.put(R.id.closeCardView, 11);
    sViewsWithIds.put(R.id.tvTextThank, 12);
    sViewsWithIds.put(R.id.tvReferenceNo, 13);
  }

  public LoanBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private LoanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base parameters. The CardViews from slots 3, 8 and 11 come first, then the
    // ImageView, LinearLayout, RecyclerView and RelativeLayout, then six TextViews. The final 0
    // fills the int variant parameter.
    super(bindingComponent, root, 0, (CardView) bindings[3], (CardView) bindings[8], (CardView) bindings[11],
        (ImageView) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[7],
        (RelativeLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[5],
        (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[12], 0);
    ((RelativeLayout) bindings[0]).setTag(null);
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

  /**
   * True while the flag is non-zero, which holds from construction until the first
   * executeBindings.
   */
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

  /**
   * Updates no view and only resets the flag, after which hasPendingBindings returns false until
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
