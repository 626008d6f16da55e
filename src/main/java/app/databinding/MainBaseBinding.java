/*
 * Keeps the main layout's root ConstraintLayout as a public final field. The constructor first
 * initialises ViewDataBinding with the binding component, root and observable-field count, then
 * stores rootLayout. It also takes a FrameLayout, a LinearLayout, a RecyclerView and an int.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

        public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout containerFragment
        , LinearLayout mainLayout
        , RecyclerView recyclerView
        , int unused
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
