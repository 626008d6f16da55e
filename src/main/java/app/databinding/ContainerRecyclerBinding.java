package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingres.BindingTags;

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
        Object[] objects =
                ViewDataBinding.p(bindingComponent, view, 3,
                        null, VIEWIDS);
        super(bindingComponent, view, 0,
                (LinearLayout) objects[1],
                (RecyclerView) objects[2],
                0);
        ((ScrollView) objects[0]).setTag(null);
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
