/*
 * Abstract base for view bindings that keep two child views in public fields typed as Object, so
 * one class can serve layouts whose views differ in type. Each constructor forwards the binding
 * component, root and local field count to ViewDataBinding, then stores its first view argument in
 * primaryView and its second in secondaryView. Subclasses pick an overload through the static
 * types of the views they pass. Code reading either field must cast it back to the type its
 * overload stored.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseTwoViewBinding extends ViewDataBinding {
  /**
   * Holds a Button, CardView, ImageView or RecyclerView depending on the overload;
   * BookRoomBinding, for example, stores a Button here.
   */
  public final Object primaryView;
  /**
   * Holds a ProgressBar, TextView, RelativeLayout or SwipeRefreshLayout, matching the overload
   * that ran.
   */
  public final Object secondaryView;

  /**
   * Chosen by BookRoomBinding, whose casts give it a Button, a ProgressBar and a WebView.
   */
  public BaseTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryView,
      ProgressBar secondaryView, WebView secondaryView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public BaseTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView primaryView,
      TextView secondaryView, TextView secondaryView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public BaseTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView primaryView,
      RelativeLayout secondaryView, TextView secondaryView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public BaseTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView primaryView,
      TextView secondaryView, TextView secondaryView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public BaseTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView primaryView,
      SwipeRefreshLayout secondaryView, TextView secondaryView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }
}
