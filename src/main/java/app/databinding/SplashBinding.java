/*
 * Feeds the splash layout into ProgressScreenBindingBase. The layout has a logo and a progress bar
 * in the splash area, plus an update area with its own progress bar and two text views.
 * mapBindings fills eight slots, with the RelativeLayout root in slot 0 and the seven listed views
 * after it. The private constructor hands slots 1 to 7 up in alphabetical order of their ids.
 * After clearing the root's tag, it tags the root with this binding and calls invalidateAll;
 * executeBindings later only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

public class SplashBinding extends ProgressScreenBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashLayout, 1);
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.updateAppLayout, 4);
        sViewsWithIds.put(R.id.progressBarAppUpdate, 5);
        sViewsWithIds.put(R.id.textViewUpdate, 6);
        sViewsWithIds.put(R.id.textViewDownload, 7);
    }

    public long mDirtyFlags = -1;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order works out as imgLogo (2), progressBar (3), progressBarAppUpdate (5),
        // splashLayout (1), textViewDownload (7), textViewUpdate (6), updateAppLayout (4). That is
        // why the CoordinatorLayout from slot 4 comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ProgressBar) bindings[3], (ProgressBar) bindings[5], (RelativeLayout) bindings[1],
                (TextView) bindings[7], (TextView) bindings[6], (CoordinatorLayout) bindings[4]);
        final RelativeLayout layoutSplash = (RelativeLayout) bindings[0];
        layoutSplash.setTag(null);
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
        // No variable is recorded, and the answer is true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
