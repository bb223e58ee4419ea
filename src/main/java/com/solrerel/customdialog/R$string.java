/*
 * Maps each string name to a fixed int identifier, which callers pass to Android resource lookups
 * to fetch the text for that name. The class has only static constants and cannot be instantiated,
 * so it acts purely as a lookup table.
 */
package com.solrerel.customdialog;

/**
 * Final with only static members, so it is never subclassed or extended.
 */
public final class R$string {
    /**
     * Each value is a compile-time constant, so Java inlines it into calling code. If a value
     * changes here, callers must be recompiled or they keep the old number. Values must stay
     * distinct, or two names would resolve to the same resource.
     */
    public static final int abc_action_bar_home_description = 2131492878;
    public static final int abc_action_bar_up_description = 2131492879;
    public static final int abc_action_menu_overflow_description = 2131492880;
    public static final int abc_action_mode_done = 2131492881;
    public static final int abc_activity_chooser_view_see_all = 2131492882;
    public static final int abc_activitychooserview_choose_application = 2131492883;
    public static final int abc_capital_off = 2131492884;
    public static final int abc_capital_on = 2131492885;
    public static final int abc_font_family_body_1_material = 2131492886;
    public static final int abc_font_family_body_2_material = 2131492887;
    public static final int abc_font_family_button_material = 2131492888;
    public static final int abc_font_family_caption_material = 2131492889;
    public static final int abc_font_family_display_1_material = 2131492890;
    public static final int abc_font_family_display_2_material = 2131492891;
    public static final int abc_font_family_display_3_material = 2131492892;
    public static final int abc_font_family_display_4_material = 2131492893;
    public static final int abc_font_family_headline_material = 2131492894;
    public static final int abc_font_family_menu_material = 2131492895;
    public static final int abc_font_family_subhead_material = 2131492896;
    public static final int abc_font_family_title_material = 2131492897;
    public static final int abc_menu_alt_shortcut_label = 2131492898;
    public static final int abc_menu_ctrl_shortcut_label = 2131492899;
    public static final int abc_menu_delete_shortcut_label = 2131492900;
    public static final int abc_menu_enter_shortcut_label = 2131492901;
    public static final int abc_menu_function_shortcut_label = 2131492902;
    public static final int abc_menu_meta_shortcut_label = 2131492903;
    public static final int abc_menu_shift_shortcut_label = 2131492904;
    public static final int abc_menu_space_shortcut_label = 2131492905;
    public static final int abc_menu_sym_shortcut_label = 2131492906;
    public static final int abc_prepend_shortcut_label = 2131492907;
    public static final int abc_search_hint = 2131492908;
    public static final int abc_searchview_description_clear = 2131492909;
    public static final int abc_searchview_description_query = 2131492910;
    public static final int abc_searchview_description_search = 2131492911;
    public static final int abc_searchview_description_submit = 2131492912;
    public static final int abc_searchview_description_voice = 2131492913;
    public static final int abc_shareactionprovider_share_with = 2131492914;
    public static final int abc_shareactionprovider_share_with_application = 2131492915;
    /**
     * The entries from the first constant down to this one run consecutively: 2131492878 through
     * 2131492916 is 38 steps, covering these 39 names.
     */
    public static final int abc_toolbar_collapse_description = 2131492916;
    /**
     * The sequence skips here, from 2131492916 to 2131492962. The two values below are not
     * adjacent to the block above, so do not assume contiguous numbering across the whole class.
     */
    public static final int search_menu_title = 2131492962;
    public static final int status_bar_notification_info_overflow = 2131492963;
    
    /**
     * The private constructor stops any code outside the class from creating an instance.
     */
    private R$string() {
        super();
    }
}
