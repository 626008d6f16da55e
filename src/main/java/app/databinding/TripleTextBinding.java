/*
 * Base that stores three text views, handed in by a subclass after mapping, in the final fields
 * tvFirst, tvSecond and tvThird, in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;

    public TripleTextBinding(Object _bindingComponent, View root, int localFieldCount, TextView tvFirst, TextView tvSecond, TextView tvThird) {
        super(_bindingComponent, root, localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

}
