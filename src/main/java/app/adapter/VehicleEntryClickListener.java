/*
 * Handles taps for two adapters: date-group rows, whose kind the caller passes in, and vehicle
 * profile rows, which always get kind 2. For a date group, kind 1 reports the entry's key with the
 * SELECT index and kind 0 reports it with REMOVE, both against the row's root view. Any other kind
 * takes the profile branch, which reports the profile with its edit text view and an action of 0.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.jalletia.woodsquare.model.VehicleProfile;
import com.jalletia.woodsquare.utils.Constants;
import app.listener.ItemActionListener;

import java.util.Map;

/**
 * Click listener for date-group entries (remove / select) and vehicle profile edit buttons.
 */
public final class VehicleEntryClickListener
implements View.OnClickListener {
    /**
     * Must be 0 or 1 for date-group rows; any other value sends them to the profile branch, whose
     * cast needs a VehicleProfileViewHolder.
     */
    public final int kind;
    public final Object holder;
    /**
     * A Map.Entry for date groups, of which only the key is reported, or a VehicleProfile for
     * profile rows.
     */
    public final Object item;

    public VehicleEntryClickListener(DateGroupAdapter.DateGroupViewHolder holder, Map.Entry item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    public VehicleEntryClickListener(VehicleProfileAdapter.VehicleProfileViewHolder holder, VehicleProfile item) {
        this.kind = 2;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                DateGroupAdapter.DateGroupViewHolder dateGroupViewHolder = (DateGroupAdapter.DateGroupViewHolder)this.holder;
                Map.Entry entry = (Map.Entry)this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateGroupViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "$itemData");
                ItemActionListener itemActionListener = dateGroupViewHolder.callback;
                view = dateGroupViewHolder.binding.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.root");
                // Case 0 reports the same key with REMOVE, so the listener tells the two buttons
                // apart by the index alone.
                itemActionListener.onItemAction(view, entry.getKey(), Constants.ACTION_TYPE.SELECT.getIndex());
                break;
            }
            case 0: {
                DateGroupAdapter.DateGroupViewHolder dateGroupViewHolder = (DateGroupAdapter.DateGroupViewHolder)this.holder;
                Map.Entry entry = (Map.Entry)this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateGroupViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "$itemData");
                ItemActionListener itemActionListener = dateGroupViewHolder.callback;
                view = dateGroupViewHolder.binding.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.root");
                itemActionListener.onItemAction(view, entry.getKey(), Constants.ACTION_TYPE.REMOVE.getIndex());
                break;
            }
            default: {
                VehicleProfileAdapter.VehicleProfileViewHolder profileViewHolder = (VehicleProfileAdapter.VehicleProfileViewHolder)this.holder;
                VehicleProfile vehicleProfile = (VehicleProfile)this.item;
                int n = VehicleProfileAdapter.VehicleProfileViewHolder.defaultViewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleProfile, "$itemData");
                ItemActionListener itemActionListener = profileViewHolder.callback;
                // Reports the edit text view itself rather than the row root, unlike the
                // date-group branches.
                TextView editButton = profileViewHolder.binding.primaryText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editButton, "viewBinding.tvEdit");
                // The action slot is the literal 0, not an ACTION_TYPE index.
                itemActionListener.onItemAction(editButton, vehicleProfile, 0);
            }
        }
    }
}
