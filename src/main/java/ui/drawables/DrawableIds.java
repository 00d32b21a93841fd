/*
 * Holds named int ids for drawables as public static final fields, so other code can refer to a
 * drawable by field name instead of by its number. Most fields are compile-time constants set
 * inline. Ten are blank finals that get their values in the static initializer, which runs once
 * when the class is initialized. Values rise in declaration order, and that order follows the
 * alphabetical order of the names, with gaps between some runs.
 */
package ui.drawables;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the implicit public
 * one remains, but every member is static and an instance holds no state.
 */
public final class DrawableIds {


  /**
   * Ids in this first run rise by exactly one per field, from 2131230755 here to 2131230833 at
   * abc_vector_test, which makes 79 consecutive values for 79 fields.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230755;

  /**
   * Inline constants like this one are copied into any class that reads them when that class is
   * compiled, so changing a value here only reaches such callers once they are recompiled.
   */
  public static final int abc_action_bar_item_background_material = 2131230756;

  public static final int abc_btn_borderless_material = 2131230757;

  public static final int abc_btn_check_material = 2131230758;

  public static final int abc_btn_check_material_anim = 2131230759;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230760;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230761;

  public static final int abc_btn_colored_material = 2131230762;

  public static final int abc_btn_default_mtrl_shape = 2131230763;

  public static final int abc_btn_radio_material = 2131230764;

  public static final int abc_btn_radio_material_anim = 2131230765;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230766;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230767;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230768;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230769;

  public static final int abc_cab_background_internal_bg = 2131230770;

  public static final int abc_cab_background_top_material = 2131230771;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230772;

  public static final int abc_control_background_material = 2131230773;

  public static final int abc_dialog_material_background = 2131230774;

  public static final int abc_edit_text_material = 2131230775;

  public static final int abc_ic_ab_back_material = 2131230776;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230777;

  public static final int abc_ic_clear_material = 2131230778;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230779;

  public static final int abc_ic_go_search_api_material = 2131230780;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230781;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230782;

  public static final int abc_ic_menu_overflow_material = 2131230783;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230784;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230785;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230786;

  public static final int abc_ic_search_api_material = 2131230787;

  public static final int abc_ic_voice_search_api_material = 2131230788;

  public static final int abc_item_background_holo_dark = 2131230789;

  public static final int abc_item_background_holo_light = 2131230790;

  public static final int abc_list_divider_material = 2131230791;

  public static final int abc_list_divider_mtrl_alpha = 2131230792;

  public static final int abc_list_focused_holo = 2131230793;

  public static final int abc_list_longpressed_holo = 2131230794;

  public static final int abc_list_pressed_holo_dark = 2131230795;

  public static final int abc_list_pressed_holo_light = 2131230796;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230797;

  public static final int abc_list_selector_background_transition_holo_light = 2131230798;

  public static final int abc_list_selector_disabled_holo_dark = 2131230799;

  public static final int abc_list_selector_disabled_holo_light = 2131230800;

  public static final int abc_list_selector_holo_dark = 2131230801;

  public static final int abc_list_selector_holo_light = 2131230802;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230803;

  public static final int abc_popup_background_mtrl_mult = 2131230804;

  public static final int abc_ratingbar_indicator_material = 2131230805;

  public static final int abc_ratingbar_material = 2131230806;

  public static final int abc_ratingbar_small_material = 2131230807;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230808;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230809;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230810;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230811;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230812;

  public static final int abc_seekbar_thumb_material = 2131230813;

  public static final int abc_seekbar_tick_mark_material = 2131230814;

  public static final int abc_seekbar_track_material = 2131230815;

  public static final int abc_spinner_mtrl_am_alpha = 2131230816;

  public static final int abc_spinner_textfield_background_material = 2131230817;

  public static final int abc_star_black_48dp = 2131230818;

  public static final int abc_star_half_black_48dp = 2131230819;

  public static final int abc_switch_thumb_material = 2131230820;

  public static final int abc_switch_track_mtrl_alpha = 2131230821;

  public static final int abc_tab_indicator_material = 2131230822;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230823;

  public static final int abc_text_cursor_material = 2131230824;

  public static final int abc_text_select_handle_left_mtrl = 2131230825;

