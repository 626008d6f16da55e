/*
 * Binds a LinearLayout-rooted page layout with a ProgressBar, a SwipeRefreshLayout, a WebView and
 * a TextView (tvUnableToLoad). One mapBindings pass fills five slots, and the private constructor
 * passes slots 1, 2, 4 and 3 in that order to match WebPageBaseBinding's parameters. It then
 * clears the root's tag, registers the binding on the root and requests a rebind. executeBindings
 * binds no values and only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebViewBinding extends WebPageBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.progressBar, 1);
    viewIds.put(com.jalletia.woodsquare.R.id.swipeRefreshLayout, 2);
    viewIds.put(com.jalletia.woodsquare.R.id.webview, 3);
    viewIds.put(com.jalletia.woodsquare.R.id.tvUnableToLoad, 4);
  }

  /**
   * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
   * sets it to 1.
   */
  public long dirtyFlags = -1;

  public WebViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[1], (SwipeRefreshLayout) bindings[2],
        (TextView) bindings[4], (WebView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);

    // Tagging before invalidateAll lets the scheduled rebind and DataBindingUtil.getBinding(root)
    // find this instance.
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
