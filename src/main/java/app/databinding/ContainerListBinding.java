/*
 * Holds fixed references to two FrameLayout containers and a RecyclerView from one inflated
 * layout. The constructor takes them from a subclass after ViewDataBinding has been given the
 * binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerListBinding extends ViewDataBinding {
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    public final RecyclerView listView;

    public ContainerListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout firstContainer, FrameLayout secondContainer, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.listView = listView;
    }
}
