/*
 * Binds a layout whose outer view is a CardView to the ServiceCardBinding superclass, passing it
 * 25 views. The static viewIds table gives each resource id a slot in the array that mapBindings
 * fills. The private constructor then reads those slots by number, so the table and the casts must
 * agree. Pending-rebind state is the dirtyFlags field, guarded by the instance lock: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it. executeBindings writes to no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class BookingDetailBinding2 extends ServiceCardBinding  {

    /**
     * Each resource id gets a slot. For example, R.id.tvMonth goes to slot 3, which the
     * constructor casts to TextView. Slots 1 to 24 are used, and slot 0 is not in the table.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.fitLayout, 1);
        viewIds.put(R.id.dateLayout, 2);
        viewIds.put(R.id.tvMonth, 3);
        viewIds.put(R.id.tvYear, 4);
        viewIds.put(R.id.detailTimeLayout, 5);
        viewIds.put(R.id.tvDay, 6);
        viewIds.put(R.id.tvMonthYear, 7);
        viewIds.put(R.id.tvTime, 8);
        viewIds.put(R.id.tvName, 9);
        viewIds.put(R.id.imgShare, 10);
        viewIds.put(R.id.imgFav, 11);
        viewIds.put(R.id.tvAddress, 12);
        viewIds.put(R.id.imgAddCalendar, 13);
        viewIds.put(R.id.tvHistoryStatus, 14);
        viewIds.put(R.id.tvBookingID, 15);
        viewIds.put(R.id.tvPrice, 16);
        viewIds.put(R.id.playLayout, 17);
        viewIds.put(R.id.imageLayout, 18);
        viewIds.put(R.id.imgPhoto, 19);
        viewIds.put(R.id.tvCategoryTitle, 20);
        viewIds.put(R.id.tvPromotionTime, 21);
        viewIds.put(R.id.tvDescription, 22);
        viewIds.put(R.id.imgShare1, 23);
        viewIds.put(R.id.imgFav1, 24);
    }



    /**
     * Starts at -1L, with all bits set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    /**
     * Returns false for every field id, because no observable field is registered, which matches
     * the field count of 0 given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public BookingDetailBinding2(DataBindingComponent __bindingComponent,View root) {
        // Asks mapBindings for 25 slots, one per viewIds entry plus slot 0, and hands the filled
        // array to the private constructor.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 25, null, viewIds));
    }
    private BookingDetailBinding2(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // Each argument is a slot cast to the type the superclass parameter needs at that
        // position. If a view has a different class than its cast, construction throws
        // ClassCastException.
        super(__bindingComponent,root, 0

                , (CardView) bindings[0]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[18]
                , (ImageView) bindings[13]
                , (ImageView) bindings[11]
                , (ImageView) bindings[24]
                , (ImageView) bindings[19]
                , (ImageView) bindings[10]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[6]
                , (TextView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[21]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        // Slot 0 is cast to CardView a second time only so its tag can be cleared once the lookup
        // has finished.
        CardView view1 = (CardView) bindings[0];
        view1.setTag(null);

        // Stores this binding on the root under the library's dataBinding key, which is where
        // DataBindingUtil.getBinding(root) looks for it.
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
        // Only resets the flags, so hasPendingBindings turns false while the views stay as they
        // were.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
