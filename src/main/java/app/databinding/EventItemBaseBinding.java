/*
 * Abstract binding base exposing an event row's date, event name, time and venue text views as
 * public final fields set by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EventItemBaseBinding extends ViewDataBinding {

    public final TextView dateView;
    public final TextView eventNameView;
    public final TextView timeView;
    public final TextView venueView;

    /**
     * All four are TextViews, so argument order alone decides which field gets which view.
     */
    public EventItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView dateView, TextView eventNameView, TextView timeView, TextView venueView) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.eventNameView = eventNameView;
        this.timeView = timeView;
        this.venueView = venueView;
    }
}
