/*
 * Binds the room-booking layout. A static map gives each of three view ids a slot, mapBindings
 * fills a four-slot array from the inflated tree, and the private constructor hands the button and
 * progress bar to BaseTwoViewBinding. The only state is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it, and no variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;

public class BookRoomBinding extends BaseTwoViewBinding {
  /**
   * Maps a layout view id to its slot in the bindings array. The highest slot, 3, plus the root
   * slot gives the length 4 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnBookRoom, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.webview, 3);
  }

  public BookRoomBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private BookRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ProgressBar) bindings[2], (WebView) bindings[3]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Once super returns, the field initializer has already set every flag bit; this call narrows
    // the flag to 1 and schedules the first rebind.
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