  public static final int abc_text_select_handle_middle_mtrl = 2131230826;

  public static final int abc_text_select_handle_right_mtrl = 2131230827;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230828;

  public static final int abc_textfield_default_mtrl_alpha = 2131230829;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230830;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230831;

  public static final int abc_textfield_search_material = 2131230832;

  public static final int abc_vector_test = 2131230833;

  /**
   * The sequence jumps here from 2131230833 to 2131230940, so adjacent fields do not always hold
   * adjacent values, and no id can be derived from another by adding an offset.
   */
  public static final int avd_hide_password = 2131230940;

  public static final int avd_show_password = 2131230941;

  /**
   * The btn_checkbox ids cover 2131231172 to 2131231175, and the btn_radio ids resume at
   * 2131231252, another gap inside the same alphabetical stretch.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231172;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231173;

  public static final int btn_checkbox_unchecked_mtrl = 2131231174;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231175;

  public static final int btn_radio_off_mtrl = 2131231252;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231253;

  public static final int btn_radio_on_mtrl = 2131231254;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231255;

  /**
   * The design_ ids run 2131231413 to 2131231417 without a gap once design_password_eye is
   * counted, even though that field gets its value in the static block.
   */
  public static final int design_fab_background = 2131231413;

  public static final int design_ic_visibility = 2131231414;

  public static final int design_ic_visibility_off = 2131231415;

  /**
   * Blank final with no initializer, so it is not a constant expression. The static block sets it
   * to 2131231416, between design_ic_visibility_off (2131231415) and design_snackbar_background
   * (2131231417).
   */
  public static final int design_password_eye;

  public static final int design_snackbar_background = 2131231417;

  /**
   * From here the ic_ ids are far apart, for example 2131231738, then 2131231823, then 2131231835,
   * so neighbours in this list are not neighbours in value.
   */
  public static final int ic_clock_black_24dp = 2131231738;

  public static final int ic_keyboard_black_24dp = 2131231823;

  public static final int ic_m3_chip_check = 2131231835;

  public static final int ic_m3_chip_checked_circle = 2131231836;

  public static final int ic_m3_chip_close = 2131231837;

  public static final int ic_mtrl_checked_circle = 2131231989;

  public static final int ic_mtrl_chip_checked_black = 2131231990;

  public static final int ic_mtrl_chip_checked_circle = 2131231991;

  public static final int ic_mtrl_chip_close_circle = 2131231992;

  /**
   * The m3_ ids run 2131232119 through 2131232126 one apart, and material_cursor_drawable
   * continues at 2131232146.
   */
  public static final int m3_appbar_background = 2131232119;

  public static final int m3_popupmenu_background_overlay = 2131232120;

  public static final int m3_radiobutton_ripple = 2131232121;

  public static final int m3_selection_control_ripple = 2131232122;

  public static final int m3_tabs_background = 2131232123;

  public static final int m3_tabs_line_indicator = 2131232124;

  public static final int m3_tabs_rounded_line_indicator = 2131232125;

  public static final int m3_tabs_transparent_background = 2131232126;

  public static final int material_cursor_drawable = 2131232146;

  /**
   * Set to 2131232147 in the static block. Because it is not a compile-time constant, it cannot
   * serve as a switch case label or an annotation element value, while its inline neighbours at
   * 2131232146 and 2131232148 can.
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp = 2131232148;

  /**
   * Set to 2131232149 in the static block, which keeps the material_ run from 2131232146 to
   * 2131232155 free of gaps.
   */
  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232150;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232151;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232152;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232153;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232154;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232155;

  public static final int mtrl_bottomsheet_drag_handle = 2131232204;

  /**
   * These three blank finals take 2131232205, 2131232206 and 2131232207 in the static block. With
   * mtrl_bottomsheet_drag_handle at 2131232204 and the next field at 2131232208, the run stays
   * unbroken.
   */
  public static final int mtrl_checkbox_button;

  public static final int mtrl_checkbox_button_checked_unchecked;

  public static final int mtrl_checkbox_button_icon;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232208;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232209;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232210;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232211;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232212;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232213;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131232214;

  public static final int mtrl_dialog_background = 2131232215;

