/*
 * Forwards a tap on a child row to the holder's ItemActionListener as a SELECT action, passing the
 * tapped view and the Circular captured when the listener was built.
 */
package app.adapter;

import android.view.View;

import com.jalletia.woodsquare.model.Circular;
import com.jalletia.woodsquare.utils.Constants;

public class ChildClickListener implements View.OnClickListener {
    public final ChildViewHolder holder;
    public final Circular item;

    public ChildClickListener(ChildViewHolder holder, Circular item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onItemClick(v, item, Constants.ACTION_TYPE.SELECT.getIndex());
    }
}
