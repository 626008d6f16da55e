/*
 * Binding for a history screen with a collapsing toolbar, an image, a tab strip over a ViewPager
 * and a card holding a text view, all under a RelativeLayout root. The public constructor collects
 * the views with ViewDataBinding.mapBindings and VIEWIDS. The private one casts each slot to its
 * widget type, hands them to the superclass, tags the root with this binding and invalidates. The
 * only state is a dirty flag, read and written under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;


public class ViewHistoryBinding extends LayoutBindingBase
{

    public static final SparseIntArray VIEWIDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static
    {
        VIEWIDS.put(com.jalletia.woodsquare.R.id.viewHistoryCardView, 1);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvViewHistory, 2);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.mainLayout, 3);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.htab_collapse_toolbar, 4);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.imgCategoryImage, 5);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tabLayout, 6);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.viewPager, 7);
    }

    public ViewHistoryBinding(DataBindingComponent bindingComponent, View view)
    {
        // Eight slots: slot 0 for the root RelativeLayout plus the seven mapped ids.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent,
                        view,
                        8,
                        null,
                        VIEWIDS));
    }

    private ViewHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] objects)
    {

        // Superclass order by slot is 4, 5, 3, 6, 2, 1, 7. Each cast must match the widget type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent,
                view,
                0,
                (CollapsingToolbarLayout) objects[4],
                (ImageView) objects[5],
                (CoordinatorLayout) objects[3],
                (TabLayout) objects[6],
                (TextView) objects[2],
                (CardView) objects[1],
                (ViewPager) objects[7]);

        // Main parent layout
        ((RelativeLayout) objects[0]).setTag(null);


        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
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

    /**
     * Only clears the flag; no view values are written.
     */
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
