/*
 * Binds a layout with a FrameLayout root and four looked-up children: a NestedScrollView, two
 * TextViews and a MaterialCalendarView. One tree walk fills a five-slot array, and the private
 * constructor casts each slot to the type the base class expects. The root is then tagged so the
 * binding can be found from the view. The dirty flag starts set and is cleared by executeBindings,
 * which binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarDateBinding extends CalendarBaseBinding2 {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.chooseDateLayout, 1);
    viewIds.put(com.jalletia.woodsquare.R.id.tvAirconNote, 2);
    viewIds.put(com.jalletia.woodsquare.R.id.calendarView, 3);
    viewIds.put(com.jalletia.woodsquare.R.id.tvNext, 4);
  }

  public long dirtyFlags = -1;

  public CalendarDateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private CalendarDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow base-class order, not slot order: slot 3 (calendarView) comes first, then
    // slot 1 (chooseDateLayout) as the NestedScrollView, then texts 2 (tvAirconNote) and 4
    // (tvNext).
    super(bindingComponent, root, 0, (MaterialCalendarView) bindings[3], (NestedScrollView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);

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
