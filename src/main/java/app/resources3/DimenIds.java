/*
 * Holds int identifiers for dimension resources used by compat buttons and notifications; within
 * each group the values run consecutively.
 */
package app.resources3;

public final class DimenIds {
    public static final int compat_button_inset_horizontal_material = 2131165277;
    public static final int compat_button_inset_vertical_material = 2131165278;
    public static final int compat_button_padding_horizontal_material = 2131165279;
    public static final int compat_button_padding_vertical_material = 2131165280;
    public static final int compat_control_corner_material = 2131165281;
    /**
     * This field and the next are blank finals set in the static block, so neither is a
     * compile-time constant: references read them at run time instead of inlining 2131165282 and
     * 2131165283, and neither can be a switch case label.
     */
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    /**
     * The notification values run from 2131165606 to 2131165620 in declaration order, one per
     * field.
     */
    public static final int notification_action_icon_size = 2131165606;
    public static final int notification_action_text_size = 2131165607;
    public static final int notification_big_circle_margin = 2131165608;
    public static final int notification_content_margin_start = 2131165609;
    public static final int notification_large_icon_height = 2131165610;
    public static final int notification_large_icon_width = 2131165611;
    public static final int notification_main_column_padding_top = 2131165612;
    public static final int notification_media_narrow_margin = 2131165613;
    public static final int notification_right_icon_size = 2131165614;
    public static final int notification_right_side_padding_top = 2131165615;
    public static final int notification_small_icon_background_padding = 2131165616;
    public static final int notification_small_icon_size_as_large = 2131165617;
    public static final int notification_subtext_size = 2131165618;
    public static final int notification_top_pad = 2131165619;
    public static final int notification_top_pad_large_text = 2131165620;
    static {
        // These two values follow compat_control_corner_material's 2131165281, completing the
        // consecutive compat run.
        compat_notification_large_icon_max_height = 2131165282;
        compat_notification_large_icon_max_width = 2131165283;
    }
}
