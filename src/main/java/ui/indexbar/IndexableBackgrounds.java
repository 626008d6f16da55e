/*
 * Drawable resource IDs for the index bar's default background and two overlay backgrounds.
 */
package ui.indexbar;

public final class IndexableBackgrounds {

    public static final int dafault_indexBar_background = 0x7f080096;
    public static final int indexable_bg_center_overlay = 0x7f080110;
    public static final int indexable_bg_md_overlay = 0x7f080111;
}
