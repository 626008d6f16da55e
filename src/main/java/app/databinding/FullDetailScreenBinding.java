/*
 * Holds the views of a full detail screen as public final fields: two NestedScrollViews, two
 * RecyclerViews, a CheckBox, five text views and a plain divider View. The constructor first
 * initialises ViewDataBinding with the binding component, root and observable-field count, then
 * assigns each view once in parameter order. A subclass picks which inflated view fills each
 * parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FullDetailScreenBinding extends ViewDataBinding {

    public final NestedScrollView rootScrollView;
    public final TextView titleText;
    public final CheckBox checkBox;
    public final RecyclerView primaryRecyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final NestedScrollView contentScrollView;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView valueText;
    /**
     * Typed as a plain View, so any view class can be passed here.
     */
    public final View dividerView;

    public FullDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView rootScrollView
        , TextView titleText
        , CheckBox checkBox
        , RecyclerView primaryRecyclerView
        , RecyclerView secondaryRecyclerView
        , NestedScrollView contentScrollView
        , TextView statusText
        , TextView dateText
        , TextView nameText
        , TextView valueText
        , View dividerView
    ) {
        // The super call must come first; the assignments after it only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootScrollView = rootScrollView;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.contentScrollView = contentScrollView;
        this.statusText = statusText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.dividerView = dividerView;
    }

}
