/*
 * Handles clicks on a booking time-slot row by reporting the row's item to the holder's callback
 * as either a remove or a select action. The action is chosen by the type given at construction.
 */
package app.adapter;

import android.view.View;

import com.jalletia.woodsquare.model.FacilityBookingDetailsCreate;
import com.jalletia.woodsquare.utils.Constants;

import app.listener.ItemActionListener;

public final class FacilityBookingClickListener implements View.OnClickListener {
    /**
     * 0 selects the REMOVE branch; any other value, not just 1, selects SELECT.
     */
    public final int actionType;
    public final FacilityBookingDetailsAdapter.TimeSlotHolder holder;
    public final FacilityBookingDetailsCreate itemData;


    public FacilityBookingClickListener(FacilityBookingDetailsAdapter.TimeSlotHolder holder, FacilityBookingDetailsCreate itemData, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.itemData = itemData;
    }

    @Override
    public final void onClick(View view) {
        // Both branches pass the holder's root view and the captured item. They differ only in the
        // action index sent, which is taken from Constants.ACTION_TYPE rather than a literal.
        switch (actionType) {
            case 0:
                FacilityBookingDetailsAdapter.TimeSlotHolder slotHolder = holder;
                FacilityBookingDetailsCreate data = itemData;
                // These checks throw NullPointerException if the holder or item is null, before
                // the callback is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slotHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$itemData");
                ItemActionListener itemActionListener = slotHolder.callback;
                View root = slotHolder.binding.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                // The root view is passed rather than the clicked view, so the callback receives
                // the whole row.
                itemActionListener.onItemAction(root, data, Constants.ACTION_TYPE.REMOVE.getIndex());
                break;
            default:
                FacilityBookingDetailsAdapter.TimeSlotHolder slotHolder1 = holder;
                FacilityBookingDetailsCreate data1 = itemData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slotHolder1, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data1, "$itemData");
                ItemActionListener itemListener = slotHolder1.callback;
                View root1 = slotHolder1.binding.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root1, "viewBinding.root");
                itemListener.onItemAction(root1, data1, Constants.ACTION_TYPE.SELECT.getIndex());
                break;
        }
    }
}