  /**
   * Given 2131232216 at initialization, between mtrl_dialog_background (2131232215) and
   * mtrl_ic_arrow_drop_down (2131232217).
   */
  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down = 2131232217;

  public static final int mtrl_ic_arrow_drop_up = 2131232218;

  /**
   * Given 2131232219 at initialization, between mtrl_ic_arrow_drop_up (2131232218) and
   * mtrl_ic_check_mark (2131232220).
   */
  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_check_mark = 2131232220;

  public static final int mtrl_ic_checkbox_checked = 2131232221;

  public static final int mtrl_ic_checkbox_unchecked = 2131232222;

  public static final int mtrl_ic_error = 2131232223;

  public static final int mtrl_ic_indeterminate = 2131232224;

  /**
   * Given 2131232225 at initialization, between mtrl_ic_indeterminate (2131232224) and
   * mtrl_popupmenu_background (2131232226).
   */
  public static final int mtrl_navigation_bar_item_background;

  public static final int mtrl_popupmenu_background = 2131232226;

  public static final int mtrl_popupmenu_background_overlay = 2131232227;

  /**
   * The ten mtrl_switch_thumb ids fill 2131232228 through 2131232237 in the alphabetical order of
   * their suffixes, and the two mtrl_switch_track ids follow at 2131232238 and 2131232239.
   */
  public static final int mtrl_switch_thumb = 2131232228;

  public static final int mtrl_switch_thumb_checked = 2131232229;

  public static final int mtrl_switch_thumb_checked_pressed = 2131232230;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131232231;

  public static final int mtrl_switch_thumb_pressed = 2131232232;

  public static final int mtrl_switch_thumb_pressed_checked = 2131232233;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232234;

  public static final int mtrl_switch_thumb_unchecked = 2131232235;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131232236;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232237;

  public static final int mtrl_switch_track = 2131232238;

  public static final int mtrl_switch_track_decoration = 2131232239;

  public static final int mtrl_tabs_default_indicator = 2131232240;

  /**
   * Set to 2131232248 in the static block. That leaves a gap of eight after
   * mtrl_tabs_default_indicator at 2131232240 and one of three before
   * notification_action_background at 2131232251.
   */
  public static final int navigation_empty_icon;

  /**
   * The notification_ and notify_ ids run one apart from 2131232251 to 2131232262.
   */
  public static final int notification_action_background = 2131232251;

  public static final int notification_bg = 2131232252;

  public static final int notification_bg_low = 2131232253;

  public static final int notification_bg_low_normal = 2131232254;

  public static final int notification_bg_low_pressed = 2131232255;

  public static final int notification_bg_normal = 2131232256;

  public static final int notification_bg_normal_pressed = 2131232257;

  public static final int notification_icon_background = 2131232258;

  public static final int notification_template_icon_bg = 2131232259;

  public static final int notification_template_icon_low_bg = 2131232260;

  public static final int notification_tile_bg = 2131232261;

  public static final int notify_panel_notification_icon_bg = 2131232262;

  /**
   * Another jump, from 2131232262 to 2131232401; the two tooltip ids then sit at 2131232408 and
   * 2131232409.
   */
  public static final int test_level_drawable = 2131232401;

  public static final int tooltip_frame_dark = 2131232408;

  public static final int tooltip_frame_light = 2131232409;

  // These ids are assigned at class initialization instead of being compile-time constants.
  static {
    // When another class reads one of these ten fields, DrawableIds is initialized first. Reading
    // an inline constant does not do that, because its value was already copied into the reader at
    // compile time.
    design_password_eye = 2131231416;
    material_ic_calendar_black_24dp = 2131232147;
    material_ic_edit_black_24dp = 2131232149;
    mtrl_checkbox_button = 2131232205;
    mtrl_checkbox_button_checked_unchecked = 2131232206;
    mtrl_checkbox_button_icon = 2131232207;
    mtrl_dropdown_arrow = 2131232216;
    mtrl_ic_cancel = 2131232219;
    mtrl_navigation_bar_item_background = 2131232225;
    // All ten blank finals are assigned here exactly once. Dropping one of these lines is a
    // compile error, since every static blank final must be definitely assigned by the end of the
    // static initializers.
    navigation_empty_icon = 2131232248;
  }
}
