/*
 * Holds int identifiers for drawable resources, one public constant per drawable name, in a final
 * class that holds nothing else. The values rise in declaration order, with gaps between some
 * runs, so no two names share an id.
 */
package res.ids;

public final class DrawableIds {
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

  public static final int abc_action_bar_item_background_material = 2131230730;

  public static final int abc_btn_borderless_material = 2131230731;

  public static final int abc_btn_check_material = 2131230732;

  public static final int abc_btn_check_material_anim = 2131230733;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

  public static final int abc_btn_colored_material = 2131230736;

  public static final int abc_btn_default_mtrl_shape = 2131230737;

  public static final int abc_btn_radio_material = 2131230738;

  public static final int abc_btn_radio_material_anim = 2131230739;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

  public static final int abc_cab_background_internal_bg = 2131230744;

  public static final int abc_cab_background_top_material = 2131230745;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

  public static final int abc_control_background_material = 2131230747;

  public static final int abc_dialog_material_background = 2131230748;

  public static final int abc_edit_text_material = 2131230749;

  public static final int abc_ic_ab_back_material = 2131230750;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

  public static final int abc_ic_clear_material = 2131230752;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

  public static final int abc_ic_go_search_api_material = 2131230754;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

  public static final int abc_ic_menu_overflow_material = 2131230757;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

  public static final int abc_ic_search_api_material = 2131230761;

  public static final int abc_ic_voice_search_api_material = 2131230762;

  public static final int abc_item_background_holo_dark = 2131230763;

  public static final int abc_item_background_holo_light = 2131230764;

  public static final int abc_list_divider_material = 2131230765;

  public static final int abc_list_divider_mtrl_alpha = 2131230766;

  public static final int abc_list_focused_holo = 2131230767;

  public static final int abc_list_longpressed_holo = 2131230768;

  public static final int abc_list_pressed_holo_dark = 2131230769;

  public static final int abc_list_pressed_holo_light = 2131230770;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

  public static final int abc_list_selector_background_transition_holo_light = 2131230772;

  public static final int abc_list_selector_disabled_holo_dark = 2131230773;

  public static final int abc_list_selector_disabled_holo_light = 2131230774;

  public static final int abc_list_selector_holo_dark = 2131230775;

  public static final int abc_list_selector_holo_light = 2131230776;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

  public static final int abc_popup_background_mtrl_mult = 2131230778;

  public static final int abc_ratingbar_indicator_material = 2131230779;

  public static final int abc_ratingbar_material = 2131230780;

  public static final int abc_ratingbar_small_material = 2131230781;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230786;

  public static final int abc_seekbar_thumb_material = 2131230787;

  public static final int abc_seekbar_tick_mark_material = 2131230788;

  public static final int abc_seekbar_track_material = 2131230789;

  public static final int abc_spinner_mtrl_am_alpha = 2131230790;

  public static final int abc_spinner_textfield_background_material = 2131230791;

  /**
   * The values skip from 2131230791 to 2131230794 here, so ids are not contiguous and cannot be
   * computed from a neighbour's value.
   */
  public static final int abc_switch_thumb_material = 2131230794;

  public static final int abc_switch_track_mtrl_alpha = 2131230795;

  public static final int abc_tab_indicator_material = 2131230796;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

  public static final int abc_text_cursor_material = 2131230798;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_material = 2131230806;

  public static final int abc_vector_test = 2131230807;

  public static final int avd_hide_password = 2131230808;

  public static final int avd_show_password = 2131230809;

  public static final int btn_checkbox_checked_mtrl = 2131230825;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230826;

  public static final int btn_checkbox_unchecked_mtrl = 2131230827;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230828;

  public static final int btn_radio_off_mtrl = 2131230829;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230830;

  public static final int btn_radio_on_mtrl = 2131230831;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230832;

  public static final int design_fab_background = 2131230871;

  public static final int design_ic_visibility = 2131230872;

  public static final int design_ic_visibility_off = 2131230873;

  public static final int design_password_eye = 2131230874;

  public static final int design_snackbar_background = 2131230875;

  public static final int ic_mtrl_checked_circle = 2131230895;

  public static final int ic_mtrl_chip_checked_black = 2131230896;

  public static final int ic_mtrl_chip_checked_circle = 2131230897;

  public static final int ic_mtrl_chip_close_circle = 2131230898;

  /**
   * Another gap, from 2131230898 to 2131230997; inserting a name between neighbours needs its own
   * value rather than an offset.
   */
  public static final int material_ic_calendar_black_24dp = 2131230997;

  public static final int material_ic_clear_black_24dp = 2131230998;

  public static final int material_ic_edit_black_24dp = 2131230999;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231000;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231003;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231004;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231005;

  public static final int mtrl_dialog_background = 2131231009;

  public static final int mtrl_dropdown_arrow = 2131231010;

  public static final int mtrl_ic_arrow_drop_down = 2131231011;

  public static final int mtrl_ic_arrow_drop_up = 2131231012;

  public static final int mtrl_ic_cancel = 2131231013;

  public static final int mtrl_ic_error = 2131231014;

  public static final int mtrl_popupmenu_background = 2131231016;

  public static final int mtrl_popupmenu_background_dark = 2131231017;

  public static final int mtrl_tabs_default_indicator = 2131231018;

  public static final int navigation_empty_icon = 2131231019;

  public static final int notification_action_background = 2131231020;

  public static final int notification_bg = 2131231021;

  public static final int notification_bg_low = 2131231022;

  public static final int notification_bg_low_normal = 2131231023;

  public static final int notification_bg_low_pressed = 2131231024;

  public static final int notification_bg_normal = 2131231025;

  public static final int notification_bg_normal_pressed = 2131231026;

  public static final int notification_icon_background = 2131231027;

  public static final int notification_template_icon_bg = 2131231028;

  public static final int notification_template_icon_low_bg = 2131231029;

  public static final int notification_tile_bg = 2131231030;

  public static final int notify_panel_notification_icon_bg = 2131231031;

  public static final int test_custom_background = 2131231053;

  public static final int tooltip_frame_dark = 2131231055;

  public static final int tooltip_frame_light = 2131231056;

  /**
   * Assigned in the static block rather than at its declaration, so unlike the fields above it is
   * not a compile-time constant. It is read at run time rather than inlined into other classes,
   * and it cannot be used as a switch case label.
   */
  public static final int white_radius;

  static {
    white_radius = 2131231061;
  }
}
