package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;

import tags.BindingTags;

public class ListBinding extends app.databinding.ListBaseBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvNoRecord, 3);
    }

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the LinearLayout root at slot 0, plus the title, list and no-record text at slots 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 1 match recyclerView, tvNoRecord, tvTitle in the base constructor. The two
        // TextViews would swap silently if mixed up.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        l();
    }

    // clears the dirty flags once bound
    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    // true while a rebind is pending
    @Override
    public boolean k() {
        // Reads under the same lock that g() and l() write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void l() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        r();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
