/*
 * Abstract base storing a RecyclerView and two TextViews as final fields and passing the root and
 * observable-field count to ViewDataBinding; subclasses supply the views in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollableListBinding extends ViewDataBinding {
  public ScrollableListBinding(Object bindingComponent, View root, int localFieldCount,
      NestedScrollView scrollView, RecyclerView listView, TextView emptyText, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.emptyText = emptyText;
    this.footerText = footerText;
  }

  public final RecyclerView listView;

  public final TextView emptyText;

  public final TextView footerText;
}
