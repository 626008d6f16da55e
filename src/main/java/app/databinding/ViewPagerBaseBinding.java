/*
 * Holds the single main view of a binding; its two constructors let that view be either a
 * ViewPager or a TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    /**
     * Typed as Object so both constructors can fill it. Callers cast it back to the concrete type,
     * as PagerActivityBinding does.
     */
    public final Object pagerView;

    public ViewPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, ViewPager pagerView) {
        super(bindingComponent, root, localFieldCount);
        this.pagerView = pagerView;
    }


public ViewPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.pagerView = textView;
    }
}
