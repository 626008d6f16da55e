/*
 * Abstract base that stores an icon ImageView and a caption TextView for a layout, passing the
 * root and observable-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iconImage, TextView captionText) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  public final ImageView iconImage;

  public final TextView captionText;
}
