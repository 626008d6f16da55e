/*
 * Holds typed references to thirteen views of one layout: a LinearLayout, a RecyclerView and
 * eleven TextViews. The protected constructor passes the component, root and local field count to
 * ViewDataBinding, then stores each view once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The abstract binding for EventDetailBinding2's layout: one field for each view with an id, in the
 * order the generated constructor takes them (EventDetailBinding2 passes them in that order).
 */
public abstract class EventDetailBindingBase extends ViewDataBinding {
  public final LinearLayout mainLayout;

  /**
   * Only the reference is kept: nothing here sets an adapter or layout manager, so the list shows
   * nothing until code elsewhere attaches them.
   */
  public final RecyclerView recyclerView;

  public final TextView tvAccepted;

  public final TextView tvAddToCalendar;

  public final TextView tvAddVisitors;

  public final TextView tvAddress;

  public final TextView tvCancelEvent;

  public final TextView tvDate;

  public final TextView tvDeclined;

  public final TextView tvEventName;

  public final TextView tvPending;

  public final TextView tvTime;

  public final TextView tvTotal;

  /**
   * Eleven of the thirteen arguments are TextViews in alphabetical order, so a swapped pair among
   * them compiles and fills the wrong fields.
   */
  protected EventDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout,
      RecyclerView recyclerView,
      TextView tvAccepted,
      TextView tvAddToCalendar,
      TextView tvAddVisitors,
      TextView tvAddress,
      TextView tvCancelEvent,
      TextView tvDate,
      TextView tvDeclined,
      TextView tvEventName,
      TextView tvPending,
      TextView tvTime,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.tvAccepted = tvAccepted;
    this.tvAddToCalendar = tvAddToCalendar;
    this.tvAddVisitors = tvAddVisitors;
    this.tvAddress = tvAddress;
    this.tvCancelEvent = tvCancelEvent;
    this.tvDate = tvDate;
    this.tvDeclined = tvDeclined;
    this.tvEventName = tvEventName;
    this.tvPending = tvPending;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }
}
