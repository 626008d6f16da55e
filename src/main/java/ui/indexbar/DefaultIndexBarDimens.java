/*
 * Resource IDs of the index bar's default layout width, text size and text spacing dimensions.
 */
package ui.indexbar;

public final class DefaultIndexBarDimens {

    public static final int default_indexBar_layout_width = 0x7f070066;
    public static final int default_indexBar_textSize = 0x7f070067;
    public static final int default_indexBar_textSpace = 0x7f070068;
}
