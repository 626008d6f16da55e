/*
 * Holds int identifiers for animator resources, one public constant per animator name, with values
 * rising in declaration order so no two names share an id.
 */
package res.ids;

public final class AnimatorIds {
  public static final int design_appbar_state_list_animator = 2130837505;

  public static final int design_fab_hide_motion_spec = 2130837506;

  public static final int design_fab_show_motion_spec = 2130837507;

  public static final int mtrl_btn_state_list_anim = 2130837518;

  public static final int mtrl_btn_unelevated_state_list_anim = 2130837519;

  public static final int mtrl_card_state_list_anim = 2130837520;

  public static final int mtrl_chip_state_list_anim = 2130837521;

  public static final int mtrl_extended_fab_hide_motion_spec = 2130837524;

  public static final int mtrl_extended_fab_show_motion_spec = 2130837525;

  public static final int mtrl_extended_fab_state_list_animator = 2130837526;

  public static final int mtrl_fab_hide_motion_spec = 2130837527;

  public static final int mtrl_fab_show_motion_spec = 2130837528;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837529;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837530;

  /**
   * Assigned in the static block rather than at its declaration, so it is not a compile-time
   * constant. Other classes read it at run time instead of inlining it, and it cannot serve as a
   * switch case label.
   */
  public static final int scale_with_alpha;

  static {
    scale_with_alpha = 2130837531;
  }
}
