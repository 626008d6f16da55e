/*
 * Abstract base that keeps final references to a RecyclerView, a SwipeRefreshLayout and an
 * empty-state TextView, passing the root and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBaseBinding extends ViewDataBinding {
  public RefreshableListBaseBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView listView, SwipeRefreshLayout refreshLayout, TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;
}
