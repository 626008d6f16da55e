/*
 * Keeps three TextViews supplied by a subclass as public final fields. The constructor lists them
 * as first, third, second, matching the field declarations, and a misplaced argument still
 * compiles because all three share one type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {
    public final TextView firstView;
    public final TextView thirdView;
    public final TextView secondView;
public SummaryBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstView
        , android.widget.TextView thirdView
        , android.widget.TextView secondView
) {
    super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
    }
}
