/*
 * Abstract binding base whose constructor accepts nineteen views of a content screen (four cards,
 * image views including a CustomAspectImageView, a CoordinatorLayout, a RecyclerView and text
 * views) but keeps none of them as fields. Only the binding component, root view and local field
 * count reach ViewDataBinding, so subclasses get no typed view references from this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.customview.CustomAspectImageView;

public abstract class ContentBaseBinding2 extends ViewDataBinding {
    public ContentBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView17
        , CardView cardView22
        , CardView cardView23
        , CardView cardView24
        , LinearLayout linearLayout
        , ImageView imgDraft
        , CustomAspectImageView imgPhoto
        , ImageView imgUpdate
        , CoordinatorLayout main
        , RecyclerView recyclerView
        , RelativeLayout relativeLayout3
        , LinearLayout swipeRefreshLayout
        , TextView tvDraft
        , TextView tvId
        , TextView tvName
        , TextView tvPublicTitle
        , TextView tvPublicWarning
        , TextView tvUpdate
        , TextView tvWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
