/*
 * Abstract binding base that stores one TextView, label, as a final field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding
{

    public final TextView label;

    public SingleTextBinding2(Object obj, View view, int i, TextView label)
    {
        super(obj, view, i);
        this.label = label;
    }

}
