/*
 * Abstract binding base for a screen built around a ViewPager. Its public final fields hold a
 * container frame, a bottom layout, a list, a nested scroll view, a swipe-refresh layout, title
 * and subtitle texts and the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;
    public final LinearLayout bottomLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ViewPager viewPager;

    /**
     * Every argument is stored in the field of the same name. titleView precedes subtitleView and
     * both are TextViews, so argument order is the only guard against a swap.
     */
    public TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerLayout, LinearLayout bottomLayout, RecyclerView recyclerView, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh, TextView titleView, TextView subtitleView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }
}
