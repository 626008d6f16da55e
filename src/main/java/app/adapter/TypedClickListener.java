/*
 * One click listener class serving two kinds of view, chosen by which constructor built it and
 * recorded in kind. Kind 0 reports a tenant unit row tap to the view holder's callback, then makes
 * that unit the adapter's selectedUnit and refreshes the list. Kind 1 reports a feature page tap
 * to the pager adapter's imageLoader listener, skipping the call when that is null. The untyped
 * owner, target and extra fields hold different types per kind, so the casts in onClick depend on
 * kind matching the constructor used.
 */
package app.adapter;

import android.view.View;

import com.jalletia.woodsquare.model.FeatureInfo;
import com.jalletia.woodsquare.model.TenantUnit;

import app.listener.ItemActionListener;
import app.ui.FeaturePagerAdapter;

public final class TypedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final int position;
    public final Object extra;

    // kind 0: click on a tenant unit row; otherwise a click on a feature page
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CondoUnitAdapter.CondoUnitViewHolder holder = (CondoUnitAdapter.CondoUnitViewHolder) this.owner;
                TenantUnit unit = (TenantUnit) this.target;
                int index = this.position;
                CondoUnitAdapter adapter = (CondoUnitAdapter) this.extra;
                ItemActionListener listener = holder.getCallback();
                View root = holder.getBinding().getRoot();
                // The callback hears about the tap before the adapter's selection changes.
                listener.onItemSelected(root, unit, index);
                adapter.selectedUnit = unit;
                // Rebinds every row, so the row that showed the previous selection is redrawn as
                // well as the tapped one.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                FeaturePagerAdapter pagerAdapter = (FeaturePagerAdapter) this.owner;
                View layout = (View) this.target;
                FeatureInfo info = (FeatureInfo) this.extra;
                int index = this.position;
                ItemActionListener listener = pagerAdapter.imageLoader;
                if (listener != null) {
                    listener.onItemClick(layout, info, index);
                }
                return;
            }
        }
    }

    /**
     * Kind 0: owner is the holder, target the unit, extra the adapter.
     */
    public TypedClickListener(CondoUnitAdapter.CondoUnitViewHolder condoUnitViewHolder, TenantUnit tenantUnit, int n, CondoUnitAdapter condoUnitAdapter) {
        this.kind = 0;
        this.owner = condoUnitViewHolder;
        this.target = tenantUnit;
        this.position = n;
        this.extra = condoUnitAdapter;
    }

    /**
     * Kind 1: owner is the pager adapter, target the tapped page layout, extra the FeatureInfo, an
     * order that differs from the parameter order.
     */
    public TypedClickListener(FeaturePagerAdapter featurePagerAdapter, View view, FeatureInfo featureInfo, int n) {
        this.kind = 1;
        this.owner = featurePagerAdapter;
        this.target = view;
        this.position = n;
        this.extra = featureInfo;
    }
}
