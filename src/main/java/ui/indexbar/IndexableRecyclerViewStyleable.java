/*
 * Styleable attribute array for IndexableRecyclerView, together with the position of each
 * attribute within that array.
 */
package ui.indexbar;

public final class IndexableRecyclerViewStyleable {

    public static final int[] IndexableRecyclerView = { 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401ec, 0x7f0401ed, 0x7f0401ee };
    /**
     * Each index constant must match the array's order; for example, textSize at 4 reads the fifth
     * entry.
     */
    public static final int IndexableRecyclerView_indexBar_background = 0;
    public static final int IndexableRecyclerView_indexBar_layout_width = 1;
    public static final int IndexableRecyclerView_indexBar_selectedTextColor = 2;
    public static final int IndexableRecyclerView_indexBar_textColor = 3;
    public static final int IndexableRecyclerView_indexBar_textSize = 4;
    public static final int IndexableRecyclerView_indexBar_textSpace = 5;
}
