/*
 * Binding for a layout with a ScrollView, a LinearLayout container and a RecyclerView, found by
 * ViewDataBinding.mapBindings from the ids in VIEWIDS. The private constructor casts the mapped
 * slots for the superclass, clears the ScrollView's tag, attaches itself to the root view, then
 * invalidates. hasPendingBindings, invalidateAll and executeBindings share one lock-guarded dirty
 * flag, and the binding observes no variables or fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public class ContainerRecyclerBinding extends ContainerBinding
{

    public static final SparseIntArray VIEWIDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static
    {
        VIEWIDS.put(com.jalletia.woodsquare.R.id.container, 1);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.recyclerView, 2);
    }

    public ContainerRecyclerBinding(DataBindingComponent bindingComponent, View view)
    {
        // Three slots: slot 0 for the ScrollView, which VIEWIDS does not list, plus the two mapped
        // ids.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 3,
                        null, VIEWIDS));
    }

    private ContainerRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        // The container comes from slot 1 and the list from slot 2, and the trailing 0 is
        // forwarded unchanged; slot 0 is handled separately below.
        super(bindingComponent, view, 0,
                (LinearLayout) objects[1],
                (RecyclerView) objects[2],
                0);
        ((ScrollView) objects[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
