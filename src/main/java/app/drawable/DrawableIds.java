/*
 * Holds a flat table of named int values, one public static final field per name, with no methods
 * and no state beyond these values. Callers read a field by name and pass the number on; nothing
 * here looks a value up or checks it. Most fields get their value inline and are therefore
 * compile-time constants. Four are blank finals that the static initializer at the end fills in
 * once, when the class is first initialized. Taken in declaration order, the values are distinct
 * and rise, in consecutive runs separated by gaps.
 */
package app.drawable;

/**
 * Declared final, so it can't be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static. A new field
 * needs a value not already used here, since nothing in the class rejects duplicates; keeping the
 * ascending order keeps the runs and gaps easy to check.
 */
public final class DrawableIds {

  /**
   * Consecutive run of 63 fields from 2131230755 up to 2131230817 at
   * abc_spinner_textfield_background_material, one step per field. These are constant variables,
   * so the compiler copies each value into any class that reads it. Changing a number here leaves
   * the old copies in callers until they are recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230755;

  public static final int abc_action_bar_item_background_material = 2131230756;

  public static final int abc_btn_borderless_material = 2131230757;

  public static final int abc_btn_check_material = 2131230758;

  public static final int abc_btn_check_material_anim = 2131230759;

  /**
   * Suffixes such as _000 and _015, like _005, _00001 and _00012 further down, are part of the
   * names as declared. Only the listed suffixes exist, so code must not build a name or value for
   * a suffix in between.
   */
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

  /**
   * The run breaks here: the value jumps from 2131230817 to 2131230820, so 2131230818 and
   * 2131230819 belong to no field in this class. Code that walks a numeric range of these values
   * would meet numbers with no matching name.
   */
  public static final int abc_switch_thumb_material = 2131230820;

  public static final int abc_switch_track_mtrl_alpha = 2131230821;

  public static final int abc_tab_indicator_material = 2131230822;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230823;

  public static final int abc_text_cursor_material = 2131230824;

  /**
   * Another gap: 2131230825 through 2131230827 are skipped between abc_text_cursor_material and
   * this field.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230828;

  public static final int abc_textfield_default_mtrl_alpha = 2131230829;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230830;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230831;

  public static final int abc_textfield_search_material = 2131230832;

  public static final int abc_vector_test = 2131230833;

  /**
   * Large jump from 2131230833 to 2131231172. From here on the values come in short runs grouped
   * by name prefix, with gaps between the groups.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231172;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231173;

  public static final int btn_checkbox_unchecked_mtrl = 2131231174;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231175;

  /**
   * Four consecutive values, 2131231252 to 2131231255, shaped like the checkbox group above: two
   * plain names and two _animation names.
   */
  public static final int btn_radio_off_mtrl = 2131231252;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231253;

  public static final int btn_radio_on_mtrl = 2131231254;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231255;

  /**
   * The ic_ fields are not contiguous. 2131231731 is followed by 2131231737, then 2131231757, so
   * neighbours in the list are not neighbours in value.
   */
  public static final int ic_audiotrack_dark = 2131231730;

  public static final int ic_audiotrack_light = 2131231731;

  public static final int ic_checked_checkbox = 2131231737;

  public static final int ic_dialog_close_dark = 2131231757;

  public static final int ic_dialog_close_light = 2131231758;

  /**
   * The sixteen collapse fields are contiguous, so for suffix n from 00 to 15 the value is
   * 2131231787 + n. For example, ic_group_collapse_10 is 2131231787 + 10 = 2131231797. This
   * pattern only reflects the literals; nothing in the code enforces it, so editing one literal
   * breaks it silently.
   */
  public static final int ic_group_collapse_00 = 2131231787;

  public static final int ic_group_collapse_01 = 2131231788;

  public static final int ic_group_collapse_02 = 2131231789;

  public static final int ic_group_collapse_03 = 2131231790;

  public static final int ic_group_collapse_04 = 2131231791;

  public static final int ic_group_collapse_05 = 2131231792;

  public static final int ic_group_collapse_06 = 2131231793;

  public static final int ic_group_collapse_07 = 2131231794;

