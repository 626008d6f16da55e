/*
 * Abstract binding base for a search screen that keeps a CardView, an empty-state TextView, a
 * SearchView and a RecyclerView as public final fields. A subclass supplies the views in the
 * constructor's order, and the binding component, root and observable-field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The RelativeLayout argument sits between recyclerView and searchView, so a subclass must
     * pass it in that position or every later view lands in the wrong parameter.
     */
    public SearchBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull android.widget.RelativeLayout containerLayout,
            @NonNull androidx.appcompat.widget.SearchView searchView,
            @NonNull android.widget.TextView emptyText) {
        // Fields are assigned only after ViewDataBinding's constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

}
