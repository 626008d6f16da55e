/*
 * Binds a LinearLayout-rooted menu layout with a RelativeLayout bar holding a title text, a close
 * image and a clear text, plus a RecyclerView and an apply text. mapBindings gathers the views in
 * one pass into a seven-slot array, and the views are passed on to the base class. After that the
 * root carries this binding under the dataBinding tag key. No variables or observable fields are
 * bound, so the only state is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FilterMenuBinding extends RecyclerItemBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.topMenuLayout, 1);
    viewIds.put(com.jalletia.woodsquare.R.id.tvTitle, 2);
    viewIds.put(com.jalletia.woodsquare.R.id.imgClose, 3);
    viewIds.put(com.jalletia.woodsquare.R.id.tvClear, 4);
    viewIds.put(com.jalletia.woodsquare.R.id.expandableRecyclerView, 5);
    viewIds.put(com.jalletia.woodsquare.R.id.tvApplyFilter, 6);
  }

  public long dirtyFlags = -1;

  public FilterMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private FilterMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is base-class order: slot 5 RecyclerView, 3 close image, 1 top bar, then texts 6
    // (tvApplyFilter), 4 (tvClear) and 2 (tvTitle).
    super(bindingComponent, root, 0, (RecyclerView) bindings[5], (ImageView) bindings[3],
        (RelativeLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);

    // Registering under this key lets DataBindingUtil.getBinding(root) return this instance later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
