package app.adapter;

import app.groups.GroupList;

/**
 * What a checkable child row needs to record its check: the row-to-position mapping and the
 * holder of the groups and their adapter.
 */
public class SelectionState {
    public final GroupList positionMapper;
    public final SelectionHolder holder;

    public SelectionState(GroupList positionMapper, SelectionHolder holder) {
        this.positionMapper = positionMapper;
        this.holder = holder;
    }
}
