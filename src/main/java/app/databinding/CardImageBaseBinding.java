/*
 * Abstract data-binding base that keeps a CardView, a CustomAspectImageView and a caption TextView
 * as public final fields. A subclass supplies all three views, and the binding component, root and
 * observable-field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.jalletia.woodsquare.customview.CustomAspectImageView cardImage;
    @NonNull
    public final android.widget.TextView captionText;

    public CardImageBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull com.jalletia.woodsquare.customview.CustomAspectImageView cardImage,
            @NonNull android.widget.TextView captionText) {
        // The three fields are assigned only after ViewDataBinding's constructor returns, so they
        // are still null while that constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.cardImage = cardImage;
        this.captionText = captionText;
    }

}
