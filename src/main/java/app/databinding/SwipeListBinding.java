/*
 * Abstract base that passes the root and observable-field count to ViewDataBinding and keeps final
 * references to a ConstraintLayout, a FrameLayout, a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout handed in by a subclass. Subclasses must supply the arguments in the declared
 * order, because two TextView parameters sit side by side and only position tells them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
  public SwipeListBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout containerLayout, FrameLayout toolbarContainer, LinearLayout toolbar,
      RecyclerView listView, SwipeRefreshLayout refreshLayout, TextView titleText,
      TextView selectDateText) {
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  public final ConstraintLayout containerLayout;

  public final FrameLayout toolbarContainer;

  public final LinearLayout toolbar;

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;
}