  public static final int ic_group_collapse_08 = 2131231795;

  public static final int ic_group_collapse_09 = 2131231796;

  public static final int ic_group_collapse_10 = 2131231797;

  public static final int ic_group_collapse_11 = 2131231798;

  public static final int ic_group_collapse_12 = 2131231799;

  public static final int ic_group_collapse_13 = 2131231800;

  public static final int ic_group_collapse_14 = 2131231801;

  public static final int ic_group_collapse_15 = 2131231802;

  /**
   * The expand run continues straight on from the collapse run, and ic_group_expand_n is
   * 2131231803 + n. So ic_group_expand_00 is one above ic_group_collapse_15: 2131231802 + 1.
   */
  public static final int ic_group_expand_00 = 2131231803;

  public static final int ic_group_expand_01 = 2131231804;

  public static final int ic_group_expand_02 = 2131231805;

  public static final int ic_group_expand_03 = 2131231806;

  public static final int ic_group_expand_04 = 2131231807;

  public static final int ic_group_expand_05 = 2131231808;

  public static final int ic_group_expand_06 = 2131231809;

  public static final int ic_group_expand_07 = 2131231810;

  public static final int ic_group_expand_08 = 2131231811;

  public static final int ic_group_expand_09 = 2131231812;

  public static final int ic_group_expand_10 = 2131231813;

  public static final int ic_group_expand_11 = 2131231814;

  public static final int ic_group_expand_12 = 2131231815;

  public static final int ic_group_expand_13 = 2131231816;

  public static final int ic_group_expand_14 = 2131231817;

  public static final int ic_group_expand_15 = 2131231818;

  /**
   * Six values, 2131231844 to 2131231849, in _dark/_light pairs where each _light value is its
   * _dark value plus one.
   */
  public static final int ic_media_pause_dark = 2131231844;

  public static final int ic_media_pause_light = 2131231845;

  public static final int ic_media_play_dark = 2131231846;

  public static final int ic_media_play_light = 2131231847;

  public static final int ic_media_stop_dark = 2131231848;

  public static final int ic_media_stop_light = 2131231849;

