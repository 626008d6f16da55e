/*
 * Keeps the description, time and title text views of a detail layout as public final fields. They
 * are assigned once, after ViewDataBinding is initialised with the binding component, root and
 * observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final TextView tvDescription;
    public final TextView tvTime;
    public final TextView tvTitle;

    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDescription
        , TextView tvTime
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

}
