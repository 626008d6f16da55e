/*
 * Binds an event detail screen: status and name texts, then host, contact, company, address,
 * venue, start, end and remark entries, each with a layout id and a text id. A static table gives
 * each id a slot from 1 to 19. The constructor maps the inflated root into a 20-slot array and
 * passes the views to EventBaseBinding. dirtyFlags records a pending rebind, which invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class EventDetailBinding extends EventBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // For each entry the layout slot comes right before its text slot, for example hostLayout
        // 4 and tvHost 5, or remarkLayout 18 and tvRemark 19. subLayout sits alone at slot 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvStatus, 1);
        viewIdMap.put(R.id.tvEventName, 2);
        viewIdMap.put(R.id.subLayout, 3);
        viewIdMap.put(R.id.hostLayout, 4);
        viewIdMap.put(R.id.tvHost, 5);
        viewIdMap.put(R.id.contactLayout, 6);
        viewIdMap.put(R.id.tvContact, 7);
        viewIdMap.put(R.id.companyLayout, 8);
        viewIdMap.put(R.id.tvCompany, 9);
        viewIdMap.put(R.id.addressLayout, 10);
        viewIdMap.put(R.id.tvAddress, 11);
        viewIdMap.put(R.id.venueLayout, 12);
        viewIdMap.put(R.id.tvVenue, 13);
        viewIdMap.put(R.id.startLayout, 14);
        viewIdMap.put(R.id.tvStartDate, 15);
        viewIdMap.put(R.id.endLayout, 16);
        viewIdMap.put(R.id.tvEndDate, 17);
        viewIdMap.put(R.id.remarkLayout, 18);
        viewIdMap.put(R.id.tvRemark, 19);
    }

    public EventDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private EventDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EventBaseBinding's order. First come nine LinearLayouts: address 10,
        // company 8, contact 6, end 16, host 4, root 0, remark 18, start 14 and sub 3. Ten
        // TextViews follow, and venueLayout, slot 12, comes last. Slot 0 is passed here and its
        // tag is cleared below, so the root layout is itself one of the base's views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[12]
                );
        // Every bit is set until invalidateAll narrows the flags to 0x1 a few lines below.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
