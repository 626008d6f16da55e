/*
 * Exposes one RecyclerView from an inflated layout as a final field. The constructor sets it after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    public final RecyclerView listView;

    public RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RecyclerView listView, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
