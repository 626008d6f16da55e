/*
 * Binds the history list layout. Ten ids map to slots 1 to 10, mapBindings fills an 11-slot array,
 * and the private constructor passes the views to FormBaseBinding's CardView, ConstraintLayout
 * overload. That overload stores the root ConstraintLayout in panelLayout, which is why the root's
 * tag is cleared through that field. Apart from the dirty flag no state is kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.woodsquare.R;

public class HistoryListBinding extends FormBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mainLayout, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.btnFilterCardView, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    sViewsWithIds.put(R.id.nestedScrollViewContent, 5);
    sViewsWithIds.put(R.id.viewHistoryCardView, 6);
    sViewsWithIds.put(R.id.tvViewHistory, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.tvNoRecord, 9);
    sViewsWithIds.put(R.id.container_fragment, 10);
  }

  public HistoryListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private HistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to ConstraintLayout, so the layout root must be one. Slot 3 goes in as the
    // header CardView and slot 1 as the LinearLayout.
    super(bindingComponent, root, 0, (CardView) bindings[3], (ConstraintLayout) bindings[0],
        (FrameLayout) bindings[10], (LinearLayout) bindings[1], (NestedScrollView) bindings[5],
        (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[4], (TextView) bindings[9], (TextView) bindings[2],
        (TextView) bindings[7], (CardView) bindings[6]);
    ((ConstraintLayout) this.panelLayout).setTag(null);
    // Follows the tag clear done through panelLayout, which reaches the root only because the
    // chosen overload assigns the root there.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returns false for every field, so no observable change ever marks this binding dirty.
   */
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
