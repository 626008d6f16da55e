package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingres.BindingTags;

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
        Object[] objects =
                ViewDataBinding.p(bindingComponent, view, 2, null, VIEWIDS);

        super(bindingComponent, view, 0,
                (TextView) objects[1]);

        // Main parent layout
        ((LinearLayout) objects[0]).setTag(null);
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
