package app.adapter;

public class HeaderExpandRunnable implements Runnable {
    public final ExpandableHeaderViewHolder holder;
    public HeaderExpandRunnable(ExpandableHeaderViewHolder h) {
        holder = h;
    }
    @Override
    public void run() {
        // Makes the same call as a tap on the header's expand icon.
        holder.onClick(holder.expandIcon);
    }
}
