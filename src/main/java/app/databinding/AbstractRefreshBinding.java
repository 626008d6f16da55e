/*
 * Abstract data-binding base for a screen with a list, a pull-to-refresh wrapper, a container
 * layout and a text view; subclasses find these views in the inflated layout and pass them up
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractRefreshBinding extends ViewDataBinding
{

    public final TextView emptyTextView;
    public final LinearLayout containerLayout;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Hands obj, view and i straight to ViewDataBinding, then stores the views in final fields
     * that cannot change afterwards.
     */
    public AbstractRefreshBinding(Object obj, View view, int i,
                             LinearLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView)
    {
        super(obj, view, i);
        containerLayout = linearLayout;
        listView = recyclerView;
        refreshLayout = swipeRefreshLayout;
        emptyTextView = textView;
    }

}
