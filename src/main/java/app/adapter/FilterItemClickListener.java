package app.adapter;

import android.view.View;

import com.jalletia.woodsquare.model.FilterItem;
import com.jalletia.woodsquare.utils.Constants;

/**
 * Flips the row's checkbox back and reports the item with an ACTION_TYPE index chosen from the
 * state before the tap; the adapter then redraws the box from the selection.
 */
public class FilterItemClickListener implements View.OnClickListener {

    public final FilterViewHolder holder;
    public final FilterItem item;

    public FilterItemClickListener(FilterViewHolder holder, FilterItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The checkbox has already toggled itself; flipped back, the test below sees the state
        // before this click.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());

        if (holder.checkBox.isChecked()) {
            holder.listener.onItemAction(v, item, Constants.ACTION_TYPE.REMOVE.getIndex());
        } else {
            holder.listener.onItemAction(v, item, Constants.ACTION_TYPE.SELECT.getIndex());
        }
    }
}
