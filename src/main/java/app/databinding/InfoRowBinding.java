/*
 * Keeps final references to four text views of one inflated row. The constructor stores them after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final TextView tvFoot;
    public final TextView tvSubtitle;
    public final TextView tvSubtitle2;
    public final TextView tvTitle;

    public InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFoot, TextView tvSubtitle, TextView tvSubtitle2, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFoot = tvFoot;
        this.tvSubtitle = tvSubtitle;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvTitle = tvTitle;
    }
}
