/*
 * Abstract binding base for a list screen: it keeps two image buttons, a frame container, a
 * RecyclerView, a list layout, an empty-state and a footer text view, a bottom layout and a
 * progress frame as public final fields. A subclass passes views in the constructor's fixed order;
 * the component, root and observable-field count go to ViewDataBinding, and each field takes the
 * parameter of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor, so swapping a view later means
     * building a new binding.
     */
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final FrameLayout progressFrame;

    /**
     * Arguments are positional: container, progress, scanLayout and scanText sit between the
     * stored views, so a subclass that drops or reorders one shifts every view after it into the
     * wrong parameter.
     */
    public ListScreenBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ImageButton firstButton,
            @NonNull ImageButton secondButton,
            @NonNull android.widget.LinearLayout container,
            @NonNull android.widget.FrameLayout frameContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull android.widget.LinearLayout listLayout,
            @NonNull android.widget.ProgressBar progress,
            @NonNull android.widget.LinearLayout scanLayout,
            @NonNull android.widget.TextView emptyText,
            @NonNull android.widget.TextView scanText,
            @NonNull android.widget.TextView footerText,
            @NonNull android.widget.LinearLayout bottomLayout,
            @NonNull android.widget.FrameLayout progressFrame) {
        // Field assignments follow the call to ViewDataBinding, so none of the fields is set while
        // that constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.listLayout = listLayout;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.progressFrame = progressFrame;
    }

}