  /**
   * The connected series interleaves _dark and _light for suffix n from 00 to 30: _dark is
   * 2131231860 + 2n and _light is one higher. For n = 5 that gives 2131231870 and 2131231871,
   * matching the fields below. n = 30 gives 2131231920 and 2131231921, the last of the 31 pairs.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231860;

  public static final int ic_mr_button_connected_00_light = 2131231861;

  public static final int ic_mr_button_connected_01_dark = 2131231862;

  public static final int ic_mr_button_connected_01_light = 2131231863;

  public static final int ic_mr_button_connected_02_dark = 2131231864;

  public static final int ic_mr_button_connected_02_light = 2131231865;

  public static final int ic_mr_button_connected_03_dark = 2131231866;

  public static final int ic_mr_button_connected_03_light = 2131231867;

  public static final int ic_mr_button_connected_04_dark = 2131231868;

  public static final int ic_mr_button_connected_04_light = 2131231869;

  public static final int ic_mr_button_connected_05_dark = 2131231870;

  public static final int ic_mr_button_connected_05_light = 2131231871;

  public static final int ic_mr_button_connected_06_dark = 2131231872;

  public static final int ic_mr_button_connected_06_light = 2131231873;

  public static final int ic_mr_button_connected_07_dark = 2131231874;

  public static final int ic_mr_button_connected_07_light = 2131231875;

  public static final int ic_mr_button_connected_08_dark = 2131231876;

  public static final int ic_mr_button_connected_08_light = 2131231877;

  public static final int ic_mr_button_connected_09_dark = 2131231878;

  public static final int ic_mr_button_connected_09_light = 2131231879;

  public static final int ic_mr_button_connected_10_dark = 2131231880;

  public static final int ic_mr_button_connected_10_light = 2131231881;

  public static final int ic_mr_button_connected_11_dark = 2131231882;

  public static final int ic_mr_button_connected_11_light = 2131231883;

  public static final int ic_mr_button_connected_12_dark = 2131231884;

  public static final int ic_mr_button_connected_12_light = 2131231885;

  public static final int ic_mr_button_connected_13_dark = 2131231886;

  public static final int ic_mr_button_connected_13_light = 2131231887;

  public static final int ic_mr_button_connected_14_dark = 2131231888;

  public static final int ic_mr_button_connected_14_light = 2131231889;

  public static final int ic_mr_button_connected_15_dark = 2131231890;

  public static final int ic_mr_button_connected_15_light = 2131231891;

  public static final int ic_mr_button_connected_16_dark = 2131231892;

  public static final int ic_mr_button_connected_16_light = 2131231893;

  public static final int ic_mr_button_connected_17_dark = 2131231894;

  public static final int ic_mr_button_connected_17_light = 2131231895;

  public static final int ic_mr_button_connected_18_dark = 2131231896;

  public static final int ic_mr_button_connected_18_light = 2131231897;

  public static final int ic_mr_button_connected_19_dark = 2131231898;

  public static final int ic_mr_button_connected_19_light = 2131231899;

  public static final int ic_mr_button_connected_20_dark = 2131231900;

  public static final int ic_mr_button_connected_20_light = 2131231901;

  public static final int ic_mr_button_connected_21_dark = 2131231902;

  public static final int ic_mr_button_connected_21_light = 2131231903;

  public static final int ic_mr_button_connected_22_dark = 2131231904;

  public static final int ic_mr_button_connected_22_light = 2131231905;

  public static final int ic_mr_button_connected_23_dark = 2131231906;

  public static final int ic_mr_button_connected_23_light = 2131231907;

  public static final int ic_mr_button_connected_24_dark = 2131231908;

  public static final int ic_mr_button_connected_24_light = 2131231909;

  public static final int ic_mr_button_connected_25_dark = 2131231910;

  public static final int ic_mr_button_connected_25_light = 2131231911;

  public static final int ic_mr_button_connected_26_dark = 2131231912;

  public static final int ic_mr_button_connected_26_light = 2131231913;

  public static final int ic_mr_button_connected_27_dark = 2131231914;

  public static final int ic_mr_button_connected_27_light = 2131231915;

  public static final int ic_mr_button_connected_28_dark = 2131231916;

  public static final int ic_mr_button_connected_28_light = 2131231917;

  public static final int ic_mr_button_connected_29_dark = 2131231918;

  public static final int ic_mr_button_connected_29_light = 2131231919;

  public static final int ic_mr_button_connected_30_dark = 2131231920;

  public static final int ic_mr_button_connected_30_light = 2131231921;

  /**
   * The connecting series starts right after the connected one, at 2131231921 + 1, with the same
   * layout: _dark is 2131231922 + 2n and _light is one higher. So n = 12 gives 2131231946 and
   * 2131231947, and n = 30 ends the series at 2131231983.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231922;

  public static final int ic_mr_button_connecting_00_light = 2131231923;

  public static final int ic_mr_button_connecting_01_dark = 2131231924;

  public static final int ic_mr_button_connecting_01_light = 2131231925;

  public static final int ic_mr_button_connecting_02_dark = 2131231926;

  public static final int ic_mr_button_connecting_02_light = 2131231927;

  public static final int ic_mr_button_connecting_03_dark = 2131231928;

  public static final int ic_mr_button_connecting_03_light = 2131231929;

  public static final int ic_mr_button_connecting_04_dark = 2131231930;

  public static final int ic_mr_button_connecting_04_light = 2131231931;

  public static final int ic_mr_button_connecting_05_dark = 2131231932;

  public static final int ic_mr_button_connecting_05_light = 2131231933;

  public static final int ic_mr_button_connecting_06_dark = 2131231934;

  public static final int ic_mr_button_connecting_06_light = 2131231935;

  public static final int ic_mr_button_connecting_07_dark = 2131231936;

  public static final int ic_mr_button_connecting_07_light = 2131231937;

  public static final int ic_mr_button_connecting_08_dark = 2131231938;

  public static final int ic_mr_button_connecting_08_light = 2131231939;

  public static final int ic_mr_button_connecting_09_dark = 2131231940;

  public static final int ic_mr_button_connecting_09_light = 2131231941;

  public static final int ic_mr_button_connecting_10_dark = 2131231942;

  public static final int ic_mr_button_connecting_10_light = 2131231943;

  public static final int ic_mr_button_connecting_11_dark = 2131231944;

  public static final int ic_mr_button_connecting_11_light = 2131231945;

  public static final int ic_mr_button_connecting_12_dark = 2131231946;

  public static final int ic_mr_button_connecting_12_light = 2131231947;

  public static final int ic_mr_button_connecting_13_dark = 2131231948;

  public static final int ic_mr_button_connecting_13_light = 2131231949;

  public static final int ic_mr_button_connecting_14_dark = 2131231950;

  public static final int ic_mr_button_connecting_14_light = 2131231951;

  public static final int ic_mr_button_connecting_15_dark = 2131231952;

  public static final int ic_mr_button_connecting_15_light = 2131231953;

  public static final int ic_mr_button_connecting_16_dark = 2131231954;

  public static final int ic_mr_button_connecting_16_light = 2131231955;

  public static final int ic_mr_button_connecting_17_dark = 2131231956;

  public static final int ic_mr_button_connecting_17_light = 2131231957;

  public static final int ic_mr_button_connecting_18_dark = 2131231958;

  public static final int ic_mr_button_connecting_18_light = 2131231959;

  public static final int ic_mr_button_connecting_19_dark = 2131231960;

  public static final int ic_mr_button_connecting_19_light = 2131231961;

  public static final int ic_mr_button_connecting_20_dark = 2131231962;

  public static final int ic_mr_button_connecting_20_light = 2131231963;

  public static final int ic_mr_button_connecting_21_dark = 2131231964;

  public static final int ic_mr_button_connecting_21_light = 2131231965;

  public static final int ic_mr_button_connecting_22_dark = 2131231966;

  public static final int ic_mr_button_connecting_22_light = 2131231967;

  public static final int ic_mr_button_connecting_23_dark = 2131231968;

  public static final int ic_mr_button_connecting_23_light = 2131231969;

  public static final int ic_mr_button_connecting_24_dark = 2131231970;

  public static final int ic_mr_button_connecting_24_light = 2131231971;

  public static final int ic_mr_button_connecting_25_dark = 2131231972;

  public static final int ic_mr_button_connecting_25_light = 2131231973;

  public static final int ic_mr_button_connecting_26_dark = 2131231974;

  public static final int ic_mr_button_connecting_26_light = 2131231975;

  public static final int ic_mr_button_connecting_27_dark = 2131231976;

  public static final int ic_mr_button_connecting_27_light = 2131231977;

  public static final int ic_mr_button_connecting_28_dark = 2131231978;

  public static final int ic_mr_button_connecting_28_light = 2131231979;

  public static final int ic_mr_button_connecting_29_dark = 2131231980;

  public static final int ic_mr_button_connecting_29_light = 2131231981;

  public static final int ic_mr_button_connecting_30_dark = 2131231982;

  public static final int ic_mr_button_connecting_30_light = 2131231983;

  /**
   * The disabled and disconnected pairs continue the same run with no gap, 2131231984 through
   * 2131231987. ic_mr_button_grey follows at 2131231988.
   */
  public static final int ic_mr_button_disabled_dark = 2131231984;

