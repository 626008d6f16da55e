/*
 * Resource IDs of the index bar's default selected and normal text colors.
 */
package ui.indexbar;

public final class DefaultIndexBarColors {

    public static final int default_indexBar_selectedTextColor = 0x7f060067;
    public static final int default_indexBar_textColor = 0x7f060068;
}
