/*
 * Binds the detail screen of a directory entry: header image, category, title, logo, address and
 * address detail, phone, email and about text. A static table maps ids to slots. The slots reach
 * ContentBaseBinding through its overload of two ImageViews followed by seven TextViews, and
 * dirtyFlags tracks a pending rebind under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class DirectoryDetailBinding extends ContentBaseBinding {
    /**
     * Ten slots in all, 0 through 9, matching the size of 10 given to mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_image, 1);
        viewIdMap.put(R.id.tvCategoryName, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.imgLogo, 4);
        viewIdMap.put(R.id.tvAddress, 5);
        viewIdMap.put(R.id.tvAddressDetail, 6);
        viewIdMap.put(R.id.tvPhone, 7);
        viewIdMap.put(R.id.tvEmail, 8);
        viewIdMap.put(R.id.tvAbout, 9);
    }

    public DirectoryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private DirectoryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows that overload, not the slots: headerImage is slot 1, imgLogo 4,
        // tvAbout 9, tvAddress 5, tvAddressDetail 6, tvCategoryName 2, tvEmail 8, tvPhone 7 and
        // tvTitle 3. Seven of the arguments are TextViews, so a wrong index still compiles.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                );
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
