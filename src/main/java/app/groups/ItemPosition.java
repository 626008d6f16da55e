package app.groups;

/**
 * Where a row of an expandable list sits: its group, and its child in that group (-1 for the
 * group's own header row).
 */
public final class ItemPosition {
    public final int groupIndex;
    public final int childIndex;

    public ItemPosition(int groupIndex, int childIndex) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
