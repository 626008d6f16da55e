/*
 * Abstract base for list screen bindings that keeps twelve of the fifteen views passed to its
 * constructor as public final fields: a check box, four layouts, a RecyclerView, a
 * SwipeRefreshLayout and five text views. The parameters linearLayout, nestedScrollView and tvHint
 * are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Fields are set once in the constructor and never reassigned.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout innerLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvLabel;

    /**
     * Subclasses must pass views in this order, in which tvTitle comes before tvSubtitle even
     * though the fields are declared the other way round; swapping two same-typed arguments would
     * compile but bind the wrong views.
     */
    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , CheckBox checkBox
        , ConstraintLayout constraintLayout
        , LinearLayout contentLayout
        , NestedScrollView nestedScrollView
        , RecyclerView recyclerView
        , LinearLayout innerLayout
        , RelativeLayout relativeLayout
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView tvDate
        , TextView tvStatus
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvLabel
        , TextView tvHint
    ) {
        // Only the binding component, root and field count go to ViewDataBinding; each stored view
        // is kept on this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvSubtitle = tvSubtitle;
        // tvTitle comes from the twelfth parameter, after tvStatus and before tvSubtitle.
        this.tvTitle = tvTitle;
        this.tvLabel = tvLabel;
    }
}
