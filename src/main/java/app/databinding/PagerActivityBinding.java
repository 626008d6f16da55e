/*
 * Serves a layout whose root is a ViewPager with no other tracked views, exposing it through
 * ViewPagerBaseBinding. mapBindings is called with no include or id tables and a size of 1. Its
 * array therefore holds only the root in slot 0, which goes straight into the base constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class PagerActivityBinding extends ViewPagerBaseBinding {

    public long mDirtyFlags = -1;

    public PagerActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ViewPager) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((ViewPager) this.pagerView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
