/*
 * Keeps a close ImageView and a photo image view as public final fields, set once after
 * ViewDataBinding is initialised with the binding component, root and observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.customview.CustomAspectImageView;

public abstract class PhotoBaseBinding extends ViewDataBinding {

    public final ImageView closeImage;
    public final CustomAspectImageView photoImage;

    public PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage
        , CustomAspectImageView photoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.photoImage = photoImage;
    }

}
