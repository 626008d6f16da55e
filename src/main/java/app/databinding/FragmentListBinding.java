/*
 * Binding for a list screen with a ConstraintLayout holding a FrameLayout, a LinearLayout and a
 * RecyclerView. The public constructor gathers them through ViewDataBinding.mapBindings with
 * VIEWIDS. The private one passes them to the superclass, clears the root layout's tag and
 * attaches itself to the root view. The dirty flag is set by invalidateAll and cleared by
 * executeBindings under this object's lock, with no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public class FragmentListBinding extends MainBaseBinding
{

    public static final SparseIntArray VIEWIDS = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending, and -1 makes it pending from the moment the object is
     * created.
     */
    public long dirtyFlags = -1L;

    static
    {
        VIEWIDS.put(com.jalletia.woodsquare.R.id.container_fragment, 1);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.mainLayout, 2);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.recyclerView, 3);
    }

    public FragmentListBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4,
                        null, VIEWIDS));
    }

    private FragmentListBinding(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        // Slot 0 is passed as the ConstraintLayout and slots 1 to 3 follow in id order; the
        // trailing 1 goes to the superclass unchanged.
        super(bindingComponent,
                view,
                0,
                (ConstraintLayout) objects[0],
                (FrameLayout) objects[1],
                (LinearLayout) objects[2],
                (RecyclerView) objects[3],
                1);

        // Main parent layout
        rootLayout.setTag(null);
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
