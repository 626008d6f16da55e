/*
 * Keeps a RecyclerView, a SwipeRefreshLayout and a TextView handed in by a subclass as public
 * final fields. The constructor takes them as recyclerView, refreshLayout, messageView, an order
 * unlike the field declarations, so a subclass must pass them in the parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBindingBase extends ViewDataBinding {
    public final TextView messageView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
public RefreshableListBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView messageView
) {
    super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
