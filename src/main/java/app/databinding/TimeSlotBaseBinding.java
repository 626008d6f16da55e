/*
 * Abstract base that keeps a CheckedTextView and a LinearLayout as final fields after handing the
 * root and observable-field count to ViewDataBinding; subclasses choose which views fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TimeSlotBaseBinding extends ViewDataBinding {
  public TimeSlotBaseBinding(Object bindingComponent, View root, int localFieldCount,
      CheckedTextView timeSlotText, LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.timeSlotText = timeSlotText;
    this.rootLayout = rootLayout;
  }

  public final CheckedTextView timeSlotText;

  public final LinearLayout rootLayout;
}
