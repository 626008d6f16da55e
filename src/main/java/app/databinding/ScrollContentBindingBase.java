/*
 * Stores a NestedScrollView and six TextViews supplied by a subclass as public final fields after
 * the ViewDataBinding constructor runs. The LinearLayout passed first is accepted but not kept, so
 * nothing here exposes it. Arguments map by position: the layout, then the scroll view, then the
 * text views, which fill firstView through sixthView in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBindingBase extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final TextView fifthView;
    public final TextView sixthView;
public ScrollContentBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout mainLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView firstView
        , android.widget.TextView secondView
        , android.widget.TextView thirdView
        , android.widget.TextView fourthView
        , android.widget.TextView fifthView
        , android.widget.TextView sixthView
) {
    super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }
}
