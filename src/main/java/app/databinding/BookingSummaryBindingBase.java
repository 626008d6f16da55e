/*
 * Keeps four TextViews handed in by a subclass as public final fields, after running the
 * ViewDataBinding constructor with the given local field count; it writes no values to the views
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BookingSummaryBindingBase extends ViewDataBinding {
    public final TextView amountView;
    public final TextView dateView;
    public final TextView facilityView;
    public final TextView timeView;
public BookingSummaryBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView amountView
        , android.widget.TextView dateView
        , android.widget.TextView facilityView
        , android.widget.TextView timeView
) {
    super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.dateView = dateView;
        this.facilityView = facilityView;
        this.timeView = timeView;
    }
}
