/*
 * Holds 174 int constants, one per drawable, as public static fields of a class that nothing can
 * instantiate. Every value shares the same upper sixteen bits, 0x7f08, and only the low sixteen
 * bits tell fields apart. Read top to bottom, the values rise strictly, so no two fields hold the
 * same number and field order matches numeric order. The class has no methods and no state beyond
 * these fields, so no call order applies. A caller just reads a field and passes the int on, and
 * any change to a value changes which drawable that caller refers to.
 */
package com.google.android.material;

/**
 * Acts only as a namespace for the fields below. The fields are not final, so any code with access
 * can assign them at run time, and a new value is seen by every later reader in the same class
 * loader. Because they are not compile-time constants, Java will not accept them as case labels in
 * a switch; callers must compare them with if statements or look them up in maps.
 */
public final class R$drawable {
    /**
     * The low part starts at 0x0023 rather than 0x0000, so values 0x7f080000 to 0x7f080022 are not
     * held by any field here. From this line to the one holding 0x7f080071, every step is exactly
     * one: 79 fields cover 0x23 through 0x71 with no gap. A new field added inside this run should
     * take a value that no other field already uses, or two names would refer to the same
     * drawable.
     */
    public static int abc_ab_share_pack_mtrl_alpha =  0x7f080023;
    public static int abc_action_bar_item_background_material =  0x7f080024;
    public static int abc_btn_borderless_material =  0x7f080025;
    public static int abc_btn_check_material =  0x7f080026;
    public static int abc_btn_check_material_anim =  0x7f080027;
    public static int abc_btn_check_to_on_mtrl_000 =  0x7f080028;
    public static int abc_btn_check_to_on_mtrl_015 =  0x7f080029;
    public static int abc_btn_colored_material =  0x7f08002a;
    public static int abc_btn_default_mtrl_shape =  0x7f08002b;
    public static int abc_btn_radio_material =  0x7f08002c;
    public static int abc_btn_radio_material_anim =  0x7f08002d;
    public static int abc_btn_radio_to_on_mtrl_000 =  0x7f08002e;
    public static int abc_btn_radio_to_on_mtrl_015 =  0x7f08002f;
    public static int abc_btn_switch_to_on_mtrl_00001 =  0x7f080030;
    public static int abc_btn_switch_to_on_mtrl_00012 =  0x7f080031;
    public static int abc_cab_background_internal_bg =  0x7f080032;
    public static int abc_cab_background_top_material =  0x7f080033;
    public static int abc_cab_background_top_mtrl_alpha =  0x7f080034;
    public static int abc_control_background_material =  0x7f080035;
    public static int abc_dialog_material_background =  0x7f080036;
    public static int abc_edit_text_material =  0x7f080037;
    public static int abc_ic_ab_back_material =  0x7f080038;
    public static int abc_ic_arrow_drop_right_black_24dp =  0x7f080039;
    public static int abc_ic_clear_material =  0x7f08003a;
    public static int abc_ic_commit_search_api_mtrl_alpha =  0x7f08003b;
    public static int abc_ic_go_search_api_material =  0x7f08003c;
    public static int abc_ic_menu_copy_mtrl_am_alpha =  0x7f08003d;
    public static int abc_ic_menu_cut_mtrl_alpha =  0x7f08003e;
    public static int abc_ic_menu_overflow_material =  0x7f08003f;
    public static int abc_ic_menu_paste_mtrl_am_alpha =  0x7f080040;
    public static int abc_ic_menu_selectall_mtrl_alpha =  0x7f080041;
    public static int abc_ic_menu_share_mtrl_alpha =  0x7f080042;
    public static int abc_ic_search_api_material =  0x7f080043;
    public static int abc_ic_voice_search_api_material =  0x7f080044;
    public static int abc_item_background_holo_dark =  0x7f080045;
    public static int abc_item_background_holo_light =  0x7f080046;
    public static int abc_list_divider_material =  0x7f080047;
    public static int abc_list_divider_mtrl_alpha =  0x7f080048;
    public static int abc_list_focused_holo =  0x7f080049;
    public static int abc_list_longpressed_holo =  0x7f08004a;
    public static int abc_list_pressed_holo_dark =  0x7f08004b;
    public static int abc_list_pressed_holo_light =  0x7f08004c;
    public static int abc_list_selector_background_transition_holo_dark =  0x7f08004d;
    public static int abc_list_selector_background_transition_holo_light =  0x7f08004e;
    public static int abc_list_selector_disabled_holo_dark =  0x7f08004f;
    public static int abc_list_selector_disabled_holo_light =  0x7f080050;
    public static int abc_list_selector_holo_dark =  0x7f080051;
    public static int abc_list_selector_holo_light =  0x7f080052;
    public static int abc_menu_hardkey_panel_mtrl_mult =  0x7f080053;
    public static int abc_popup_background_mtrl_mult =  0x7f080054;
    public static int abc_ratingbar_indicator_material =  0x7f080055;
    public static int abc_ratingbar_material =  0x7f080056;
    public static int abc_ratingbar_small_material =  0x7f080057;
    public static int abc_scrubber_control_off_mtrl_alpha =  0x7f080058;
    public static int abc_scrubber_control_to_pressed_mtrl_000 =  0x7f080059;
    public static int abc_scrubber_control_to_pressed_mtrl_005 =  0x7f08005a;
    public static int abc_scrubber_primary_mtrl_alpha =  0x7f08005b;
    public static int abc_scrubber_track_mtrl_alpha =  0x7f08005c;
    public static int abc_seekbar_thumb_material =  0x7f08005d;
    public static int abc_seekbar_tick_mark_material =  0x7f08005e;
    public static int abc_seekbar_track_material =  0x7f08005f;
    public static int abc_spinner_mtrl_am_alpha =  0x7f080060;
    public static int abc_spinner_textfield_background_material =  0x7f080061;
    public static int abc_star_black_48dp =  0x7f080062;
    public static int abc_star_half_black_48dp =  0x7f080063;
    public static int abc_switch_thumb_material =  0x7f080064;
    public static int abc_switch_track_mtrl_alpha =  0x7f080065;
    public static int abc_tab_indicator_material =  0x7f080066;
    public static int abc_tab_indicator_mtrl_alpha =  0x7f080067;
    public static int abc_text_cursor_material =  0x7f080068;
    public static int abc_text_select_handle_left_mtrl =  0x7f080069;
    public static int abc_text_select_handle_middle_mtrl =  0x7f08006a;
    public static int abc_text_select_handle_right_mtrl =  0x7f08006b;
    public static int abc_textfield_activated_mtrl_alpha =  0x7f08006c;
    public static int abc_textfield_default_mtrl_alpha =  0x7f08006d;
    public static int abc_textfield_search_activated_mtrl_alpha =  0x7f08006e;
    public static int abc_textfield_search_default_mtrl_alpha =  0x7f08006f;
    public static int abc_textfield_search_material =  0x7f080070;
    public static int abc_vector_test =  0x7f080071;
    /**
     * The numbering jumps from 0x71 to 0x78, so the six values 0x72 to 0x77 have no field in this
     * class. The two fields here are consecutive with each other.
     */
    public static int avd_hide_password =  0x7f080078;
    public static int avd_show_password =  0x7f080079;
    /**
     * A larger gap comes before this run: 0x79 to 0xb5 is a step of 60, leaving 59 values unused
     * here. From 0xb5 to 0xc1 the thirteen fields on these lines are contiguous again.
     */
    public static int btn_checkbox_checked_mtrl =  0x7f0800b5;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation =  0x7f0800b6;
    public static int btn_checkbox_unchecked_mtrl =  0x7f0800b7;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation =  0x7f0800b8;
    public static int btn_radio_off_mtrl =  0x7f0800b9;
    public static int btn_radio_off_to_on_mtrl_animation =  0x7f0800ba;
    public static int btn_radio_on_mtrl =  0x7f0800bb;
    public static int btn_radio_on_to_off_mtrl_animation =  0x7f0800bc;
    public static int design_fab_background =  0x7f0800bd;
    public static int design_ic_visibility =  0x7f0800be;
    public static int design_ic_visibility_off =  0x7f0800bf;
    public static int design_password_eye =  0x7f0800c0;
    public static int design_snackbar_background =  0x7f0800c1;
    /**
     * The step from 0xc1 to 0x12a is 105, the widest gap in the class, so 104 values between them
     * have no field. The two values on this line and the next are adjacent.
     */
    public static int ic_clock_black_24dp =  0x7f08012a;
    public static int ic_keyboard_black_24dp =  0x7f08012b;
    /**
     * Two values, 0x12c and 0x12d, are skipped before this line. The seven fields from 0x12e to
     * 0x134 follow without a break.
     */
    public static int ic_m3_chip_check =  0x7f08012e;
    public static int ic_m3_chip_checked_circle =  0x7f08012f;
    public static int ic_m3_chip_close =  0x7f080130;
    public static int ic_mtrl_checked_circle =  0x7f080131;
    public static int ic_mtrl_chip_checked_black =  0x7f080132;
    public static int ic_mtrl_chip_checked_circle =  0x7f080133;
    public static int ic_mtrl_chip_close_circle =  0x7f080134;
    /**
     * After 0x134 the next value is 0x144, a step of 16 that leaves 15 values unused. The eighteen
     * fields from here through 0x155 are contiguous.
     */
    public static int m3_appbar_background =  0x7f080144;
    public static int m3_popupmenu_background_overlay =  0x7f080145;
    public static int m3_radiobutton_ripple =  0x7f080146;
    public static int m3_selection_control_ripple =  0x7f080147;
    public static int m3_tabs_background =  0x7f080148;
    public static int m3_tabs_line_indicator =  0x7f080149;
    public static int m3_tabs_rounded_line_indicator =  0x7f08014a;
    public static int m3_tabs_transparent_background =  0x7f08014b;
    public static int material_cursor_drawable =  0x7f08014c;
    public static int material_ic_calendar_black_24dp =  0x7f08014d;
    public static int material_ic_clear_black_24dp =  0x7f08014e;
    public static int material_ic_edit_black_24dp =  0x7f08014f;
    public static int material_ic_keyboard_arrow_left_black_24dp =  0x7f080150;
    public static int material_ic_keyboard_arrow_next_black_24dp =  0x7f080151;
    public static int material_ic_keyboard_arrow_previous_black_24dp =  0x7f080152;
    public static int material_ic_keyboard_arrow_right_black_24dp =  0x7f080153;
    public static int material_ic_menu_arrow_down_black_24dp =  0x7f080154;
    public static int material_ic_menu_arrow_up_black_24dp =  0x7f080155;
    /**
     * The next value, 0x167, is 18 above 0x155, so 17 values are skipped. From here the run is the
     * longest after the first: 38 fields from 0x167 to 0x18c with no gap, so a field cannot be
     * inserted in this range without reusing a value held by another name.
     */
    public static int mtrl_bottomsheet_drag_handle =  0x7f080167;
    public static int mtrl_checkbox_button =  0x7f080168;
    public static int mtrl_checkbox_button_checked_unchecked =  0x7f080169;
    public static int mtrl_checkbox_button_icon =  0x7f08016a;
    public static int mtrl_checkbox_button_icon_checked_indeterminate =  0x7f08016b;
    public static int mtrl_checkbox_button_icon_checked_unchecked =  0x7f08016c;
    public static int mtrl_checkbox_button_icon_indeterminate_checked =  0x7f08016d;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked =  0x7f08016e;
    public static int mtrl_checkbox_button_icon_unchecked_checked =  0x7f08016f;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate =  0x7f080170;
    public static int mtrl_checkbox_button_unchecked_checked =  0x7f080171;
    public static int mtrl_dialog_background =  0x7f080172;
    public static int mtrl_dropdown_arrow =  0x7f080173;
    public static int mtrl_ic_arrow_drop_down =  0x7f080174;
    public static int mtrl_ic_arrow_drop_up =  0x7f080175;
    public static int mtrl_ic_cancel =  0x7f080176;
    public static int mtrl_ic_check_mark =  0x7f080177;
    public static int mtrl_ic_checkbox_checked =  0x7f080178;
    public static int mtrl_ic_checkbox_unchecked =  0x7f080179;
    public static int mtrl_ic_error =  0x7f08017a;
    public static int mtrl_ic_indeterminate =  0x7f08017b;
    public static int mtrl_navigation_bar_item_background =  0x7f08017c;
    public static int mtrl_popupmenu_background =  0x7f08017d;
    public static int mtrl_popupmenu_background_overlay =  0x7f08017e;
    public static int mtrl_switch_thumb =  0x7f08017f;
    public static int mtrl_switch_thumb_checked =  0x7f080180;
    public static int mtrl_switch_thumb_checked_pressed =  0x7f080181;
    public static int mtrl_switch_thumb_checked_unchecked =  0x7f080182;
    public static int mtrl_switch_thumb_pressed =  0x7f080183;
    public static int mtrl_switch_thumb_pressed_checked =  0x7f080184;
    public static int mtrl_switch_thumb_pressed_unchecked =  0x7f080185;
    public static int mtrl_switch_thumb_unchecked =  0x7f080186;
    public static int mtrl_switch_thumb_unchecked_checked =  0x7f080187;
    public static int mtrl_switch_thumb_unchecked_pressed =  0x7f080188;
    public static int mtrl_switch_track =  0x7f080189;
    public static int mtrl_switch_track_decoration =  0x7f08018a;
    public static int mtrl_tabs_default_indicator =  0x7f08018b;
    public static int navigation_empty_icon =  0x7f08018c;
    /**
     * A single value, 0x18d, lies between the previous field and this one and is held by no field
     * here. The eight fields from 0x18e through 0x195 are contiguous.
     */
    public static int notification_action_background =  0x7f08018e;
    public static int notification_bg =  0x7f08018f;
    public static int notification_bg_low =  0x7f080190;
    public static int notification_bg_low_normal =  0x7f080191;
    public static int notification_bg_low_pressed =  0x7f080192;
    public static int notification_bg_normal =  0x7f080193;
    public static int notification_bg_normal_pressed =  0x7f080194;
    public static int notification_icon_background =  0x7f080195;
    /**
     * The value 0x196 is skipped before this line. The four fields from 0x197 to 0x19a have no
     * gaps between them.
     */
    public static int notification_template_icon_bg =  0x7f080197;
    public static int notification_template_icon_low_bg =  0x7f080198;
    public static int notification_tile_bg =  0x7f080199;
    public static int notify_panel_notification_icon_bg =  0x7f08019a;
    /**
     * The last step is from 0x19a to 0x1c9, a difference of 47, so 46 values are skipped. The
     * final three fields, 0x1c9 to 0x1cb, end the list, and 0x7f0801cb is the largest value the
     * class holds.
     */
    public static int test_level_drawable =  0x7f0801c9;
    public static int tooltip_frame_dark =  0x7f0801ca;
    public static int tooltip_frame_light =  0x7f0801cb;

    /**
     * Being private and the only constructor, it stops other classes from creating instances, so
     * the class is used only through its static fields. The class is also final, so no subclass
     * can add a constructor of its own. Since the fields are static, an instance would hold no
     * data of its own anyway.
     */
    private R$drawable() {
    }
}
