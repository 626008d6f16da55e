/*
 * Abstract base binding for a screen with a bottom navigation bar: it forwards setup to
 * ViewDataBinding and keeps the content container, a nested toolbar binding and the navigation
 * view as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBindingBase extends ViewDataBinding {
    /**
     * The toolbar arrives as its own IconGridBinding rather than as a view, so callers reach its
     * views through that nested binding. The three fields are set once after the superclass call.
     */
    public MainNavigationBindingBase(Object bindingComponent, View root, int localFieldCount,
            final CoordinatorLayout coordinatorLayout, final FrameLayout containerLayout,
            final IconGridBinding toolbarBinding, final BottomNavigationView bottomNavigation, final ConstraintLayout rootLayout,
            final RelativeLayout fixCollapsedOffsetLayout) {
        super(bindingComponent, root, localFieldCount);

        this.containerLayout = containerLayout;
        this.toolbarBinding = toolbarBinding;
        this.bottomNavigation = bottomNavigation;
    }

    public final FrameLayout containerLayout;
    public final IconGridBinding toolbarBinding;
    public final BottomNavigationView bottomNavigation;

}
