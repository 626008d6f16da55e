/*
 * Abstract binding base that exposes a calendar view and two text views as public final fields
 * once a subclass has constructed it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class CalendarBaseBinding extends ViewDataBinding {

    public final MaterialCalendarView calendarView;
    public final TextView dateView;
    public final TextView selectedDateView;

    /**
     * Views are positional, so swapping dateView and selectedDateView still compiles and binds the
     * wrong text view.
     */
    public CalendarBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialCalendarView calendarView, NestedScrollView scrollView, TextView dateView, TextView selectedDateView, TextView singleSelectionView) {
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.dateView = dateView;
        this.selectedDateView = selectedDateView;
    }
}
