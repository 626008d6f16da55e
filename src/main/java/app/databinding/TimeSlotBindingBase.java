/*
 * Abstract base binding for a time selection list: it forwards setup to ViewDataBinding and
 * exposes the RecyclerView and the next-action text as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TimeSlotBindingBase extends ViewDataBinding {
    /**
     * Both fields are assigned after the superclass call and never reassigned.
     */
    public TimeSlotBindingBase(Object bindingComponent, View root, int localFieldCount, final NestedScrollView chooseTimeLayout, final RecyclerView recyclerView, final TextView nextText) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.nextText = nextText;
    }

    public final RecyclerView recyclerView;
    public final TextView nextText;

}
