/*
 * Holds a table of named int identifiers as static fields of one class, and nothing in it computes
 * or looks anything up. Each value is a hexadecimal literal sharing the upper sixteen bits 0x7f08.
 * Names run in alphabetical order, and values rise strictly with them, so every value is distinct
 * and a value maps back to exactly one name. The numbering has gaps, so code must read these
 * fields by name and never derive one identifier from another by arithmetic.
 */
package app.res;

/**
 * The class is abstract and declares no instance members, so it cannot be instantiated directly
 * and serves only as a holder for its static fields. The fields are not final, so they are not
 * constant expressions: they cannot label a switch case, they are read at run time rather than
 * inlined into callers, and any code can reassign them.
 */
public abstract class DrawableIds {
    /**
     * Every literal here is below 0x7fffffff, so each value is a positive int. The first value
     * ends in 0x11, not 0x00, so no field holds zero.
     */
    public static int abc_ab_share_pack_mtrl_alpha=0x7f080011;
    public static int abc_action_bar_item_background_material=0x7f080012;
    public static int abc_btn_borderless_material=0x7f080013;
    public static int abc_btn_check_material=0x7f080014;
    public static int abc_btn_check_material_anim=0x7f080015;
    public static int abc_btn_check_to_on_mtrl_000=0x7f080016;
    public static int abc_btn_check_to_on_mtrl_015=0x7f080017;
    public static int abc_btn_colored_material=0x7f080018;
    public static int abc_btn_default_mtrl_shape=0x7f080019;
    public static int abc_btn_radio_material=0x7f08001a;
    public static int abc_btn_radio_material_anim=0x7f08001b;
    public static int abc_btn_radio_to_on_mtrl_000=0x7f08001c;
    public static int abc_btn_radio_to_on_mtrl_015=0x7f08001d;
    public static int abc_btn_switch_to_on_mtrl_00001=0x7f08001e;
    public static int abc_btn_switch_to_on_mtrl_00012=0x7f08001f;
    public static int abc_cab_background_internal_bg=0x7f080020;
    public static int abc_cab_background_top_material=0x7f080021;
    public static int abc_cab_background_top_mtrl_alpha=0x7f080022;
    public static int abc_control_background_material=0x7f080023;
    public static int abc_dialog_material_background=0x7f080024;
    public static int abc_edit_text_material=0x7f080025;
    public static int abc_ic_ab_back_material=0x7f080026;
    public static int abc_ic_arrow_drop_right_black_24dp=0x7f080027;
    public static int abc_ic_clear_material=0x7f080028;
    public static int abc_ic_commit_search_api_mtrl_alpha=0x7f080029;
    public static int abc_ic_go_search_api_material=0x7f08002a;
    public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f08002b;
    public static int abc_ic_menu_cut_mtrl_alpha=0x7f08002c;
    public static int abc_ic_menu_overflow_material=0x7f08002d;
    public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f08002e;
    public static int abc_ic_menu_selectall_mtrl_alpha=0x7f08002f;
    public static int abc_ic_menu_share_mtrl_alpha=0x7f080030;
    public static int abc_ic_search_api_material=0x7f080031;
    public static int abc_ic_voice_search_api_material=0x7f080032;
    public static int abc_item_background_holo_dark=0x7f080033;
    public static int abc_item_background_holo_light=0x7f080034;
    public static int abc_list_divider_material=0x7f080035;
    public static int abc_list_divider_mtrl_alpha=0x7f080036;
    public static int abc_list_focused_holo=0x7f080037;
    public static int abc_list_longpressed_holo=0x7f080038;
    public static int abc_list_pressed_holo_dark=0x7f080039;
    public static int abc_list_pressed_holo_light=0x7f08003a;
    public static int abc_list_selector_background_transition_holo_dark=0x7f08003b;
    public static int abc_list_selector_background_transition_holo_light=0x7f08003c;
    public static int abc_list_selector_disabled_holo_dark=0x7f08003d;
    public static int abc_list_selector_disabled_holo_light=0x7f08003e;
    public static int abc_list_selector_holo_dark=0x7f08003f;
    public static int abc_list_selector_holo_light=0x7f080040;
    public static int abc_menu_hardkey_panel_mtrl_mult=0x7f080041;
    public static int abc_popup_background_mtrl_mult=0x7f080042;
    public static int abc_ratingbar_indicator_material=0x7f080043;
    public static int abc_ratingbar_material=0x7f080044;
    public static int abc_ratingbar_small_material=0x7f080045;
    public static int abc_scrubber_control_off_mtrl_alpha=0x7f080046;
    public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f080047;
    public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f080048;
    public static int abc_scrubber_primary_mtrl_alpha=0x7f080049;
    public static int abc_scrubber_track_mtrl_alpha=0x7f08004a;
    public static int abc_seekbar_thumb_material=0x7f08004b;
    public static int abc_seekbar_tick_mark_material=0x7f08004c;
    public static int abc_seekbar_track_material=0x7f08004d;
    public static int abc_spinner_mtrl_am_alpha=0x7f08004e;
    public static int abc_spinner_textfield_background_material=0x7f08004f;
    /**
     * The numbering skips 0x7f080050 and 0x7f080051 between the previous field and this one, so
     * adding one to an identifier need not give the next field's value.
     */
    public static int abc_switch_thumb_material=0x7f080052;
    public static int abc_switch_track_mtrl_alpha=0x7f080053;
    public static int abc_tab_indicator_material=0x7f080054;
    public static int abc_tab_indicator_mtrl_alpha=0x7f080055;
    public static int abc_text_cursor_material=0x7f080056;
    /**
     * Three values, 0x7f080057 through 0x7f080059, are skipped before this field.
     */
    public static int abc_textfield_activated_mtrl_alpha=0x7f08005a;
    public static int abc_textfield_default_mtrl_alpha=0x7f08005b;
    public static int abc_textfield_search_activated_mtrl_alpha=0x7f08005c;
    public static int abc_textfield_search_default_mtrl_alpha=0x7f08005d;
    public static int abc_textfield_search_material=0x7f08005e;
    public static int abc_vector_test=0x7f08005f;
    /**
     * The jump from 0x7f08005f to 0x7f0800e6 skips 134 values, the largest gap so far in this
     * table.
     */
    public static int avd_hide_password=0x7f0800e6;
    public static int avd_show_password=0x7f0800e7;
    /**
     * From 0x7f0800e7 to 0x7f080174 the numbering skips 140 values. This group of eight then runs
     * contiguously up to 0x7f08017b.
     */
    public static int btn_checkbox_checked_mtrl=0x7f080174;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080175;
    public static int btn_checkbox_unchecked_mtrl=0x7f080176;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080177;
    public static int btn_radio_off_mtrl=0x7f080178;
    public static int btn_radio_off_to_on_mtrl_animation=0x7f080179;
    public static int btn_radio_on_mtrl=0x7f08017a;
    public static int btn_radio_on_to_off_mtrl_animation=0x7f08017b;
    /**
     * From 0x7f08017b to 0x7f0801c1 the numbering skips 69 values. The five fields in this group
     * are contiguous.
     */
    public static int design_fab_background=0x7f0801c1;
    public static int design_ic_visibility=0x7f0801c2;
    public static int design_ic_visibility_off=0x7f0801c3;
    public static int design_password_eye=0x7f0801c4;
    public static int design_snackbar_background=0x7f0801c5;
    /**
     * The next field is 0x7f080251, so 0x7f080250 is skipped inside this group, and 0x7f080252
     * through 0x7f080254 are skipped after it.
     */
    public static int ic_clock_black_24dp=0x7f08024f;
    public static int ic_keyboard_black_24dp=0x7f080251;
    public static int ic_mtrl_checked_circle=0x7f080255;
    public static int ic_mtrl_chip_checked_black=0x7f080256;
    public static int ic_mtrl_chip_checked_circle=0x7f080257;
    public static int ic_mtrl_chip_close_circle=0x7f080258;
    /**
     * From 0x7f080258 to 0x7f080295 the numbering skips 60 values. The ten fields that follow are
     * contiguous through 0x7f08029e.
     */
    public static int material_cursor_drawable=0x7f080295;
    public static int material_ic_calendar_black_24dp=0x7f080296;
    public static int material_ic_clear_black_24dp=0x7f080297;
    public static int material_ic_edit_black_24dp=0x7f080298;
    public static int material_ic_keyboard_arrow_left_black_24dp=0x7f080299;
    public static int material_ic_keyboard_arrow_next_black_24dp=0x7f08029a;
    public static int material_ic_keyboard_arrow_previous_black_24dp=0x7f08029b;
    public static int material_ic_keyboard_arrow_right_black_24dp=0x7f08029c;
    public static int material_ic_menu_arrow_down_black_24dp=0x7f08029d;
    public static int material_ic_menu_arrow_up_black_24dp=0x7f08029e;
    /**
     * From 0x7f08029e to 0x7f0803ac the numbering skips 269 values, the widest gap in the table.
     */
    public static int mtrl_dialog_background=0x7f0803ac;
    public static int mtrl_dropdown_arrow=0x7f0803ad;
    public static int mtrl_ic_arrow_drop_down=0x7f0803ae;
    public static int mtrl_ic_arrow_drop_up=0x7f0803af;
    public static int mtrl_ic_cancel=0x7f0803b0;
    public static int mtrl_ic_error=0x7f0803b1;
    public static int mtrl_navigation_bar_item_background=0x7f0803b2;
    public static int mtrl_popupmenu_background=0x7f0803b3;
    public static int mtrl_popupmenu_background_dark=0x7f0803b4;
    public static int mtrl_tabs_default_indicator=0x7f0803b5;
    /**
     * The value 0x7f0803b6 is skipped just before this field, even though the previous field ends
     * a contiguous run.
     */
    public static int navigation_empty_icon=0x7f0803b7;
    public static int notification_action_background=0x7f0803b8;
    public static int notification_bg=0x7f0803b9;
    public static int notification_bg_low=0x7f0803ba;
    public static int notification_bg_low_normal=0x7f0803bb;
    public static int notification_bg_low_pressed=0x7f0803bc;
    public static int notification_bg_normal=0x7f0803bd;
    public static int notification_bg_normal_pressed=0x7f0803be;
    public static int notification_icon_background=0x7f0803bf;
    /**
     * The value 0x7f0803c0 is skipped between the previous field and this one.
     */
    public static int notification_template_icon_bg=0x7f0803c1;
    public static int notification_template_icon_low_bg=0x7f0803c2;
    public static int notification_tile_bg=0x7f0803c3;
    public static int notify_panel_notification_icon_bg=0x7f0803c4;
    /**
     * From 0x7f0803c4 to 0x7f080421 the numbering skips 92 values.
     */
    public static int test_custom_background=0x7f080421;
    /**
     * Values 0x7f080422 and 0x7f080423 are skipped before this field.
     */
    public static int tooltip_frame_dark=0x7f080424;
    /**
     * This is the highest value in the table, so any range check over these identifiers tops out
     * at 0x7f080425.
     */
    public static int tooltip_frame_light=0x7f080425;
}
