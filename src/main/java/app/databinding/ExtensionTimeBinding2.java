package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingres.BindingTags;

public class ExtensionTimeBinding2 extends TripleTextBinding
{

    public static final SparseIntArray VIEWIDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static
    {
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvRefNo, 1);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvUnit, 2);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvExtensionTime, 3);
    }

    public ExtensionTimeBinding2(DataBindingComponent bindingComponent, View view)
    {
        Object[] objects =
                ViewDataBinding.p(bindingComponent, view, 4, null, VIEWIDS);
        super(bindingComponent, view, 0,
                (TextView) objects[3],
                (TextView) objects[1],
                (TextView) objects[2]);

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
