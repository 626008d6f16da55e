/*
 * Abstract binding base with a single containerView field typed Object, filled by whichever of the
 * three constructors a subclass calls: one taking a LinearLayout, one a CardView, one a TabLayout.
 * Because the field is Object, code reading it must cast back to the type of the overload that
 * built the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final Object containerView;

    public ContainerBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.LinearLayout containerView,
            @NonNull android.widget.TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
    }

    public ContainerBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull androidx.cardview.widget.CardView containerView,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
    }

    public ContainerBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull com.google.android.material.tabs.TabLayout containerView,
            @NonNull androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
    }

}
