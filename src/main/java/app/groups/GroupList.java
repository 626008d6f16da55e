package app.groups;

import app.group.ChildItemGroup;

import java.util.List;

/**
 * The groups of an expandable list and which of them are open; maps list rows (a header per group,
 * then its children while the group is open) to group/child positions and back.
 */
public final class GroupList {
    public final List<? extends ChildItemGroup> groups;
    public final boolean[] expanded;

    public GroupList(List<? extends ChildItemGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    private int rowsOf(int groupIndex) {
        return 1 + (expanded[groupIndex] ? groups.get(groupIndex).getItemCount() : 0);
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += rowsOf(i);
        }
        return count;
    }

    public ItemPosition getItemPosition(int flatPosition) {
        int row = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowsOf(i);
            if (row < rows) {
                return new ItemPosition(i, row - 1);
            }
            row -= rows;
        }
        throw new IndexOutOfBoundsException("No row " + flatPosition + " in a list of " + getVisibleItemCount());
    }

    /**
     * The row of the header of the position's group.
     */
    public int getFlatPosition(ItemPosition position) {
        int row = 0;
        for (int i = 0; i < position.groupIndex; i++) {
            row += rowsOf(i);
        }
        return row;
    }
}
