/*
 * Holds five text views of a single item layout as final fields. The constructor assigns them
 * after ViewDataBinding is set up with the binding component, root and local field count. Since
 * every argument is a TextView, the argument order alone decides which view each field receives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReservationItemBinding extends ViewDataBinding {
    public final TextView endDateView;
    public final TextView refNoView;
    public final TextView startFromView;
    public final TextView statusView;
    public final TextView vehicleProfileView;

    public ReservationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView endDateView, TextView refNoView, TextView startFromView, TextView statusView, TextView vehicleProfileView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endDateView = endDateView;
        this.refNoView = refNoView;
        this.startFromView = startFromView;
        this.statusView = statusView;
        this.vehicleProfileView = vehicleProfileView;
    }
}
