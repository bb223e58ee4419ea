/*
 * Holds only int constants that stand for string resources, so callers can refer to a string by a
 * fixed number instead of by its text. The class has no state and no behaviour. It is final and
 * cannot be instantiated, so it acts purely as a namespace of compile-time constants that other
 * code reads directly.
 */
package cn.alrotor.app.libcommon;

public final class R$string {
  /**
   * Every value shares the 0x7f0c prefix and differs only in its low bits. In this block each
   * constant is one more than the one before it, for example 0x7f0c000e here and 0x7f0c000f next.
   * A renumbered or duplicated value would make a lookup return a different string.
   */
  public static final int abc_action_bar_home_description = 0x7f0c000e;
  public static final int abc_action_bar_up_description = 0x7f0c000f;
  public static final int abc_action_menu_overflow_description = 0x7f0c0010;
  public static final int abc_action_mode_done = 0x7f0c0011;
  public static final int abc_activity_chooser_view_see_all = 0x7f0c0012;
  public static final int abc_activitychooserview_choose_application = 0x7f0c0013;
  public static final int abc_capital_off = 0x7f0c0014;
  public static final int abc_capital_on = 0x7f0c0015;
  public static final int abc_font_family_body_1_material = 0x7f0c0016;
  public static final int abc_font_family_body_2_material = 0x7f0c0017;
  public static final int abc_font_family_button_material = 0x7f0c0018;
  public static final int abc_font_family_caption_material = 0x7f0c0019;
  public static final int abc_font_family_display_1_material = 0x7f0c001a;
  public static final int abc_font_family_display_2_material = 0x7f0c001b;
  public static final int abc_font_family_display_3_material = 0x7f0c001c;
  public static final int abc_font_family_display_4_material = 0x7f0c001d;
  public static final int abc_font_family_headline_material = 0x7f0c001e;
  public static final int abc_font_family_menu_material = 0x7f0c001f;
  public static final int abc_font_family_subhead_material = 0x7f0c0020;
  public static final int abc_font_family_title_material = 0x7f0c0021;
  public static final int abc_menu_alt_shortcut_label = 0x7f0c0022;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f0c0023;
  public static final int abc_menu_delete_shortcut_label = 0x7f0c0024;
  public static final int abc_menu_enter_shortcut_label = 0x7f0c0025;
  public static final int abc_menu_function_shortcut_label = 0x7f0c0026;
  public static final int abc_menu_meta_shortcut_label = 0x7f0c0027;
  public static final int abc_menu_shift_shortcut_label = 0x7f0c0028;
  public static final int abc_menu_space_shortcut_label = 0x7f0c0029;
  public static final int abc_menu_sym_shortcut_label = 0x7f0c002a;
  public static final int abc_prepend_shortcut_label = 0x7f0c002b;
  public static final int abc_search_hint = 0x7f0c002c;
  public static final int abc_searchview_description_clear = 0x7f0c002d;
  public static final int abc_searchview_description_query = 0x7f0c002e;
  public static final int abc_searchview_description_search = 0x7f0c002f;
  public static final int abc_searchview_description_submit = 0x7f0c0030;
  public static final int abc_searchview_description_voice = 0x7f0c0031;
  public static final int abc_shareactionprovider_share_with = 0x7f0c0032;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0c0033;
  public static final int abc_toolbar_collapse_description = 0x7f0c0034;
  /**
   * These two names are the only entries between the abc_ group and the last two, taking
   * 0x7f0c0035 and 0x7f0c0036.
   */
  public static final int app_main_name = 0x7f0c0035;
  public static final int app_name = 0x7f0c0036;
  /**
   * Numbering jumps from 0x7f0c0036 to 0x7f0c0062 here, so values in this class are not one
   * continuous range.
   */
  public static final int search_menu_title = 0x7f0c0062;
  public static final int status_bar_notification_info_overflow = 0x7f0c0063;
  
  /**
   * The private constructor blocks instantiation, so the constants are reached only through the
   * class name.
   */
  private R$string() {}
}
