package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.GroupList;

/**
 * The list a checkable child belongs to and the adapter to tell when its group's rows change.
 */
public class SelectionHolder {
    public final GroupList groupList;
    public final RecyclerView.Adapter adapter;

    public SelectionHolder(GroupList groupList, RecyclerView.Adapter adapter) {
        this.groupList = groupList;
        this.adapter = adapter;
    }
}
