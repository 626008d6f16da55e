/*
 * Abstract base for a screen with a collapsing app bar, a RecyclerView and a fragment container.
 * It keeps four of the passed views as public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public CollapsingToolbarBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout collapsingToolbarAppbarlayout, android.widget.ImageView collapsingToolbarImageView, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.FrameLayout containerFragment, androidx.coordinatorlayout.widget.CoordinatorLayout mainLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        // The containerFragment argument is exposed under the name frameLayout, so callers reach
        // the fragment container through that field.
        this.frameLayout = containerFragment;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;

    }

};
