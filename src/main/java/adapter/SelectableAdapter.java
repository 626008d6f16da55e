package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.group.ChildItemGroup;
import app.groups.GroupList;
import app.groups.ItemPosition;

import java.util.List;

import selection.SelectionListener;

/**
 * A RecyclerView adapter over groups that open and close: a header row per group, followed by the
 * group's children while it is open. All groups start closed.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements SelectionListener {
    public static final int CHILD = 1;
    public static final int HEADER = 2;

    public final GroupList groupList;

    public SelectableAdapter(List<? extends ChildItemGroup> groups) {
        this.groupList = new GroupList(groups);
    }

    /**
     * Opens the group whose header is at flatPosition, or closes it if open; returns whether it is
     * open now.
     */
    public boolean toggleSelection(int flatPosition) {
        ItemPosition position = groupList.getItemPosition(flatPosition);
        int group = position.groupIndex;
        boolean open = !groupList.expanded[group];
        groupList.expanded[group] = open;
        int firstChild = groupList.getFlatPosition(position) + 1;
        int count = groupList.groups.get(group).getItemCount();
        if (open) {
            notifyItemRangeInserted(firstChild, count);
        } else {
            notifyItemRangeRemoved(firstChild, count);
        }
        return open;
    }

    @Override
    public int getItemCount() {
        return groupList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return groupList.getItemPosition(position).childIndex < 0 ? HEADER : CHILD;
    }
}
