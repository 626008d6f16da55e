/*
 * Keeps a RecyclerView, a no-record TextView and a title TextView as public final fields. They are
 * set once, after ViewDataBinding is initialised with the binding component, root and
 * observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding2 extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView tvNoRecord;
    public final TextView tvTitle;

    public ListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView tvNoRecord
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvNoRecord = tvNoRecord;
        this.tvTitle = tvTitle;
    }

}