  public static final int ic_mr_button_disabled_light = 2131231985;

  public static final int ic_mr_button_disconnected_dark = 2131231986;

  public static final int ic_mr_button_disconnected_light = 2131231987;

  public static final int ic_mr_button_grey = 2131231988;

  /**
   * Gap: 2131231989 through 2131232061 are unused in this class.
   */
  public static final int ic_unchecked_checkbox = 2131232062;

  /**
   * Eight consecutive values, 2131232086 to 2131232093. Here a _dark value is not always followed
   * by its own _light. ic_vol_type_speaker_group_dark and _light (2131232088, 2131232089) sit
   * between ic_vol_type_speaker_dark (2131232087) and ic_vol_type_speaker_light (2131232090), so
   * values follow the alphabetical order of the full names.
   */
  public static final int ic_vol_mute = 2131232086;

  public static final int ic_vol_type_speaker_dark = 2131232087;

  public static final int ic_vol_type_speaker_group_dark = 2131232088;

  public static final int ic_vol_type_speaker_group_light = 2131232089;

  public static final int ic_vol_type_speaker_light = 2131232090;

  public static final int ic_vol_type_tv_dark = 2131232091;

  public static final int ic_vol_type_tv_light = 2131232092;

  public static final int ic_vol_unmute = 2131232093;

