/*
 * Abstract base for a list screen binding. It forwards the root and observable-field count to
 * ViewDataBinding and stores final references to the buttons, list, layouts, progress bars, text
 * views and content frame that a subclass hands in. Each field is set once, so it keeps pointing
 * at the same view for the binding's life. Subclasses must pass views in the declared parameter
 * order, since many parameters share a type and only position decides where each view lands.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainListBinding extends ViewDataBinding {
  public MainListBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout contentLayout, ImageButton backButton, ImageButton closeButton,
      RecyclerView itemList, LinearLayout headerLayout, RelativeLayout toolbarLayout,
      NestedScrollView contentScroll, ProgressBar loadingBar,
      RelativeLayout dataLayout, ProgressBar loadNextBar,
      ProgressBar progressBar, LinearLayout panelInner, TextView titleText, TextView detailText,
      TextView monthText, TextView weekdayText, TextView leaveTypeText, TextView statusText,
      LinearLayout leaveInfoLayout, FrameLayout contentFrame) {
    // localFieldCount sizes the set of observable fields the base class can watch.
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.itemList = itemList;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.contentScroll = contentScroll;
    this.loadingBar = loadNextBar;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.detailText = detailText;
    this.monthText = monthText;
    this.weekdayText = weekdayText;
    this.leaveTypeText = leaveTypeText;
    this.contentFrame = contentFrame;
  }

  public final ImageButton backButton;

  public final ImageButton closeButton;

  public final RecyclerView itemList;

  public final LinearLayout headerLayout;

  public final RelativeLayout toolbarLayout;

  public final NestedScrollView contentScroll;

  /**
   * Set from the loadNextBar argument.
   */
  public final ProgressBar loadingBar;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView detailText;

  public final TextView monthText;

  public final TextView weekdayText;

  public final TextView leaveTypeText;

  public final FrameLayout contentFrame;
}
