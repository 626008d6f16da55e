/*
 * Binds a layout whose root is a FrameLayout and whose five id-tagged views are located once and
 * handed to CalendarBaseBinding: a NestedScrollView, three TextViews and a MaterialCalendarView.
 * The only state is dirtyFlags. invalidateAll sets it and requestRebind schedules executeBindings,
 * which clears it. hasPendingBindings reports whether that clearing has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


public class CalendarFragmentBinding extends CalendarBaseBinding   {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * five ids fill slots 1 to 5 and mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static  {
        viewIds.put(com.jalletia.woodsquare.R.id.chooseDateLayout, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.tvBookingInfo, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.tvRate, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.calendarView, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.tvNext, 5);
    }

    /**
     * Starts with every bit set, so any check before invalidateAll would see pending work; the
     * constructor then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public CalendarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CalendarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: the calendar view comes from
        // slot 4 and the scroll container from slot 1, then the text views from slots 2, 5 and 3.
        super(bindingComponent, root,
                0,
                (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[4],
                (androidx.core.widget.NestedScrollView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets a later lookup on the root view
        // return this instance instead of binding the tree again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
