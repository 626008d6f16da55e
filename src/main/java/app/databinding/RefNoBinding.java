/*
 * Binding for a LinearLayout holding one reference-number TextView. Construction maps the view
 * ids, passes the text view to the single-text superclass, clears the layout's tag and registers
 * the binding on the root before scheduling a rebind. A dirty flag under this object's lock tracks
 * pending work, setVariable accepts any id, and onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class RefNoBinding extends SingleTextBinding
{

    public static final SparseIntArray VIEWIDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static
    {
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvRefNo, 1);
    }

    public RefNoBinding(DataBindingComponent bindingComponent, View view)
    {
        // Two slots: slot 0 for the LinearLayout and slot 1 for tvRefNo from VIEWIDS.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWIDS));
    }

    private RefNoBinding(DataBindingComponent bindingComponent, View view, Object[] objects)
    {

        super(bindingComponent, view, 0,
                (TextView) objects[1]);

        // Main parent layout
        ((LinearLayout) objects[0]).setTag(null);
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
        // Called after the synchronized block ends, so the rebind is scheduled without holding
        // this object's lock.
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
