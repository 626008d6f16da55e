/*
 * Keeps final references to a card's views: a nested FiveTextViewsBinding, a
 * CustomAspectImageView, a LinearLayout and four text views. The constructor initializes
 * ViewDataBinding with the binding component, root and local field count, then assigns the fields.
 * The four text views share a type, so their argument order decides which field each view lands
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.customview.CustomAspectImageView;

public abstract class TripCardBinding extends ViewDataBinding {
    public final FiveTextViewsBinding incDetail;
    public final CustomAspectImageView imgPhoto;
    public final LinearLayout mainLayout;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public TripCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLayout, CustomAspectImageView imgPhoto, FiveTextViewsBinding incDetail, TextView tvTitle, TextView tvSubtitle, TextView tvDate, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.imgPhoto = imgPhoto;
        this.incDetail = incDetail;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
    }
}
