/*
 * Binds a refreshable record list. Four ids take slots 1 to 4, and mapBindings fills a five-slot
 * array. The private constructor passes the root LinearLayout followed by the FrameLayout,
 * RecyclerView, SwipeRefreshLayout and TextView to AbstractRefreshBinding. It keeps one dirty flag
 * and binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.woodsquare.R;

public class RecordListBinding extends AbstractRefreshBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.tvNoRecord, 3);
    sViewsWithIds.put(R.id.container_fragment, 4);
  }

  public RecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private RecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is cast to LinearLayout, so the layout root must be one. The remaining
    // slots go in as 4, 2, 1, 3 to fit the base parameter types.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (FrameLayout) bindings[4],
        (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (TextView) bindings[3]);
    // Clears the tag of the view held in containerLayout, a field of AbstractRefreshBinding.
    this.containerLayout.setTag(null);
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
   * Non-zero flag means a rebind is still pending; checked under the lock that guards every write.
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

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
