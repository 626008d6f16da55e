package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingres.BindingTags;

public class FragmentListBinding extends MainBaseBinding
{

    public static final SparseIntArray VIEWIDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static
    {
        VIEWIDS.put(com.jalletia.woodsquare.R.id.container_fragment, 1);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.mainLayout, 2);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.recyclerView, 3);
    }

    public FragmentListBinding(DataBindingComponent bindingComponent, View view)
    {
        Object[] objects =
                ViewDataBinding.p(bindingComponent, view, 4,
                        null, VIEWIDS);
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
        view.setTag(BindingTags.dataBinding, this);
        l();
    }

    @Override
    public boolean k()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void l()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public void g()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }
}