  /**
   * The mr_ run is contiguous from 2131232176 to 2131232203 once the four static-initializer
   * values are counted. Those four fill the holes at 2131232184, 2131232186, 2131232194 and
   * 2131232195.
   */
  public static final int mr_button_connected_dark = 2131232176;

  public static final int mr_button_connected_light = 2131232177;

  public static final int mr_button_connecting_dark = 2131232178;

  public static final int mr_button_connecting_light = 2131232179;

  public static final int mr_button_dark = 2131232180;

  public static final int mr_button_dark_static = 2131232181;

  public static final int mr_button_light = 2131232182;

  public static final int mr_button_light_static = 2131232183;

  /**
   * Blank final: with no initializer here, the Java compiler requires exactly one assignment in
   * the static block at the end, and the field is not a constant variable. Other classes therefore
   * read it at run time instead of having it copied in. It also cannot serve as a switch case
   * label or an annotation element value.
   */
  public static final int mr_cast_checkbox;

  public static final int mr_cast_group_seekbar_track = 2131232185;

  /**
   * Also a blank final. Its value, 2131232186, comes from the static block and fills the one-value
   * gap between the fields on either side.
   */
  public static final int mr_cast_mute_button;

  public static final int mr_cast_route_seekbar_track = 2131232187;

  public static final int mr_cast_stop = 2131232188;

  public static final int mr_cast_thumb = 2131232189;

  public static final int mr_dialog_close_dark = 2131232190;

  public static final int mr_dialog_close_light = 2131232191;

  public static final int mr_dialog_material_background_dark = 2131232192;

  public static final int mr_dialog_material_background_light = 2131232193;

  /**
   * Like mr_group_expand below, a blank final assigned in the static block. Their values,
   * 2131232194 and 2131232195, close the gap between 2131232193 and 2131232196.
   */
  public static final int mr_group_collapse;

  public static final int mr_group_expand;

  public static final int mr_media_pause_dark = 2131232196;

  public static final int mr_media_pause_light = 2131232197;

  public static final int mr_media_play_dark = 2131232198;

  public static final int mr_media_play_light = 2131232199;

  public static final int mr_media_stop_dark = 2131232200;

  public static final int mr_media_stop_light = 2131232201;

  public static final int mr_vol_type_audiotrack_dark = 2131232202;

  public static final int mr_vol_type_audiotrack_light = 2131232203;

  /**
   * Contiguous run of twelve values, 2131232251 to 2131232262, after a gap from 2131232204 to
   * 2131232250.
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
   * Last pair, 2131232408 and 2131232409, after a gap from 2131232263. These are the highest
   * values in the class.
   */
  public static final int tooltip_frame_dark = 2131232408;

  public static final int tooltip_frame_light = 2131232409;

  static {
    // Runs once, when the class is initialized, which happens on the first outside read of any of
    // the four blank finals. Reads of the other fields from elsewhere are compiled to their
    // literal values and do not initialize the class. Removing any of these four assignments, or
    // adding a second assignment to one of them, is a compile error.
    mr_cast_checkbox = 2131232184;
    // 2131232186 lies between mr_cast_group_seekbar_track at 2131232185 and
    // mr_cast_route_seekbar_track at 2131232187, keeping the ascending order.
    mr_cast_mute_button = 2131232186;
    // The two group values are consecutive with each other and with
    // mr_dialog_material_background_light, which sits just before them at 2131232193.
    mr_group_collapse = 2131232194;
    mr_group_expand = 2131232195;
  }
}
