/*
 * Gives each drawable a named int identifier, so other code can pass and compare drawables through
 * a compile-time constant instead of a literal number. The class declares no methods and no
 * instance members, only 271 public static final int fields. Their values start at 0x7f060000 on
 * the first field and rise by exactly one per field, down to 0x7f06010e on the last. As a result
 * every identifier is distinct, and its distance from the first value equals its position in the
 * list.
 */
package com.selbevik;

/**
 * The class is final, so no subclass can add or hide entries, and every member is static, so the
 * fields are read through the class name. Each field is a static final int with a constant
 * initializer, which makes it a compile-time constant that javac copies into any class reading it.
 * A changed value here reaches such a class only after that class is compiled again.
 */
public final class R$drawable {
  /**
   * This field anchors the numbering: the field k places below this one, counting this one as k =
   * 0, holds 0x7f060000 + k. Worked case: abc_ic_ab_back_material is 19 places down, and 19 is
   * 0x13, so it holds 0x7f060013, which matches its declaration.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060000;
  public static final int abc_action_bar_item_background_material = 0x7f060001;
  public static final int abc_btn_borderless_material = 0x7f060002;
  public static final int abc_btn_check_material = 0x7f060003;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060004;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060005;
  public static final int abc_btn_colored_material = 0x7f060006;
  public static final int abc_btn_default_mtrl_shape = 0x7f060007;
  public static final int abc_btn_radio_material = 0x7f060008;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060009;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000a;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000b;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000c;
  public static final int abc_cab_background_internal_bg = 0x7f06000d;
  public static final int abc_cab_background_top_material = 0x7f06000e;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f06000f;
  /**
   * Because the values strictly increase, no two names here share an identifier, so any of them
   * can stand side by side as case labels in one switch. If two names were given the same value,
   * such a switch would fail to compile with a duplicate case label, and a lookup by value could
   * no longer tell the two apart.
   */
  public static final int abc_control_background_material = 0x7f060010;
  public static final int abc_dialog_material_background = 0x7f060011;
  public static final int abc_edit_text_material = 0x7f060012;
  public static final int abc_ic_ab_back_material = 0x7f060013;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060014;
  public static final int abc_ic_clear_material = 0x7f060015;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060016;
  public static final int abc_ic_go_search_api_material = 0x7f060017;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060018;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060019;
  public static final int abc_ic_menu_overflow_material = 0x7f06001a;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001b;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001c;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f06001d;
  public static final int abc_ic_search_api_material = 0x7f06001e;
  /**
   * These six names differ only in their trailing suffix and take the adjacent slots 0x7f06001f
   * through 0x7f060024. Each suffix is a separate constant with its own identifier, so choosing a
   * different one means naming a different field, not adjusting a number.
   */
  public static final int abc_ic_star_black_16dp = 0x7f06001f;
  public static final int abc_ic_star_black_36dp = 0x7f060020;
  public static final int abc_ic_star_black_48dp = 0x7f060021;
  public static final int abc_ic_star_half_black_16dp = 0x7f060022;
  public static final int abc_ic_star_half_black_36dp = 0x7f060023;
  public static final int abc_ic_star_half_black_48dp = 0x7f060024;
  public static final int abc_ic_voice_search_api_material = 0x7f060025;
  public static final int abc_item_background_holo_dark = 0x7f060026;
  public static final int abc_item_background_holo_light = 0x7f060027;
  public static final int abc_list_divider_material = 0x7f060028;
  public static final int abc_list_divider_mtrl_alpha = 0x7f060029;
  public static final int abc_list_focused_holo = 0x7f06002a;
  public static final int abc_list_longpressed_holo = 0x7f06002b;
  public static final int abc_list_pressed_holo_dark = 0x7f06002c;
  public static final int abc_list_pressed_holo_light = 0x7f06002d;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f06002e;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f06002f;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f060030;
  public static final int abc_list_selector_disabled_holo_light = 0x7f060031;
  public static final int abc_list_selector_holo_dark = 0x7f060032;
  public static final int abc_list_selector_holo_light = 0x7f060033;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060034;
  public static final int abc_popup_background_mtrl_mult = 0x7f060035;
  public static final int abc_ratingbar_indicator_material = 0x7f060036;
  public static final int abc_ratingbar_material = 0x7f060037;
  public static final int abc_ratingbar_small_material = 0x7f060038;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060039;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003a;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003b;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003c;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f06003d;
  public static final int abc_seekbar_thumb_material = 0x7f06003e;
  public static final int abc_seekbar_tick_mark_material = 0x7f06003f;
  public static final int abc_seekbar_track_material = 0x7f060040;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f060041;
  public static final int abc_spinner_textfield_background_material = 0x7f060042;
  public static final int abc_switch_thumb_material = 0x7f060043;
  public static final int abc_switch_track_mtrl_alpha = 0x7f060044;
  public static final int abc_tab_indicator_material = 0x7f060045;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f060046;
  public static final int abc_text_cursor_material = 0x7f060047;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060048;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f060049;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004a;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004b;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004c;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f06004d;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f06004e;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f06004f;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060050;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060051;
  public static final int abc_textfield_search_material = 0x7f060052;
  public static final int abc_vector_test = 0x7f060053;
  /**
   * The four actionsheet selectors appear in name order (bottom, middle, single, top) and hold
   * 0x7f060054 to 0x7f060057.
   */
  public static final int actionsheet_bottom_selector = 0x7f060054;
  public static final int actionsheet_middle_selector = 0x7f060055;
  public static final int actionsheet_single_selector = 0x7f060056;
  public static final int actionsheet_top_selector = 0x7f060057;
  public static final int anim_connecting = 0x7f060058;
  /**
   * Twelve numbered names, _00 to _11, take the consecutive values 0x7f060059 to 0x7f060064. The
   * zero-padded two-digit suffix keeps _10 and _11 after _09 when names are sorted as text, so
   * suffix order and value order agree. Adding one to a frame's value gives the next frame only
   * while nothing is placed between them.
   */
  public static final int apple_round_spinner_00 = 0x7f060059;
  public static final int apple_round_spinner_01 = 0x7f06005a;
  public static final int apple_round_spinner_02 = 0x7f06005b;
  public static final int apple_round_spinner_03 = 0x7f06005c;
  public static final int apple_round_spinner_04 = 0x7f06005d;
  public static final int apple_round_spinner_05 = 0x7f06005e;
  public static final int apple_round_spinner_06 = 0x7f06005f;
  public static final int apple_round_spinner_07 = 0x7f060060;
  public static final int apple_round_spinner_08 = 0x7f060061;
  public static final int apple_round_spinner_09 = 0x7f060062;
  public static final int apple_round_spinner_10 = 0x7f060063;
  public static final int apple_round_spinner_11 = 0x7f060064;
  public static final int bg_rectangle_bg_grey = 0x7f060065;
  /**
   * The 20 names sharing this prefix occupy 0x7f060066 through 0x7f060079 with no gap, from line
   * to line, between them.
   */
  public static final int bmob_update_btn_check_off_focused_holo_light = 0x7f060066;
  public static final int bmob_update_btn_check_off_holo_light = 0x7f060067;
  public static final int bmob_update_btn_check_off_pressed_holo_light = 0x7f060068;
  public static final int bmob_update_btn_check_on_focused_holo_light = 0x7f060069;
  public static final int bmob_update_btn_check_on_holo_light = 0x7f06006a;
  public static final int bmob_update_btn_check_on_pressed_holo_light = 0x7f06006b;
  public static final int bmob_update_button_cancel_bg_focused = 0x7f06006c;
  public static final int bmob_update_button_cancel_bg_normal = 0x7f06006d;
  public static final int bmob_update_button_cancel_bg_selector = 0x7f06006e;
  public static final int bmob_update_button_cancel_bg_tap = 0x7f06006f;
  public static final int bmob_update_button_check_selector = 0x7f060070;
  public static final int bmob_update_button_close_bg_selector = 0x7f060071;
  public static final int bmob_update_button_ok_bg_focused = 0x7f060072;
  public static final int bmob_update_button_ok_bg_normal = 0x7f060073;
  public static final int bmob_update_button_ok_bg_selector = 0x7f060074;
  public static final int bmob_update_button_ok_bg_tap = 0x7f060075;
  public static final int bmob_update_close_bg_normal = 0x7f060076;
  public static final int bmob_update_close_bg_tap = 0x7f060077;
  public static final int bmob_update_dialog_bg = 0x7f060078;
  public static final int bmob_update_wifi_disable = 0x7f060079;
  public static final int brvah_sample_footer_loading = 0x7f06007a;
  public static final int brvah_sample_footer_loading_progress = 0x7f06007b;
  public static final int button_default_bg = 0x7f06007c;
  public static final int cpv_alpha = 0x7f06007d;
  public static final int cpv_btn_background = 0x7f06007e;
  public static final int cpv_btn_background_pressed = 0x7f06007f;
  public static final int cpv_ic_arrow_right_black_24dp = 0x7f060080;
  public static final int cpv_preset_checked = 0x7f060081;
  public static final int custom_dialog_back_text_selector = 0x7f060082;
  public static final int custom_dialog_back_text_selector_left = 0x7f060083;
  public static final int custom_dialog_back_text_selector_right = 0x7f060084;
  public static final int custom_dialog_dialog_back = 0x7f060085;
  public static final int dialog_background = 0x7f060086;
  public static final int dialog_bg = 0x7f060087;
  public static final int dialog_confirm_bg_shape = 0x7f060088;
  public static final int dialog_shape_btn = 0x7f060089;
  public static final int edit_bg = 0x7f06008a;
  public static final int edit_bg_name_label = 0x7f06008b;
  /**
   * failure holds 0x7f06008c, while success, further down, holds 0x7f060102. A field's place in
   * the list follows its name, not any pairing of meaning, so related names are not guaranteed to
   * have neighbouring values.
   */
  public static final int failure = 0x7f06008c;
  /**
   * This prefix covers 28 names, from 0x7f06008d through 0x7f0600a8. The first of them follows
   * failure at exactly one higher.
   */
  public static final int gdt_ic_back = 0x7f06008d;
  public static final int gdt_ic_browse = 0x7f06008e;
  public static final int gdt_ic_download = 0x7f06008f;
  public static final int gdt_ic_enter_fullscreen = 0x7f060090;
  public static final int gdt_ic_exit_fullscreen = 0x7f060091;
  public static final int gdt_ic_express_back_to_port = 0x7f060092;
  public static final int gdt_ic_express_close = 0x7f060093;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f060094;
  public static final int gdt_ic_express_pause = 0x7f060095;
  public static final int gdt_ic_express_play = 0x7f060096;
  public static final int gdt_ic_express_volume_off = 0x7f060097;
  public static final int gdt_ic_express_volume_on = 0x7f060098;
  public static final int gdt_ic_gesture_arrow_down = 0x7f060099;
  public static final int gdt_ic_gesture_arrow_right = 0x7f06009a;
  public static final int gdt_ic_gesture_hand = 0x7f06009b;
  public static final int gdt_ic_native_back = 0x7f06009c;
  public static final int gdt_ic_native_download = 0x7f06009d;
  public static final int gdt_ic_native_volume_off = 0x7f06009e;
  public static final int gdt_ic_native_volume_on = 0x7f06009f;
  public static final int gdt_ic_pause = 0x7f0600a0;
  public static final int gdt_ic_play = 0x7f0600a1;
  public static final int gdt_ic_progress_thumb_normal = 0x7f0600a2;
  public static final int gdt_ic_replay = 0x7f0600a3;
  public static final int gdt_ic_seekbar_background = 0x7f0600a4;
  public static final int gdt_ic_seekbar_progress = 0x7f0600a5;
  public static final int gdt_ic_video_detail_close = 0x7f0600a6;
  public static final int gdt_ic_volume_off = 0x7f0600a7;
  public static final int gdt_ic_volume_on = 0x7f0600a8;
  /**
   * gear_spinner without a suffix is its own identifier, 0x7f0600a9, and is not equal to any
   * numbered entry. The ten entries _00 to _09 follow it at 0x7f0600aa through 0x7f0600b3.
   */
  public static final int gear_spinner = 0x7f0600a9;
  public static final int gear_spinner_00 = 0x7f0600aa;
  public static final int gear_spinner_01 = 0x7f0600ab;
  public static final int gear_spinner_02 = 0x7f0600ac;
  public static final int gear_spinner_03 = 0x7f0600ad;
  public static final int gear_spinner_04 = 0x7f0600ae;
  public static final int gear_spinner_05 = 0x7f0600af;
  public static final int gear_spinner_06 = 0x7f0600b0;
  public static final int gear_spinner_07 = 0x7f0600b1;
  public static final int gear_spinner_08 = 0x7f0600b2;
  public static final int gear_spinner_09 = 0x7f0600b3;
  public static final int ic_launcher = 0x7f0600b4;
  /**
   * Each _disabled name comes directly after its base name and holds a value one higher. For
   * example, left_btn_confirm_shape is 0x7f0600b5 and its disabled partner is 0x7f0600b6; the
   * right-hand pair below repeats this at 0x7f0600c4 and 0x7f0600c5.
   */
  public static final int left_btn_confirm_shape = 0x7f0600b5;
  public static final int left_btn_confirm_shape_disabled = 0x7f0600b6;
  public static final int loading_dialog_bg_shape = 0x7f0600b7;
  /**
   * The eleven notification names run from 0x7f0600b8 to 0x7f0600c2.
   * notify_panel_notification_icon_bg, at 0x7f0600c3, has a different prefix and directly follows
   * them.
   */
  public static final int notification_action_background = 0x7f0600b8;
  public static final int notification_bg = 0x7f0600b9;
  public static final int notification_bg_low = 0x7f0600ba;
  public static final int notification_bg_low_normal = 0x7f0600bb;
  public static final int notification_bg_low_pressed = 0x7f0600bc;
  public static final int notification_bg_normal = 0x7f0600bd;
  public static final int notification_bg_normal_pressed = 0x7f0600be;
  public static final int notification_icon_background = 0x7f0600bf;
  public static final int notification_template_icon_bg = 0x7f0600c0;
  public static final int notification_template_icon_low_bg = 0x7f0600c1;
  public static final int notification_tile_bg = 0x7f0600c2;
  public static final int notify_panel_notification_icon_bg = 0x7f0600c3;
  public static final int right_btn_confirm_shape = 0x7f0600c4;
  public static final int right_btn_confirm_shape_disabled = 0x7f0600c5;
  /**
   * The three unsuffixed names round_spinner, round_spinner_apple and round_spinner_fade each hold
   * their own value, 0x7f0600c6 to 0x7f0600c8. After them come eight numbered fade entries, _00 to
   * _07, at 0x7f0600c9 through 0x7f0600d0. Each of these is also its own value, so none of the
   * three base names equals any numbered entry.
   */
  public static final int round_spinner = 0x7f0600c6;
  public static final int round_spinner_apple = 0x7f0600c7;
  public static final int round_spinner_fade = 0x7f0600c8;
  public static final int round_spinner_fade_00 = 0x7f0600c9;
  public static final int round_spinner_fade_01 = 0x7f0600ca;
  public static final int round_spinner_fade_02 = 0x7f0600cb;
  public static final int round_spinner_fade_03 = 0x7f0600cc;
  public static final int round_spinner_fade_04 = 0x7f0600cd;
  public static final int round_spinner_fade_05 = 0x7f0600ce;
  public static final int round_spinner_fade_06 = 0x7f0600cf;
  public static final int round_spinner_fade_07 = 0x7f0600d0;
  public static final int sdl_background_dark = 0x7f0600d1;
  public static final int sdl_background_light = 0x7f0600d2;
  public static final int selector_btn_white = 0x7f0600d3;
  public static final int selector_checkbox = 0x7f0600d4;
  public static final int selector_left_btn_confirm = 0x7f0600d5;
  public static final int selector_right_btn_confirm = 0x7f0600d6;
  /**
   * The shape_ prefix spans 29 names, from 0x7f0600d7 through 0x7f0600f3, with no gap between
   * them.
   */
  public static final int shape_add_content = 0x7f0600d7;
  public static final int shape_alert_dialog_left_button = 0x7f0600d8;
  public static final int shape_alert_dialog_right_button = 0x7f0600d9;
  public static final int shape_alertdialog = 0x7f0600da;
  public static final int shape_blue_border = 0x7f0600db;
  public static final int shape_cancel = 0x7f0600dc;
  public static final int shape_confirm_payment = 0x7f0600dd;
  public static final int shape_fill_blue_gray = 0x7f0600de;
  public static final int shape_fill_gray_shadow = 0x7f0600df;
  public static final int shape_fill_white_6_round = 0x7f0600e0;
  public static final int shape_gray_border = 0x7f0600e1;
  public static final int shape_gray_border_no_radian = 0x7f0600e2;
  public static final int shape_notice = 0x7f0600e3;
  public static final int shape_problems_feedback_stroke_blue_gray = 0x7f0600e4;
  public static final int shape_round_fill_gray = 0x7f0600e5;
  public static final int shape_stroke_blue_gray = 0x7f0600e6;
  public static final int shape_stroke_white_gray_6 = 0x7f0600e7;
  public static final int shape_stroke_white_gray_7 = 0x7f0600e8;
  /**
   * shape_toast_action_sheet_top and the shape_toast_actionsheet_* names are spelled differently,
   * so code must use each spelling exactly as written. In each normal/pressed pair, the _pressed
   * value is one above its _normal partner: bottom is 0x7f0600ec and 0x7f0600ed.
   */
  public static final int shape_toast_action_sheet_top = 0x7f0600e9;
  public static final int shape_toast_action_sheet_top_normal = 0x7f0600ea;
  public static final int shape_toast_action_sheet_top_pressed = 0x7f0600eb;
  public static final int shape_toast_actionsheet_bottom_normal = 0x7f0600ec;
  public static final int shape_toast_actionsheet_bottom_pressed = 0x7f0600ed;
  public static final int shape_toast_actionsheet_middle_normal = 0x7f0600ee;
  public static final int shape_toast_actionsheet_middle_pressed = 0x7f0600ef;
  public static final int shape_toast_actionsheet_single_normal = 0x7f0600f0;
  public static final int shape_toast_actionsheet_single_pressed = 0x7f0600f1;
  public static final int shape_white_corner = 0x7f0600f2;
  public static final int shape_white_corner_20_alpha = 0x7f0600f3;
  /**
   * These twelve frames fill 0x7f0600f4 through 0x7f0600ff. The next field, splash_banner, holds
   * 0x7f060100, so the low byte returns to 0x00 while the byte above it rises from 0x00 to 0x01.
   * Ordering or range checks on these identifiers therefore have to compare the whole int, not its
   * last byte.
   */
  public static final int spinner_round_00 = 0x7f0600f4;
  public static final int spinner_round_01 = 0x7f0600f5;
  public static final int spinner_round_02 = 0x7f0600f6;
  public static final int spinner_round_03 = 0x7f0600f7;
  public static final int spinner_round_04 = 0x7f0600f8;
  public static final int spinner_round_05 = 0x7f0600f9;
  public static final int spinner_round_06 = 0x7f0600fa;
  public static final int spinner_round_07 = 0x7f0600fb;
  public static final int spinner_round_08 = 0x7f0600fc;
  public static final int spinner_round_09 = 0x7f0600fd;
  public static final int spinner_round_10 = 0x7f0600fe;
  public static final int spinner_round_11 = 0x7f0600ff;
  public static final int splash_banner = 0x7f060100;
  public static final int splash_bg = 0x7f060101;
  public static final int success = 0x7f060102;
  /**
   * Four normal/pressed pairs, eight names in all, run from 0x7f060103 to 0x7f06010a, each
   * _pressed value again one above its _normal partner.
   */
  public static final int toast_actionsheet_bottom_normal = 0x7f060103;
  public static final int toast_actionsheet_bottom_pressed = 0x7f060104;
  public static final int toast_actionsheet_middle_normal = 0x7f060105;
  public static final int toast_actionsheet_middle_pressed = 0x7f060106;
  public static final int toast_actionsheet_single_normal = 0x7f060107;
  public static final int toast_actionsheet_single_pressed = 0x7f060108;
  public static final int toast_actionsheet_top_normal = 0x7f060109;
  public static final int toast_actionsheet_top_pressed = 0x7f06010a;
  public static final int tooltip_frame_dark = 0x7f06010b;
  public static final int tooltip_frame_light = 0x7f06010c;
  /**
   * The last two fields end the sequence at 0x7f06010d and 0x7f06010e. A field added after them
   * and following the same step would take 0x7f06010f. A field placed anywhere earlier, with the
   * one-per-line step kept, would shift every later value by one. Any class compiled against the
   * old values keeps those numbers inlined until it is recompiled.
   */
  public static final int user_protocol_fill_blue_button_confirm = 0x7f06010d;
  public static final int user_protocol_fill_gray_button_not_confirm = 0x7f06010e;
}
