/*
 * Holds direct references to a MaterialCalendarView and two text views for a layout bound through
 * ViewDataBinding. A concrete subclass finds the views and passes them in, and this constructor
 * keeps three of them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;


    public CalendarBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView
        , androidx.core.widget.NestedScrollView container
        , android.widget.TextView tvTitle
        , TextView tvSubtitle
    ) {
        // ViewDataBinding receives the root and the number of observable local fields before any
        // field here is assigned.
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.tvTitle = tvTitle;
        this.tvSubtitle= tvSubtitle;
    }

}
