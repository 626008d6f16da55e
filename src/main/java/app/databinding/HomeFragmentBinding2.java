/*
 * Binds the home screen layout: a ConstraintLayout root holding a SwipeRefreshLayout, card views,
 * a RecyclerView, a progressLayout, several text views and a FrameLayout container_fragment. The
 * public constructor has mapBindings gather twenty-three ids plus the root into a twenty-four-slot
 * array. The private constructor forwards all twenty-four views to HomeBaseBinding in that class's
 * parameter order. After a tag is cleared and the binding is registered on the root, invalidateAll
 * marks it dirty, and executeBindings later clears the flag without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public class HomeFragmentBinding2 extends HomeBaseBinding {

    /**
     * Slots 1 to 23 are the indices the private constructor reads back, so renumbering one here
     * means changing the matching cast below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.swipeRefreshLayout, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.submainLayout, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.tvPullDownToUpdateCard, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.cardLayout, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.btnCardView, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.mobileAccessCard, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.imgInfoMobileAccessCard, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.imgBuildingLogo, 8);
        viewIds.put(com.jalletia.woodsquare.R.id.imgProfile, 9);
        viewIds.put(com.jalletia.woodsquare.R.id.imgCompanyLogo, 10);
        viewIds.put(com.jalletia.woodsquare.R.id.tvCompanyName, 11);
        viewIds.put(com.jalletia.woodsquare.R.id.tvName, 12);
        viewIds.put(com.jalletia.woodsquare.R.id.tvCardStatus, 13);
        viewIds.put(com.jalletia.woodsquare.R.id.tvAccessCardStatus, 14);
        viewIds.put(com.jalletia.woodsquare.R.id.accessGroupInfoLayout, 15);
        // The id sss keeps its name; its slot, 16, reaches the parent cast to TextView.
        viewIds.put(com.jalletia.woodsquare.R.id.sss, 16);
        viewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 17);
        viewIds.put(com.jalletia.woodsquare.R.id.progressLayout, 18);
        viewIds.put(com.jalletia.woodsquare.R.id.buttonLayout, 19);
        viewIds.put(com.jalletia.woodsquare.R.id.tvActivateMobileAccessCard, 20);
        viewIds.put(com.jalletia.woodsquare.R.id.tvUpcomingEvent, 21);
        viewIds.put(com.jalletia.woodsquare.R.id.tvStartMobileAccessScanning, 22);
        // container_fragment takes the last slot, 23, and reaches the parent as a FrameLayout.
        viewIds.put(com.jalletia.woodsquare.R.id.container_fragment, 23);
    }

    /**
     * Every bit is set at first; invalidateAll narrows it to 1 and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot, 23, plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIds));
    }

    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first views passed are slots 15, 5, 19, 4, 0 and 23, which is the parent's parameter
        // order rather than viewIds order; the root, bindings[0], is the fifth argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15]
                , (CardView) bindings[5]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[23]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[18]
                , (RecyclerView) bindings[17]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
        );
        // Clears a tag through HomeBaseBinding's rootLayout field.
        this.rootLayout.setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding dirty with its first rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this always declines a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
