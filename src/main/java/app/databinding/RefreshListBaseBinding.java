/*
 * Abstract binding base for a pull-to-refresh list screen, keeping the root layout, the list, the
 * swipe-refresh layout and the emptyView text as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyView;

    /**
     * Arguments are positional. emptyView comes before titleView and both are TextViews, so
     * swapping them compiles and puts the wrong view in the emptyView field.
     */
    public RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FrameLayout containerLayout, LinearLayout bottomLayout, NestedScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyView, TextView titleView, CardView floatLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }
}
