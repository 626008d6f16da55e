/*
 * Keeps a single view reference, boundView, typed as Object, and offers two constructors that Java
 * selects by the static types of the view arguments. The ImageView overload stores firstImage and
 * the ConstraintLayout overload stores boundView. Every other view parameter is accepted but not
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    public final Object boundView;
public ListScreenBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
) {
    super(bindingComponent, root, localFieldCount);
    this.boundView = firstImage;
    }
public ListScreenBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout boundView
        , android.widget.FrameLayout containerFragment
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tvTitle
) {
    super(bindingComponent, root, localFieldCount);
        this.boundView = boundView;
    }
}
