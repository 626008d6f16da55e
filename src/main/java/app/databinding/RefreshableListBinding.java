/*
 * Binds a LinearLayout-rooted list layout with a SwipeRefreshLayout, a RecyclerView and a
 * no-record text. mapBindings fills a four-slot array in one walk. The private constructor passes
 * slot 2 as the list, slot 1 as the refresh layout and slot 3 as the empty text, then ties the
 * binding to the root and requests a rebind. There are no variables or observed fields, so rebinds
 * only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshableListBinding extends RefreshableListBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.swipeRefreshLayout, 1);
    viewIds.put(com.jalletia.woodsquare.R.id.expandableRecyclerView, 2);
    viewIds.put(com.jalletia.woodsquare.R.id.tvNoRecord, 3);
  }

  public long dirtyFlags = -1;

  public RefreshableListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1],
        (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Calling invalidateAll last means requestRebind runs only after the root is tagged and all
    // fields are set.
    invalidateAll();
  }


  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
