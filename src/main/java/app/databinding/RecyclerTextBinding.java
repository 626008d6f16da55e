/*
 * Abstract binding base that keeps a RecyclerView and two TextViews as final fields for its
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {


    public final RecyclerView itemList;

    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * layoutRes is forwarded as ViewDataBinding's third argument, and the three views are stored
     * as given, with no null checks.
     */
    public RecyclerTextBinding(Object obj, View view, int layoutRes,
                                RecyclerView itemList,
                                TextView primary,
                                TextView secondary)
    {
        super(obj, view, layoutRes);

        this.itemList = itemList;
        this.primaryText = primary;
        this.secondaryText = secondary;
    }

}
