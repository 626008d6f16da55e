/*
 * Groups int identifiers under animator names as public constants, most initialized inline but
 * four assigned only in the static block.
 */
package app.res;

public final class AnimatorRes {

    public static final int design_appbar_state_list_animator = 2130837505;
    /**
     * Without an initializer this is not a compile-time constant, so other classes read it when
     * they run instead of copying it in, and it cannot serve as a switch case label.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837514;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837515;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837516;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837517;
    public static final int mtrl_btn_state_list_anim = 2130837518;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837519;
    public static final int mtrl_card_state_list_anim = 2130837520;
    public static final int mtrl_chip_state_list_anim = 2130837521;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837522;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837523;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837524;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837525;
    public static final int mtrl_extended_fab_state_list_animator = 2130837526;
    public static final int mtrl_fab_hide_motion_spec = 2130837527;
    public static final int mtrl_fab_show_motion_spec = 2130837528;
    /**
     * Like the two design_fab motion specs above, this and the next field take their values from
     * the static block.
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Each blank final declared above must be assigned exactly once in this block, or the
        // class does not compile.
        design_fab_hide_motion_spec = 2130837506;
        design_fab_show_motion_spec = 2130837507;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837529;
        mtrl_fab_transformation_sheet_expand_spec = 2130837530;
    }
}
