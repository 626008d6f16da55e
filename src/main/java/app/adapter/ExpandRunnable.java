/*
 * Deferred task that simulates a tap on a header's expand icon by passing that icon to the
 * holder's onClick.
 */
package app.adapter;

public class ExpandRunnable implements Runnable {
    public final HeaderViewHolder holder;

    public ExpandRunnable(HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onClick(holder.expandIcon);
    }
}
