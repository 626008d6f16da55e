/*
 * Base that stores the tab layout and view pager handed in by a subclass, such as
 * TabLayoutBinding, in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding2(Object _bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


}
