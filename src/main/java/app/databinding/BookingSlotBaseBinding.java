/*
 * Abstract base for the booking slot row that keeps the row's five text views as public final
 * fields, each set once in the constructor. localFieldCount is handed straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BookingSlotBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView refNoView;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView timeSlotView;
    @NonNull
    public final android.widget.TextView venueView;

    /**
     * Parameters run in alphabetical field order, so a subclass must pass views in that order
     * rather than by layout slot. BookingSlotBinding, for example, passes slot 2 (tvDate) first.
     */
    public BookingSlotBaseBinding(Object bindingComponent, View root, int localFieldCount
                                    , android.widget.TextView dateView
                                    , android.widget.TextView refNoView
                                    , android.widget.TextView statusView
                                    , android.widget.TextView timeSlotView
                                    , android.widget.TextView venueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.refNoView = refNoView;
        this.statusView = statusView;
        this.timeSlotView = timeSlotView;
        this.venueView = venueView;
    }
}
