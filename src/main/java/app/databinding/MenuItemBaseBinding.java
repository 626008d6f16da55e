/*
 * Keeps public final references to eight views of a row layout: a FrameLayout, an
 * AppCompatImageView, a RelativeLayout and five text views. A concrete subclass finds the views
 * and calls this constructor, which first hands bindingComponent, root and localFieldCount to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgIcon;
    @NonNull
    public final android.widget.RelativeLayout rlAction;
    @NonNull
    public final android.widget.TextView tvRecordTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvDetail;

    /**
     * Subclasses must pass the fourteen views in exactly this parameter order. Several parameters
     * share a type, such as the six TextViews, so a swapped argument still compiles and stores the
     * wrong view in a field.
     */
    public MenuItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout actionDetailsLayout
        , android.widget.LinearLayout actionLayout
        , android.widget.FrameLayout container
        , android.widget.LinearLayout detailsLayout
        , android.widget.LinearLayout hiddenLayout
        , androidx.appcompat.widget.AppCompatImageView imgIcon
        , android.widget.LinearLayout menuLayout
        , android.widget.RelativeLayout rlAction
        , android.widget.TextView tvRecordTitle
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvLabel
        , android.widget.TextView tvTitle
        , android.widget.TextView tvValue
        , android.widget.TextView tvDetail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imgIcon = imgIcon;
        this.rlAction = rlAction;
        this.tvRecordTitle = tvRecordTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvDetail = tvDetail;
    }

}
