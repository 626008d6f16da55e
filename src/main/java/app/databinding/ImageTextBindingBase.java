/*
 * Abstract base binding whose constructor only forwards the component, root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount, final ImageView imageView, final TextView textView, final int textId) {
        super(bindingComponent, root, localFieldCount);
    }

}
