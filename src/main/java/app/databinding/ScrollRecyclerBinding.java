/*
 * Base for the date-choosing layout's binding: it keeps the list and the three action texts in
 * fields and drops the scroll view and note arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollRecyclerBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView tvCancel;
    public final TextView tvNext;
    public final TextView tvReselectDate;

    public ScrollRecyclerBinding(Object _bindingComponent, View root, int localFieldCount, androidx.core.widget.NestedScrollView chooseDateLayout, androidx.recyclerview.widget.RecyclerView recyclerView, TextView tvAirconExtensionNote, TextView tvCancel, TextView tvNext, TextView tvReselectDate) {
        super(_bindingComponent, root, localFieldCount);
        // Only these four views can be reached from the binding; chooseDateLayout and
        // tvAirconExtensionNote are not stored.
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvNext = tvNext;
        this.tvReselectDate = tvReselectDate;
    }
}
