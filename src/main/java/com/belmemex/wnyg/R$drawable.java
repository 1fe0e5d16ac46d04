/*
 * Assigns each drawable name a fixed int through public static final fields of one class that is
 * never instantiated, so other code names a drawable here and gets back its int identifier. No
 * method runs and no state changes: every field is a compile-time constant, so the compiler copies
 * its value into each class that reads it. The values rise by one per field in declaration order,
 * from 0x7f080007 to 0x7f0803db. The fields are sorted by the character codes of their names. No
 * call order is needed; the one contract is that callers were compiled against these same numbers.
 */
package com.belmemex.wnyg;

/**
 * A top-level class whose name contains a dollar sign, which Java accepts in identifiers, so
 * source reaches a field as R$drawable.empty and not through a nested class. Being final, it
 * cannot be subclassed. Each field is a constant variable, so it can serve as a case label in a
 * switch over an int. Under the language rules, reading one does not even load or initialize this
 * class, because the value is already embedded in the reader.
 */
public final class R$drawable {
  /**
   * Sets the base of the numbering: every later field equals 0x7f080007 plus its zero-based
   * position in the list. Worked through, position 50 gives 0x7f080007 + 0x32 = 0x7f080039, which
   * is abc_ratingbar_indicator_material further down. In decimal this first value is 2130706432 +
   * 524295 = 2131230727, the form it takes when printed as a plain int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * A name that is a prefix of a longer one sorts first, so abc_btn_check_material (0x7f08000a)
   * comes directly before abc_btn_check_material_anim (0x7f08000b). The same rule places bg_home
   * before bg_home_attendance and ps_btn_left_normal before ps_btn_left_select, and it holds to
   * the end of the table.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The suffixes _00001 and _00012 are zero-padded to one width, and so are _000 and _015 above.
   * That keeps character order the same as numeric order here: 0x7f080014 precedes 0x7f080015 just
   * as 1 precedes 12. Names without padding, such as the uikit_expression run near the end, do not
   * keep that match.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * Last name that starts with abc_. That run covers 0x7f080007 through 0x7f080055, which is 0x4e
   * + 1 = 79 consecutive values. anim_loading_view follows because its second character 'n' sorts
   * after 'b'. A maintainer can find any name's neighbours by sorting alone.
   */
  public static final int abc_vector_test = 0x7f080055;

  public static final int anim_loading_view = 0x7f080056;

  /**
   * The attendance_ names form one unbroken run from 0x7f080057 to 0x7f080067, seventeen values.
   * They sit at positions 80 through 96, since 0x57 - 0x07 = 0x50 = 80 and 0x67 - 0x07 = 0x60 =
   * 96.
   */
  public static final int attendance_bg_btn_check_in = 0x7f080057;

  public static final int attendance_bg_btn_check_in_later = 0x7f080058;

  public static final int attendance_bg_btn_clock_out = 0x7f080059;

  public static final int attendance_bg_check_in_circle_disable = 0x7f08005a;

  public static final int attendance_bg_check_in_circle_enable = 0x7f08005b;

  public static final int attendance_bg_check_in_circle_out = 0x7f08005c;

  public static final int attendance_bg_clock_out = 0x7f08005d;

  public static final int attendance_bg_clock_sync_success = 0x7f08005e;

  public static final int attendance_bg_house_patrol = 0x7f08005f;

  public static final int attendance_bg_out_flag = 0x7f080060;

  public static final int attendance_bg_record_choose_time = 0x7f080061;

  public static final int attendance_bg_record_line_dot = 0x7f080062;

  public static final int attendance_bg_record_special_flag = 0x7f080063;

  public static final int attendance_bg_take_camera = 0x7f080064;

  public static final int attendance_bg_take_pic_center_circle = 0x7f080065;

  public static final int attendance_comm_radius5_solid_ededed = 0x7f080066;

  public static final int attendance_selector_face_info_change_record = 0x7f080067;

  /**
   * Twelve fields with one shared prefix start here, 0x7f080068 through 0x7f080073. By the base
   * rule their zero-based positions are 0x61 = 97 through 0x6c = 108, and the run ends where
   * avd_hide_password takes 0x7f080074 at position 109.
   */
  public static final int authsdk_bg_loading_dialog = 0x7f080068;

  public static final int authsdk_checkbox_checked_bg = 0x7f080069;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f08006a;

  public static final int authsdk_dialog_login_btn_bg = 0x7f08006b;

  public static final int authsdk_dialog_shape_corner = 0x7f08006c;

  public static final int authsdk_load_dot_white = 0x7f08006d;

  public static final int authsdk_privacy_btn = 0x7f08006e;

  public static final int authsdk_privacy_btn_normal = 0x7f08006f;

  public static final int authsdk_privacy_btn_press = 0x7f080070;

  public static final int authsdk_privacyclose_bg = 0x7f080071;

  public static final int authsdk_return_bg = 0x7f080072;

  public static final int authsdk_waiting_icon = 0x7f080073;

  public static final int avd_hide_password = 0x7f080074;

  public static final int avd_show_password = 0x7f080075;

  public static final int base_ui_bg_global_light_round20 = 0x7f080076;

  /**
   * Start of the bg_ run, which ends with bg_work_order_report_content at 0x7f08010b. That is
   * 0x10b - 0x77 + 1 = 149 values in a row. Every name inside begins with the same three
   * characters, so the run is ordered by the fourth character onward: bg_badge... before
   * bg_border... because 'a' precedes 'o'.
   */
  public static final int bg_badge_message_unread = 0x7f080077;

  public static final int bg_border_red_solid_white = 0x7f080078;

  public static final int bg_bottom_radius_9_solid_white = 0x7f080079;

  public static final int bg_business_opportunity_member_un_select = 0x7f08007a;

  public static final int bg_car_number = 0x7f08007b;

  public static final int bg_charge_subject_search_record = 0x7f08007c;

  public static final int bg_check_input_text = 0x7f08007d;

  public static final int bg_check_task_detail_reject = 0x7f08007e;

  public static final int bg_check_task_mark = 0x7f08007f;

  public static final int bg_checked_ding = 0x7f080080;

  public static final int bg_choose_community_city_selected = 0x7f080081;

  public static final int bg_choose_work_order_project_choose_flag = 0x7f080082;

  public static final int bg_circle_black_alpha_8 = 0x7f080083;

  public static final int bg_circle_size_4_solid_white = 0x7f080084;

  public static final int bg_circle_white_16 = 0x7f080085;

  public static final int bg_comm_filter_confirm = 0x7f080086;

  public static final int bg_comm_solid_f9_corner_2 = 0x7f080087;

  public static final int bg_comm_solid_f9_corner_20_stroke_eee = 0x7f080088;

  public static final int bg_comm_solid_f9_corner_4 = 0x7f080089;

  public static final int bg_comm_solid_f9_corner_4_stroke_eee = 0x7f08008a;

  public static final int bg_comm_solid_ff8276_corner_4 = 0x7f08008b;

  public static final int bg_comm_solid_white_stroke_eee_corner_4 = 0x7f08008c;

  public static final int bg_common_cursor = 0x7f08008d;

  public static final int bg_contacts_list_avatar = 0x7f08008e;

  public static final int bg_contacts_list_avatar_circle = 0x7f08008f;

  public static final int bg_dd_login_choose_org_selected = 0x7f080090;

  public static final int bg_dialog_album_items_background_easy_photos = 0x7f080091;

  public static final int bg_dialog_loading_easy_photos = 0x7f080092;

  public static final int bg_dialog_update = 0x7f080093;

  public static final int bg_dialog_verification_success = 0x7f080094;

  public static final int bg_dot_7699ce = 0x7f080095;

  public static final int bg_dot_size_12 = 0x7f080096;

  public static final int bg_edit_home_service_manage = 0x7f080097;

  public static final int bg_edit_owner_info_top_tips = 0x7f080098;

  public static final int bg_et_edit_staff_card_bottom = 0x7f080099;

  public static final int bg_f9f9f9 = 0x7f08009a;

  public static final int bg_goval = 0x7f08009b;

  public static final int bg_gray26 = 0x7f08009c;

  public static final int bg_green6 = 0x7f08009d;

  public static final int bg_green_radius5 = 0x7f08009e;

  public static final int bg_home = 0x7f08009f;

  public static final int bg_home_attendance = 0x7f0800a0;

  public static final int bg_home_attendance_record = 0x7f0800a1;

  public static final int bg_home_message_un_read_count = 0x7f0800a2;

  public static final int bg_home_notification = 0x7f0800a3;

  public static final int bg_home_task_tab = 0x7f0800a4;

  public static final int bg_home_task_urgent = 0x7f0800a5;

  public static final int bg_home_todo_task_count = 0x7f0800a6;

  public static final int bg_home_todo_task_filter_view = 0x7f0800a7;

  public static final int bg_home_user_name = 0x7f0800a8;

  public static final int bg_home_work_state = 0x7f0800a9;

  /**
   * A digit sorts before an underscore ('1' is 0x31, '_' is 0x5F). So bg_home_work_state1 takes
   * 0x7f0800aa, ahead of bg_home_work_state_work at 0x7f0800ab, even though both extend
   * bg_home_work_state at 0x7f0800a9.
   */
  public static final int bg_home_work_state1 = 0x7f0800aa;

  public static final int bg_home_work_state_work = 0x7f0800ab;

  public static final int bg_house_member_expired_flag = 0x7f0800ac;

  public static final int bg_idle_house_top = 0x7f0800ad;

  public static final int bg_item_free_delivery_status_nor = 0x7f0800ae;

  public static final int bg_loading_progress = 0x7f0800af;

  public static final int bg_look_checked2 = 0x7f0800b0;

  /**
   * Comparison is character by character, not by whole numbers. bg_look_checked_h22 (0x7f0800b1)
   * therefore precedes bg_look_checked_h4 (0x7f0800b2): the first differing character is '2'
   * against '4'. The larger-looking number comes first.
   */
  public static final int bg_look_checked_h22 = 0x7f0800b1;

  public static final int bg_look_checked_h4 = 0x7f0800b2;

  public static final int bg_look_checked_render1 = 0x7f0800b3;

  public static final int bg_main_tab = 0x7f0800b4;

  public static final int bg_menu_done_easy_photos = 0x7f0800b5;

  public static final int bg_my_card_btn_edit = 0x7f0800b6;

  public static final int bg_my_information_bulletin_new_message_tip_round20 = 0x7f0800b7;

  public static final int bg_order_pick_up_notify = 0x7f0800b8;

  public static final int bg_order_pick_up_notify_gray = 0x7f0800b9;

  public static final int bg_owe_fee_tab = 0x7f0800ba;

  public static final int bg_owner_certification_apply_detail = 0x7f0800bb;

  public static final int bg_owner_certification_apply_pass = 0x7f0800bc;

  public static final int bg_owner_certification_apply_reject = 0x7f0800bd;

  public static final int bg_person = 0x7f0800be;

  public static final int bg_pick_up_tips = 0x7f0800bf;

  public static final int bg_project_state_forbidden = 0x7f0800c0;

  public static final int bg_project_state_virtual = 0x7f0800c1;

  public static final int bg_project_state_withdrawal = 0x7f0800c2;

  public static final int bg_property_fee_share_item = 0x7f0800c3;

  public static final int bg_radius14_border_6b7dff = 0x7f0800c4;

  public static final int bg_radius14_border_ff827f = 0x7f0800c5;

  public static final int bg_radius16_solid_ffebeb = 0x7f0800c6;

  public static final int bg_radius_2_solid_black = 0x7f0800c7;

  public static final int bg_room_grab_status = 0x7f0800c8;

  public static final int bg_round_10_solid_33000000 = 0x7f0800c9;

  public static final int bg_round_10_solid_ff8382 = 0x7f0800ca;

  public static final int bg_round_red = 0x7f0800cb;

  public static final int bg_second_level_menu_easy_photos = 0x7f0800cc;

  public static final int bg_seek_bar_alpha_easy_photos = 0x7f0800cd;

  public static final int bg_select_false_easy_photos = 0x7f0800ce;

  public static final int bg_select_false_unable_easy_photos = 0x7f0800cf;

  public static final int bg_select_true_easy_photos = 0x7f0800d0;

  public static final int bg_selected_frame_easy_photos = 0x7f0800d1;

  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f0800d2;

  public static final int bg_selector_check_plan_project = 0x7f0800d3;

  public static final int bg_selector_property_fee_house_person = 0x7f0800d4;

  public static final int bg_service_search_cursor = 0x7f0800d5;

  public static final int bg_share_my_card = 0x7f0800d6;

  public static final int bg_share_my_card_corner_16 = 0x7f0800d7;

  public static final int bg_solid_169bd5_corner_16 = 0x7f0800d8;

  public static final int bg_solid_6b7eff_corner_12 = 0x7f0800d9;

  public static final int bg_solid_6b7eff_corner_15 = 0x7f0800da;

  public static final int bg_solid_6b7eff_corner_4 = 0x7f0800db;

  public static final int bg_solid_6d80ff_6_dot = 0x7f0800dc;

  public static final int bg_solid_6f80ff_corner_10 = 0x7f0800dd;

  public static final int bg_solid_6f80ff_corner_12 = 0x7f0800de;

  public static final int bg_solid_6f80ff_corner_16 = 0x7f0800df;

  public static final int bg_solid_6f80ff_corner_20 = 0x7f0800e0;

  /**
   * corner_4 lands after corner_20 (0x7f0800e0 then 0x7f0800e1) for the same per-character reason,
   * and corner_6 and corner_8 follow at 0x7f0800e2 and 0x7f0800e3. The numbers inside these names
   * carry no order of their own. Adding one to the value of a _corner_N entry gives the next name
   * in sorted order, not the one with the next N.
   */
  public static final int bg_solid_6f80ff_corner_4 = 0x7f0800e1;

  public static final int bg_solid_6f80ff_corner_6 = 0x7f0800e2;

  public static final int bg_solid_6f80ff_corner_8 = 0x7f0800e3;

  public static final int bg_solid_eaedff_stroke_6b7eff_corner_12 = 0x7f0800e4;

  public static final int bg_solid_f1f3ff_stroke_6b7eff_corner_12 = 0x7f0800e5;

  public static final int bg_solid_f1f3ff_stroke_6b7eff_corner_20 = 0x7f0800e6;

  public static final int bg_solid_f2_corner_8 = 0x7f0800e7;

  public static final int bg_solid_f3f4f6_corner_4 = 0x7f0800e8;

  public static final int bg_solid_f3f4ff_circle = 0x7f0800e9;

  public static final int bg_solid_f3f4ff_corner_4 = 0x7f0800ea;

  public static final int bg_solid_f5_corner_4 = 0x7f0800eb;

  public static final int bg_solid_f6f5f5_corner_3 = 0x7f0800ec;

  public static final int bg_solid_f7_corner_4_stroke_ddd = 0x7f0800ed;

  public static final int bg_solid_fba2a1_corner_4 = 0x7f0800ee;

  public static final int bg_solid_ff4f4d_corner_16 = 0x7f0800ef;

  public static final int bg_solid_ff4f4d_corner_4 = 0x7f0800f0;

  public static final int bg_solid_ff4f4d_corner_8 = 0x7f0800f1;

  public static final int bg_solid_ff827f_6_dot = 0x7f0800f2;

  public static final int bg_solid_ff8c89_corner_10 = 0x7f0800f3;

  public static final int bg_solid_white_16_dot = 0x7f0800f4;

  public static final int bg_solid_white_border_1a = 0x7f0800f5;

  public static final int bg_solid_white_border_6f80ff = 0x7f0800f6;

  public static final int bg_solid_white_border_97 = 0x7f0800f7;

  public static final int bg_solid_white_border_97_corner_6 = 0x7f0800f8;

  public static final int bg_solid_white_border_999_corner_6 = 0x7f0800f9;

  public static final int bg_solid_white_border_999_round_22 = 0x7f0800fa;

  public static final int bg_solid_white_border_d9363e_corner_15 = 0x7f0800fb;

  public static final int bg_solid_white_border_e5 = 0x7f0800fc;

  public static final int bg_solid_white_border_e6 = 0x7f0800fd;

  public static final int bg_solid_white_corner_4_stroke_ddd = 0x7f0800fe;

  /**
   * bg_solid_white_stock_333_corner_8 (0x7f0800ff) precedes bg_solid_white_stroke_e3e3e3_corner_4
   * (0x7f080100). The first difference is 'o' against 'r' in the fourth letter of stock/stroke.
   * This is also where the low part of the value crosses from 0x0ff to 0x100, with the single step
   * kept.
   */
  public static final int bg_solid_white_stock_333_corner_8 = 0x7f0800ff;

  public static final int bg_solid_white_stroke_e3e3e3_corner_4 = 0x7f080100;

  public static final int bg_start_line_flag = 0x7f080101;

  public static final int bg_tab_indicator_customer = 0x7f080102;

  public static final int bg_take_work_order_success = 0x7f080103;

  public static final int bg_task_detail_pic_del = 0x7f080104;

  public static final int bg_task_state = 0x7f080105;

  public static final int bg_text_sticker_editor_easy_photos = 0x7f080106;

  public static final int bg_toast = 0x7f080107;

  public static final int bg_top_radius_9_solid_white = 0x7f080108;

  public static final int bg_white_circle_16 = 0x7f080109;

  public static final int bg_white_radius12 = 0x7f08010a;

  public static final int bg_work_order_report_content = 0x7f08010b;

  /**
   * The btn_ run starts here and closes with btn_report_detail_copy at 0x7f080117, 0x117 - 0x10c +
   * 1 = 12 values. Its neighbour before it, bg_work_order_report_content, ends the bg_ run. 'g'
   * sorts before 't' in the second character, which splits the two runs cleanly.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08010c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08010e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08010f;

  public static final int btn_dialog_relation_house_confirm = 0x7f080110;

  public static final int btn_login_get_sms_code = 0x7f080111;

  public static final int btn_property_save = 0x7f080112;

  public static final int btn_radio_off_mtrl = 0x7f080113;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080114;

  public static final int btn_radio_on_mtrl = 0x7f080115;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080116;

  public static final int btn_report_detail_copy = 0x7f080117;

  public static final int camera_selector_live_statistic_date_type_choose = 0x7f080118;

  public static final int cameraview_focus_marker_fill = 0x7f080119;

  public static final int cameraview_focus_marker_outline = 0x7f08011a;

  public static final int card_dialog_tag_tv_nor = 0x7f08011b;

  public static final int card_dialog_tag_tv_selected = 0x7f08011c;

  public static final int color_check_task_filter = 0x7f08011d;

  /**
   * Start of the comm_ run, 0x7f08011e through comm_top_radius8_solid_white at 0x7f08016f, which
   * is 0x51 + 1 = 82 values. Within it, comm_bottom... precedes comm_conner... and comm_radius...
   * by the first letter after the shared prefix.
   */
  public static final int comm_bottom_radius4_solid_f3f9ff = 0x7f08011e;

  public static final int comm_bottom_radius8_solid_f2 = 0x7f08011f;

  public static final int comm_bottom_radius8_solid_fff9f9 = 0x7f080120;

  public static final int comm_bottom_radius8_solid_white = 0x7f080121;

  public static final int comm_conner_20_solid_half_white = 0x7f080122;

  public static final int comm_radius10_solid_bbb = 0x7f080123;

  public static final int comm_radius10_solid_f2 = 0x7f080124;

  public static final int comm_radius10_solid_f2_stroke_ddd = 0x7f080125;

  public static final int comm_radius10_solid_f7 = 0x7f080126;

  public static final int comm_radius10_solid_f9_stroke_eee = 0x7f080127;

  public static final int comm_radius10_solid_ff827f = 0x7f080128;

  public static final int comm_radius10_solid_ff8b8c = 0x7f080129;

  public static final int comm_radius10_solid_white = 0x7f08012a;

  public static final int comm_radius10_solid_white_stroke_666 = 0x7f08012b;

  public static final int comm_radius11_solid_ccc = 0x7f08012c;

  public static final int comm_radius12_solid_e4ebf5 = 0x7f08012d;

  public static final int comm_radius12_solid_f2 = 0x7f08012e;

  public static final int comm_radius12_solid_f9 = 0x7f08012f;

  public static final int comm_radius12_solid_white = 0x7f080130;

  public static final int comm_radius15_solid_f2 = 0x7f080131;

  public static final int comm_radius15_solid_f7 = 0x7f080132;

  public static final int comm_radius15_solid_f8 = 0x7f080133;

  public static final int comm_radius15_solid_white_stroke_59 = 0x7f080134;

  public static final int comm_radius15_solid_white_stroke_ddd = 0x7f080135;

  public static final int comm_radius15_stroke_97b6db = 0x7f080136;

  public static final int comm_radius15_stroke_black = 0x7f080137;

  public static final int comm_radius16_solid_white = 0x7f080138;

  public static final int comm_radius18_solid_f3f4ff = 0x7f080139;

  public static final int comm_radius20_solid_ddd = 0x7f08013a;

  public static final int comm_radius20_solid_f2_border_ddd = 0x7f08013b;

  public static final int comm_radius20_solid_f9_border_eee = 0x7f08013c;

  public static final int comm_radius20_solid_white = 0x7f08013d;

  public static final int comm_radius20_solid_white_stock_black = 0x7f08013e;

  public static final int comm_radius20_stroke_6f80ff = 0x7f08013f;

  public static final int comm_radius24_solid_white = 0x7f080140;

  /**
   * comm_radius2_solid_6a7dff (0x7f080141) comes right after comm_radius24_solid_white
   * (0x7f080140), not before comm_radius10. After "comm_radius2", the digit '4' sorts before the
   * underscore. So every comm_radius2N name precedes every comm_radius2_ name.
   */
  public static final int comm_radius2_solid_6a7dff = 0x7f080141;

  public static final int comm_radius2_solid_6d80ff = 0x7f080142;

  public static final int comm_radius2_solid_white = 0x7f080143;

  public static final int comm_radius4_solid_697dff = 0x7f080144;

  public static final int comm_radius4_solid_bbb = 0x7f080145;

  public static final int comm_radius4_solid_e3 = 0x7f080146;

  public static final int comm_radius4_solid_eee = 0x7f080147;

  public static final int comm_radius4_solid_f3f4ff = 0x7f080148;

  public static final int comm_radius4_solid_f3f9ff = 0x7f080149;

  public static final int comm_radius4_solid_f5 = 0x7f08014a;

  public static final int comm_radius4_solid_f7 = 0x7f08014b;

  public static final int comm_radius4_solid_f8 = 0x7f08014c;

  public static final int comm_radius4_solid_f9 = 0x7f08014d;

  public static final int comm_radius4_solid_f9_stroke_e8 = 0x7f08014e;

  public static final int comm_radius4_solid_ff9998 = 0x7f08014f;

  public static final int comm_radius4_solid_white = 0x7f080150;

  public static final int comm_radius4_solid_white_stroke_697dff = 0x7f080151;

  public static final int comm_radius4_solid_white_stroke_ddd = 0x7f080152;

  public static final int comm_radius4_stroke_e5 = 0x7f080153;

  public static final int comm_radius5_solid_f7f9fa = 0x7f080154;

  public static final int comm_radius6_solid_5_black = 0x7f080155;

  public static final int comm_radius6_solid_ed_stroke_fa = 0x7f080156;

  public static final int comm_radius6_solid_f4f9ff = 0x7f080157;

  public static final int comm_radius6_solid_f5a350 = 0x7f080158;

  public static final int comm_radius6_solid_f6 = 0x7f080159;

  public static final int comm_radius6_solid_white = 0x7f08015a;

  public static final int comm_radius8_solid_f1f8ff = 0x7f08015b;

  public static final int comm_radius8_solid_f2 = 0x7f08015c;

  public static final int comm_radius8_solid_f7 = 0x7f08015d;

  public static final int comm_radius8_solid_white = 0x7f08015e;

  /**
   * comm_radius_12_solid_6a7dff follows comm_radius8_solid_white (0x7f08015e) at 0x7f08015f. An
   * underscore after "radius" sorts after every digit. So all the comm_radius_ names form their
   * own sub-run behind the digit-suffixed ones, separated from their apparent numeric neighbours.
   */
  public static final int comm_radius_12_solid_6a7dff = 0x7f08015f;

  public static final int comm_radius_14_solid_6a7dff = 0x7f080160;

  public static final int comm_radius_20_solid_6a7dff = 0x7f080161;

  public static final int comm_radius_20_solid_6f80ff = 0x7f080162;

  public static final int comm_radius_20_solid_eee = 0x7f080163;

  public static final int comm_radius_20_solid_ffd1cd = 0x7f080164;

  public static final int comm_solid_7699ce_corner_12 = 0x7f080165;

  public static final int comm_solid_7699ce_corner_4 = 0x7f080166;

  public static final int comm_top_radius10_solid_f2 = 0x7f080167;

  public static final int comm_top_radius10_solid_ffd1cd = 0x7f080168;

  public static final int comm_top_radius10_solid_white = 0x7f080169;

  public static final int comm_top_radius15_solid_white = 0x7f08016a;

  public static final int comm_top_radius20_solid_white = 0x7f08016b;

  public static final int comm_top_radius4_solid_e9f3fd = 0x7f08016c;

  public static final int comm_top_radius8_solid_f2 = 0x7f08016d;

  public static final int comm_top_radius8_solid_fff9f9 = 0x7f08016e;

  public static final int comm_top_radius8_solid_white = 0x7f08016f;

  /**
   * commission_detail_definite_rtl_bg takes 0x7f080170, right after the last comm_ name. "commi"
   * sorts after "comm_" because 'i' (0x69) is above '_' (0x5F). Matching the prefix "comm_" with
   * its underscore selects exactly the 82 entries above and none of these.
   */
  public static final int commission_detail_definite_rtl_bg = 0x7f080170;

  public static final int commission_detail_fee_rtl_bg = 0x7f080171;

  public static final int communication_dialog_addtag_tv_selector = 0x7f080172;

  public static final int contact_house_member_state_jtcy = 0x7f080173;

  public static final int contact_house_member_state_other = 0x7f080174;

  public static final int contact_house_member_state_yz = 0x7f080175;

  public static final int core_lib_comm_placeholder_img = 0x7f080176;

  public static final int core_ui_bg_work_order_remain_hour = 0x7f080177;

  public static final int default_scroll_handle_bottom = 0x7f080178;

  public static final int default_scroll_handle_left = 0x7f080179;

  public static final int default_scroll_handle_right = 0x7f08017a;

  public static final int default_scroll_handle_top = 0x7f08017b;

  public static final int design_fab_background = 0x7f08017c;

  public static final int design_ic_visibility = 0x7f08017d;

  public static final int design_ic_visibility_off = 0x7f08017e;

  public static final int design_password_eye = 0x7f08017f;

  public static final int design_snackbar_background = 0x7f080180;

  public static final int divide_line = 0x7f080181;

  public static final int divide_owe_fee_tab = 0x7f080182;

  public static final int divide_space_10 = 0x7f080183;

  public static final int dot_choose_house_solid = 0x7f080184;

  public static final int dot_choose_house_stroke = 0x7f080185;

  public static final int dot_logistics_nor = 0x7f080186;

  public static final int dot_logistics_selected = 0x7f080187;

  /**
   * Named empty, yet it is an ordinary entry like its neighbours, with value 0x7f080188. No field
   * holds 0, since the smallest is 0x7f080007. An int still at its default of 0 never compares
   * equal to any constant here.
   */
  public static final int empty = 0x7f080188;

  public static final int filled = 0x7f080189;

  public static final int filter_dialog_confirm_tv_bg = 0x7f08018a;

  public static final int filter_dialog_reset_tv_bg = 0x7f08018b;

  public static final int filter_dialog_reset_tv_bg_corner_4 = 0x7f08018c;

  public static final int filter_dialog_tag_tv_nor = 0x7f08018d;

  public static final int filter_dialog_tag_tv_selected = 0x7f08018e;

  public static final int filter_dialog_tag_tv_selector = 0x7f08018f;

  public static final int filter_dialog_tag_tv_selector_corner_17 = 0x7f080190;

  public static final int filter_dialog_tag_tv_selector_corner_4 = 0x7f080191;

  public static final int focus_failed = 0x7f080192;

  public static final int focus_focused = 0x7f080193;

  public static final int focus_focusing = 0x7f080194;

  public static final int gray_circle_bg = 0x7f080195;

  public static final int gray_square_circle_bg_white_stroke = 0x7f080196;

  public static final int home_listitem_decribe_tv_bg = 0x7f080197;

  public static final int home_listitem_type_level_iv = 0x7f080198;

  public static final int home_todo_task_type_count = 0x7f080199;

  public static final int home_view_notification_badge = 0x7f08019a;

  public static final int house_member_state_bg = 0x7f08019b;

  public static final int housesource_tag_tv_nor = 0x7f08019c;

  public static final int housesource_tag_tv_selected = 0x7f08019d;

  public static final int housesource_tag_tv_selector = 0x7f08019e;

  /**
   * Start of the ic_ run, ending at 0x7f0801d7, which is 0x1d7 - 0x19f + 1 = 57 values.
   * icon_download_new follows it at 0x7f0801d8. After the shared "ic", '_' sorts before 'o', so
   * names that begin with "icon" never fall among the ic_ names.
   */
  public static final int ic_action_close = 0x7f08019f;

  public static final int ic_album_item_choose_easy_photos = 0x7f0801a0;

  public static final int ic_album_items_name_easy_photos = 0x7f0801a1;

  public static final int ic_arrow = 0x7f0801a2;

  public static final int ic_arrow_back_easy_photos = 0x7f0801a3;

  public static final int ic_arrow_down_easy_photos = 0x7f0801a4;

  public static final int ic_arrow_up_easy_photos = 0x7f0801a5;

  public static final int ic_baseline_arrow_drop_down_24 = 0x7f0801a6;

  public static final int ic_baseline_arrow_drop_up_24 = 0x7f0801a7;

  public static final int ic_baseline_flash_off_24 = 0x7f0801a8;

  public static final int ic_baseline_flash_on_24 = 0x7f0801a9;

  public static final int ic_baseline_photo_library_24 = 0x7f0801aa;

  public static final int ic_black_easy_photos = 0x7f0801ab;

  public static final int ic_blue_easy_photos = 0x7f0801ac;

  public static final int ic_camera = 0x7f0801ad;

  public static final int ic_camera_easy_photos = 0x7f0801ae;

  public static final int ic_check_white_24dp = 0x7f0801af;

  public static final int ic_clear_easy_photos = 0x7f0801b0;

  public static final int ic_clear_white_24dp = 0x7f0801b1;

  public static final int ic_clock_black_24dp = 0x7f0801b2;

  public static final int ic_cyan_easy_photos = 0x7f0801b3;

  /**
   * Callers reach this entry only through this exact identifier, at 0x7f0801b4. Renaming it means
   * changing every reference compiled against it. Java has no alias between two spellings of a
   * field.
   */
  public static final int ic_delete_easyy_photos = 0x7f0801b4;

  public static final int ic_edit_easy_photos = 0x7f0801b5;

  public static final int ic_error_outline_white_24dp = 0x7f0801b6;

  public static final int ic_flash_auto = 0x7f0801b7;

  public static final int ic_flash_off = 0x7f0801b8;

  public static final int ic_flash_on = 0x7f0801b9;

  public static final int ic_gray_easy_photos = 0x7f0801ba;

  public static final int ic_green_easy_photos = 0x7f0801bb;

  public static final int ic_info_outline_white_24dp = 0x7f0801bc;

  public static final int ic_keyboard_black_24dp = 0x7f0801bd;

  public static final int ic_launcher_background = 0x7f0801be;

  public static final int ic_launcher_foreground = 0x7f0801bf;

  public static final int ic_m3_chip_check = 0x7f0801c0;

  public static final int ic_m3_chip_checked_circle = 0x7f0801c1;

  public static final int ic_m3_chip_close = 0x7f0801c2;

  public static final int ic_mtrl_checked_circle = 0x7f0801c3;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801c4;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801c5;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801c6;

  public static final int ic_notifications_easy_photos = 0x7f0801c7;

  public static final int ic_orange_easy_photos = 0x7f0801c8;

  public static final int ic_photo = 0x7f0801c9;

  public static final int ic_play_easy_photos = 0x7f0801ca;

  public static final int ic_purple_easy_photos = 0x7f0801cb;

  public static final int ic_puzzle_corner_easy_photos = 0x7f0801cc;

  public static final int ic_puzzle_flip_easy_photos = 0x7f0801cd;

  public static final int ic_puzzle_mirror_easy_photos = 0x7f0801ce;

  public static final int ic_puzzle_padding_easy_photos = 0x7f0801cf;

  public static final int ic_puzzle_replace_easy_photos = 0x7f0801d0;

  public static final int ic_puzzle_rotate_easy_photos = 0x7f0801d1;

  public static final int ic_red_easy_photos = 0x7f0801d2;

  public static final int ic_selector_easy_photos = 0x7f0801d3;

  public static final int ic_selector_true_easy_photos = 0x7f0801d4;

  public static final int ic_settings_easy_photos = 0x7f0801d5;

  public static final int ic_white_easy_photos = 0x7f0801d6;

  public static final int ic_yelow_easy_photos = 0x7f0801d7;

  public static final int icon_download_new = 0x7f0801d8;

  public static final int image_bg_bottom = 0x7f0801d9;

  public static final int image_bg_top = 0x7f0801da;

  public static final int image_btn_cancel = 0x7f0801db;

  public static final int image_btn_clip = 0x7f0801dc;

  public static final int image_btn_doodle = 0x7f0801dd;

  public static final int image_btn_mosaic = 0x7f0801de;

  public static final int image_btn_ok = 0x7f0801df;

  public static final int image_btn_rotate = 0x7f0801e0;

  public static final int image_btn_text = 0x7f0801e1;

  public static final int image_btn_undo = 0x7f0801e2;

  public static final int line_bottom_sheet_top = 0x7f0801e3;

  public static final int line_dotted = 0x7f0801e4;

  public static final int line_horizontal_bar = 0x7f0801e5;

  public static final int line_linearlayout_divide = 0x7f0801e6;

  public static final int load_failed = 0x7f0801e7;

  public static final int login_btn_bg = 0x7f0801e8;

  public static final int login_btn_normal = 0x7f0801e9;

  public static final int login_btn_press = 0x7f0801ea;

  public static final int login_btn_unable = 0x7f0801eb;

  public static final int login_input_et_bg = 0x7f0801ec;

  public static final int login_smscode_tv_bg = 0x7f0801ed;

  /**
   * m3_appbar_background (0x7f0801ee) precedes material_cursor_drawable (0x7f0801f6). The digit
   * '3' sorts before the letter 'a' after the shared 'm', so all eight m3_ names come before every
   * name that continues with a letter.
   */
  public static final int m3_appbar_background = 0x7f0801ee;

  public static final int m3_popupmenu_background_overlay = 0x7f0801ef;

  public static final int m3_radiobutton_ripple = 0x7f0801f0;

  public static final int m3_selection_control_ripple = 0x7f0801f1;

  public static final int m3_tabs_background = 0x7f0801f2;

  public static final int m3_tabs_line_indicator = 0x7f0801f3;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0801f4;

  public static final int m3_tabs_transparent_background = 0x7f0801f5;

  public static final int material_cursor_drawable = 0x7f0801f6;

  public static final int material_ic_calendar_black_24dp = 0x7f0801f7;

  public static final int material_ic_clear_black_24dp = 0x7f0801f8;

  public static final int material_ic_edit_black_24dp = 0x7f0801f9;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801fa;

  /**
   * A midpoint check of the one-step rule: position 500 gives 0x7f080007 + 0x1f4 = 0x7f0801fb, the
   * value of material_ic_keyboard_arrow_next_black_24dp. Every value stays below 0x80000000, so it
   * is a positive int. Comparing two of these as int or as long gives the same order.
   */
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801fb;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801fc;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801fd;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801fe;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ff;

  public static final int mine_flowlayout_notag_bg = 0x7f080200;

  public static final int mine_flowlayout_tag_bg = 0x7f080201;

  public static final int mine_ratingbar_bg = 0x7f080202;

  public static final int mobcommon_authorize_bottom_left_round_btn = 0x7f080203;

  public static final int mobcommon_authorize_bottom_right_round_btn = 0x7f080204;

  public static final int mobcommon_authorize_dialog_bg = 0x7f080205;

  public static final int mtrl_dialog_background = 0x7f080206;

  public static final int mtrl_dropdown_arrow = 0x7f080207;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080208;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080209;

  public static final int mtrl_ic_cancel = 0x7f08020a;

  public static final int mtrl_ic_error = 0x7f08020b;

  public static final int mtrl_navigation_bar_item_background = 0x7f08020c;

  public static final int mtrl_popupmenu_background = 0x7f08020d;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08020e;

  public static final int mtrl_tabs_default_indicator = 0x7f08020f;

  public static final int mycustomer_listitem_tag_tv = 0x7f080210;

  /**
   * n_bg_checked_default (0x7f080211) sorts after mycustomer_listitem_tag_tv and before
   * navigation_communication_menu_selector. After the shared 'n', '_' (0x5F) is below 'a' (0x61),
   * so all six n_ names come ahead of the navigation_ names.
   */
  public static final int n_bg_checked_default = 0x7f080211;

  public static final int n_bg_checked_today = 0x7f080212;

  public static final int n_point_checked_default = 0x7f080213;

  public static final int n_point_checked_today = 0x7f080214;

  public static final int n_point_unchecked_default = 0x7f080215;

  public static final int n_point_unchecked_today = 0x7f080216;

  public static final int navigation_communication_menu_selector = 0x7f080217;

  public static final int navigation_empty_icon = 0x7f080218;

  public static final int navigation_home_menu_selector = 0x7f080219;

  public static final int navigation_me_menu_selector = 0x7f08021a;

  public static final int navigation_service_menu_selector = 0x7f08021b;

  public static final int notification_action_background = 0x7f08021c;

  public static final int notification_bg = 0x7f08021d;

  public static final int notification_bg_low = 0x7f08021e;

  public static final int notification_bg_low_normal = 0x7f08021f;

  public static final int notification_bg_low_pressed = 0x7f080220;

  public static final int notification_bg_normal = 0x7f080221;

  public static final int notification_bg_normal_pressed = 0x7f080222;

  public static final int notification_icon_background = 0x7f080223;

  public static final int notification_listitem_read_level_iv = 0x7f080224;

  public static final int notification_template_icon_bg = 0x7f080225;

  public static final int notification_template_icon_low_bg = 0x7f080226;

  public static final int notification_tile_bg = 0x7f080227;

  public static final int notification_unread_view_dot = 0x7f080228;

  public static final int notification_unread_view_dot_red = 0x7f080229;

  public static final int notify_panel_notification_icon_bg = 0x7f08022a;

  public static final int one_key_login_page_background_color = 0x7f08022b;

  public static final int order_listitem_state_tv_bg = 0x7f08022c;

  public static final int order_listitem_tv_dfh = 0x7f08022d;

  public static final int order_listitem_tv_dzt = 0x7f08022e;

  public static final int order_listitem_tv_tkcg = 0x7f08022f;

  public static final int order_listitem_tv_tkz = 0x7f080230;

  public static final int order_listitem_tv_yfh = 0x7f080231;

  public static final int order_listitem_tv_ywc = 0x7f080232;

  public static final int permissionx_default_dialog_bg = 0x7f080233;

  public static final int permissionx_ic_alert = 0x7f080234;

  public static final int permissionx_ic_install = 0x7f080235;

  public static final int permissionx_ic_location = 0x7f080236;

  public static final int permissionx_ic_setting = 0x7f080237;

  public static final int permissionx_ic_storage = 0x7f080238;

  public static final int pickerview_date_line = 0x7f080239;

  public static final int pickerview_date_line_nor = 0x7f08023a;

  public static final int picture_ic_camera = 0x7f08023b;

  public static final int picture_ic_flash_auto = 0x7f08023c;

  public static final int picture_ic_flash_off = 0x7f08023d;

  public static final int picture_ic_flash_on = 0x7f08023e;

  public static final int progress_bar_easy_photos = 0x7f08023f;

  /**
   * The ps_ run starts here and ends with ps_view_press at 0x7f08027d. That is 0x27d - 0x240 + 1 =
   * 62 values. Inside it, ps_ic_... names sit together because they share "ps_ic_", and
   * ps_ic_audio precedes ps_ic_audio_placeholder by the prefix rule.
   */
  public static final int ps_album_bg = 0x7f080240;

  public static final int ps_anim_progress = 0x7f080241;

  public static final int ps_audio_placeholder = 0x7f080242;

  public static final int ps_btn_left_bottom_selector = 0x7f080243;

  public static final int ps_btn_left_normal = 0x7f080244;

  public static final int ps_btn_left_select = 0x7f080245;

  public static final int ps_btn_right_bottom_selector = 0x7f080246;

  public static final int ps_btn_right_normal = 0x7f080247;

  public static final int ps_btn_right_select = 0x7f080248;

  public static final int ps_btn_selector = 0x7f080249;

  public static final int ps_cancel_default_bg = 0x7f08024a;

  public static final int ps_checkbox_selector = 0x7f08024b;

  public static final int ps_default_num_oval_normal = 0x7f08024c;

  public static final int ps_default_num_oval_selected = 0x7f08024d;

  public static final int ps_default_num_selector = 0x7f08024e;

  public static final int ps_dialog_loading_bg = 0x7f08024f;

  public static final int ps_dialog_shadow = 0x7f080250;

  public static final int ps_gif_tag = 0x7f080251;

  public static final int ps_ic_audio = 0x7f080252;

  public static final int ps_ic_audio_placeholder = 0x7f080253;

  public static final int ps_ic_audio_play = 0x7f080254;

  public static final int ps_ic_audio_play_cover = 0x7f080255;

  public static final int ps_ic_audio_stop = 0x7f080256;

  public static final int ps_ic_back = 0x7f080257;

  public static final int ps_ic_black_back = 0x7f080258;

  public static final int ps_ic_camera = 0x7f080259;

  public static final int ps_ic_default_arrow = 0x7f08025a;

  public static final int ps_ic_delete = 0x7f08025b;

  public static final int ps_ic_editor = 0x7f08025c;

  public static final int ps_ic_fast_play = 0x7f08025d;

  public static final int ps_ic_grey_arrow = 0x7f08025e;

  public static final int ps_ic_no_data = 0x7f08025f;

  public static final int ps_ic_normal = 0x7f080260;

  public static final int ps_ic_normal_back = 0x7f080261;

  public static final int ps_ic_placeholder = 0x7f080262;

  public static final int ps_ic_preview_selected = 0x7f080263;

  public static final int ps_ic_progress = 0x7f080264;

  public static final int ps_ic_seek_bar_thumb = 0x7f080265;

  public static final int ps_ic_selected = 0x7f080266;

  public static final int ps_ic_shadow_bg = 0x7f080267;

  public static final int ps_ic_slow_audio = 0x7f080268;

  public static final int ps_ic_trans_1px = 0x7f080269;

  public static final int ps_ic_video = 0x7f08026a;

  public static final int ps_ic_video_play = 0x7f08026b;

  public static final int ps_image_placeholder = 0x7f08026c;

  public static final int ps_item_select_bg = 0x7f08026d;

  public static final int ps_layer_progress = 0x7f08026e;

  public static final int ps_num_oval = 0x7f08026f;

  public static final int ps_orange_oval = 0x7f080270;

  public static final int ps_original_checkbox = 0x7f080271;

  public static final int ps_original_wechat_normal = 0x7f080272;

  public static final int ps_original_wechat_selected = 0x7f080273;

  public static final int ps_preview_checkbox_selector = 0x7f080274;

  public static final int ps_preview_gallery_bg = 0x7f080275;

  public static final int ps_preview_gallery_frame = 0x7f080276;

  public static final int ps_seek_bar_thumb_normal = 0x7f080277;

  public static final int ps_seek_bar_thumb_pressed = 0x7f080278;

  public static final int ps_select_complete_bg = 0x7f080279;

  public static final int ps_select_complete_normal_bg = 0x7f08027a;

  public static final int ps_transparent_space = 0x7f08027b;

  public static final int ps_view_normal = 0x7f08027c;

  public static final int ps_view_press = 0x7f08027d;

  /**
   * The quality_ names run from 0x7f08027e to 0x7f08028e, seventeen values. quality_internal_...
   * lies between quality_bg_... and quality_selector_... because 'i' falls between 'b' and 's'.
   * The two selector_check_filter entries are therefore eight places apart: 0x7f08028b and
   * 0x7f08028d, plus the one between.
   */
  public static final int quality_bg_add_area = 0x7f08027e;

  public static final int quality_bg_patrol = 0x7f08027f;

  public static final int quality_bg_quality_correct_task_count = 0x7f080280;

  public static final int quality_bg_quality_task_correct_user_info = 0x7f080281;

  public static final int quality_bg_quality_task_line_group_arrow = 0x7f080282;

  public static final int quality_bg_quality_task_line_group_top = 0x7f080283;

  public static final int quality_bg_submit = 0x7f080284;

  public static final int quality_internal_bg_task_detail_check_item_dot = 0x7f080285;

  public static final int quality_internal_bg_task_detail_flow_view = 0x7f080286;

  public static final int quality_internal_bg_task_detail_sub_title = 0x7f080287;

  public static final int quality_internal_bg_task_require_item = 0x7f080288;

  public static final int quality_internal_bg_task_status = 0x7f080289;

  public static final int quality_internal_form_change_apply_add_community = 0x7f08028a;

  public static final int quality_internal_selector_check_filter = 0x7f08028b;

  public static final int quality_internal_selector_quality_task_operator_yes = 0x7f08028c;

  public static final int quality_selector_check_filter = 0x7f08028d;

  public static final int quality_selector_quality_task_operator_yes = 0x7f08028e;

  public static final int rect_gray_border2 = 0x7f08028f;

  public static final int rental_filter_confirm_tv_bg = 0x7f080290;

  public static final int rental_picture_num_tv_bg = 0x7f080291;

  public static final int rental_track_list_item_status_td = 0x7f080292;

  public static final int rental_track_list_item_status_wsh = 0x7f080293;

  public static final int rental_track_list_item_status_ysh = 0x7f080294;

  public static final int rental_track_list_item_status_ytb = 0x7f080295;

  public static final int report_list_item_view_dot = 0x7f080296;

  public static final int report_list_item_view_dot_gray = 0x7f080297;

  public static final int report_listitem_bs_level_iv = 0x7f080298;

  public static final int report_listitem_bx_level_iv = 0x7f080299;

  public static final int report_listitem_state_clz = 0x7f08029a;

  public static final int report_listitem_state_level = 0x7f08029b;

  public static final int report_listitem_ts_level_iv = 0x7f08029c;

  /**
   * Twenty fields sharing one prefix span 0x7f08029d through 0x7f0802b0, since 0x2b0 - 0x29d =
   * 0x13 = 19. Counting from the base, the first sits at position 0x296 = 662.
   */
  public static final int scankit_appbar_pressed_selected = 0x7f08029d;

  public static final int scankit_appbar_pressed_shape = 0x7f08029e;

  public static final int scankit_back = 0x7f08029f;

  public static final int scankit_dialog_bg = 0x7f0802a0;

  public static final int scankit_divider_h = 0x7f0802a1;

  public static final int scankit_flash_selected_selector2 = 0x7f0802a2;

  public static final int scankit_flash_selector = 0x7f0802a3;

  public static final int scankit_flashlight_layer_off = 0x7f0802a4;

  public static final int scankit_flashlight_layer_on = 0x7f0802a5;

  public static final int scankit_flashlight_off = 0x7f0802a6;

  public static final int scankit_flashlight_on = 0x7f0802a7;

  public static final int scankit_hivision_light = 0x7f0802a8;

  public static final int scankit_ic_back = 0x7f0802a9;

  public static final int scankit_ic_back_mirroring = 0x7f0802aa;

  public static final int scankit_ic_light_off = 0x7f0802ab;

  public static final int scankit_ic_light_on = 0x7f0802ac;

  public static final int scankit_ic_photo = 0x7f0802ad;

  public static final int scankit_photo = 0x7f0802ae;

  public static final int scankit_scan_light = 0x7f0802af;

  public static final int scankit_scan_tail = 0x7f0802b0;

  /**
   * The selector_ run covers 0x7f0802b1 through 0x7f0802c8, 0x17 + 1 = 24 values. Its first entry
   * sits at position 0x2b1 - 0x07 = 0x2aa = 682. selector_comm_submit precedes
   * selector_comm_submit_corner_8 by the prefix rule.
   */
  public static final int selector_bg_item_free_delivery_status = 0x7f0802b1;

  public static final int selector_business_opportunity_member_select_state = 0x7f0802b2;

  public static final int selector_check_filter = 0x7f0802b3;

  public static final int selector_choose_work_order_project_type1 = 0x7f0802b4;

  public static final int selector_choose_work_order_project_type2 = 0x7f0802b5;

  public static final int selector_comm_submit = 0x7f0802b6;

  public static final int selector_comm_submit_corner_8 = 0x7f0802b7;

  public static final int selector_has_authenticaiton_community = 0x7f0802b8;

  public static final int selector_home_todo_task_type = 0x7f0802b9;

  public static final int selector_house_bill_choose_duration = 0x7f0802ba;

  public static final int selector_idle_task_state = 0x7f0802bb;

  public static final int selector_live_statistic_date_type_choose = 0x7f0802bc;

  public static final int selector_logistics_dot = 0x7f0802bd;

  public static final int selector_pickerview_btn = 0x7f0802be;

  public static final int selector_pickerview_date_bg = 0x7f0802bf;

  public static final int selector_pickerview_date_textcolor = 0x7f0802c0;

  public static final int selector_property_fee_item_choose = 0x7f0802c1;

  public static final int selector_property_fee_multi_call_choose_flag = 0x7f0802c2;

  public static final int selector_property_fee_multi_call_house_member_choose = 0x7f0802c3;

  public static final int selector_property_invoice_type = 0x7f0802c4;

  public static final int selector_task_track_item_view_dot = 0x7f0802c5;

  public static final int selector_todo_task_date = 0x7f0802c6;

  public static final int selector_todo_task_status = 0x7f0802c7;

  public static final int selector_work_order_bottom_operator = 0x7f0802c8;

  public static final int service_fragment_tablayout_bg = 0x7f0802c9;

  public static final int shape_indicator_bg = 0x7f0802ca;

  public static final int sidebar_dialog_tv_bg = 0x7f0802cb;

  public static final int splash_bg = 0x7f0802cc;

  /**
   * Start of the ssdk_ run, which ends with ssdk_weibo_empty_failed at 0x7f080325. That gives
   * 0x325 - 0x2cd + 1 = 0x59 = 89 consecutive values. The ssdk_oks_classic_ names inside it are
   * sorted by what follows that shared prefix.
   */
  public static final int ssdk_auth_title_back = 0x7f0802cd;

  public static final int ssdk_back_arr = 0x7f0802ce;

  public static final int ssdk_checkboxed = 0x7f0802cf;

  public static final int ssdk_country_back_arrow = 0x7f0802d0;

  public static final int ssdk_country_cl_divider = 0x7f0802d1;

  public static final int ssdk_country_clear_search = 0x7f0802d2;

  public static final int ssdk_country_search_icon = 0x7f0802d3;

  public static final int ssdk_country_sharesdk_icon = 0x7f0802d4;

  public static final int ssdk_exception_icon = 0x7f0802d5;

  public static final int ssdk_identify_icon = 0x7f0802d6;

  public static final int ssdk_input_bg_focus = 0x7f0802d7;

  public static final int ssdk_left_back = 0x7f0802d8;

  public static final int ssdk_load_dot_white = 0x7f0802d9;

  public static final int ssdk_loading = 0x7f0802da;

  public static final int ssdk_logo = 0x7f0802db;

  public static final int ssdk_mobile_logo = 0x7f0802dc;

  public static final int ssdk_oks_classic_accountkit = 0x7f0802dd;

  public static final int ssdk_oks_classic_alipay = 0x7f0802de;

  public static final int ssdk_oks_classic_alipaymoments = 0x7f0802df;

  public static final int ssdk_oks_classic_bluetooth = 0x7f0802e0;

  public static final int ssdk_oks_classic_check_checked = 0x7f0802e1;

  public static final int ssdk_oks_classic_check_default = 0x7f0802e2;

  public static final int ssdk_oks_classic_cmcc = 0x7f0802e3;

  public static final int ssdk_oks_classic_dingding = 0x7f0802e4;

  public static final int ssdk_oks_classic_douban = 0x7f0802e5;

  public static final int ssdk_oks_classic_douyin = 0x7f0802e6;

  public static final int ssdk_oks_classic_dropbox = 0x7f0802e7;

  public static final int ssdk_oks_classic_email = 0x7f0802e8;

  public static final int ssdk_oks_classic_evernote = 0x7f0802e9;

  public static final int ssdk_oks_classic_facebook = 0x7f0802ea;

  public static final int ssdk_oks_classic_facebookmessenger = 0x7f0802eb;

  public static final int ssdk_oks_classic_flickr = 0x7f0802ec;

  public static final int ssdk_oks_classic_foursquare = 0x7f0802ed;

  public static final int ssdk_oks_classic_googleplus = 0x7f0802ee;

  public static final int ssdk_oks_classic_honoraccount = 0x7f0802ef;

  public static final int ssdk_oks_classic_hwaccount = 0x7f0802f0;

  public static final int ssdk_oks_classic_instagram = 0x7f0802f1;

  public static final int ssdk_oks_classic_instapaper = 0x7f0802f2;

  public static final int ssdk_oks_classic_kaixin = 0x7f0802f3;

  public static final int ssdk_oks_classic_kakaostory = 0x7f0802f4;

  public static final int ssdk_oks_classic_kakaotalk = 0x7f0802f5;

  public static final int ssdk_oks_classic_kuaishou = 0x7f0802f6;

  public static final int ssdk_oks_classic_laiwang = 0x7f0802f7;

  public static final int ssdk_oks_classic_laiwangmoments = 0x7f0802f8;

  public static final int ssdk_oks_classic_lark = 0x7f0802f9;

  public static final int ssdk_oks_classic_line = 0x7f0802fa;

  public static final int ssdk_oks_classic_linkedin = 0x7f0802fb;

  public static final int ssdk_oks_classic_littleredbook = 0x7f0802fc;

  public static final int ssdk_oks_classic_meipai = 0x7f0802fd;

  public static final int ssdk_oks_classic_mingdao = 0x7f0802fe;

  public static final int ssdk_oks_classic_oasis = 0x7f0802ff;

  public static final int ssdk_oks_classic_pinterest = 0x7f080300;

  public static final int ssdk_oks_classic_platform_cell_back = 0x7f080301;

  /**
   * ssdk_oks_classic_platform_cell_back (0x7f080301) sorts before
   * ssdk_oks_classic_platfrom_cell_back_nor (0x7f080302). The names first differ at "platfo"
   * against "platfr", and 'o' precedes 'r'. The names stand as spelled, and a caller must use
   * whichever spelling it means.
   */
  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f080302;

  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f080303;

  public static final int ssdk_oks_classic_pocket = 0x7f080304;

  public static final int ssdk_oks_classic_progressbar = 0x7f080305;

  public static final int ssdk_oks_classic_qq = 0x7f080306;

  public static final int ssdk_oks_classic_qzone = 0x7f080307;

  public static final int ssdk_oks_classic_reddit = 0x7f080308;

  public static final int ssdk_oks_classic_renren = 0x7f080309;

  public static final int ssdk_oks_classic_shortmessage = 0x7f08030a;

  public static final int ssdk_oks_classic_sinaweibo = 0x7f08030b;

  public static final int ssdk_oks_classic_snapchat = 0x7f08030c;

  public static final int ssdk_oks_classic_taptap = 0x7f08030d;

  public static final int ssdk_oks_classic_telecom = 0x7f08030e;

  public static final int ssdk_oks_classic_telegram = 0x7f08030f;

  public static final int ssdk_oks_classic_tencentweibo = 0x7f080310;

  public static final int ssdk_oks_classic_threads = 0x7f080311;

  public static final int ssdk_oks_classic_tiktok = 0x7f080312;

  public static final int ssdk_oks_classic_tumblr = 0x7f080313;

  public static final int ssdk_oks_classic_twitter = 0x7f080314;

  public static final int ssdk_oks_classic_vkontakte = 0x7f080315;

  public static final int ssdk_oks_classic_watermelonvideo = 0x7f080316;

  public static final int ssdk_oks_classic_wechat = 0x7f080317;

  public static final int ssdk_oks_classic_wechatfavorite = 0x7f080318;

  public static final int ssdk_oks_classic_wechatmoments = 0x7f080319;

  public static final int ssdk_oks_classic_wework = 0x7f08031a;

  public static final int ssdk_oks_classic_whatsapp = 0x7f08031b;

  public static final int ssdk_oks_classic_xmaccount = 0x7f08031c;

  public static final int ssdk_oks_classic_yinxiang = 0x7f08031d;

  public static final int ssdk_oks_classic_yixin = 0x7f08031e;

  public static final int ssdk_oks_classic_yixinmoments = 0x7f08031f;

  public static final int ssdk_oks_classic_youdao = 0x7f080320;

  public static final int ssdk_oks_classic_youtube = 0x7f080321;

  public static final int ssdk_oks_ptr_ptr = 0x7f080322;

  public static final int ssdk_title_div = 0x7f080323;

  public static final int ssdk_weibo_common_shadow_top = 0x7f080324;

  public static final int ssdk_weibo_empty_failed = 0x7f080325;

  public static final int test_custom_background = 0x7f080326;

  public static final int test_level_drawable = 0x7f080327;

  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f080328;

  /**
   * The ticket_ names cover 0x7f080329 through 0x7f080336, 0x0d + 1 = 14 values. ticket_bg_...
   * precedes ticket_selector_... because 'b' precedes 's'. Within the bg names,
   * work_order_overtime_hour comes before work_order_overtime_tip by 'h' against 't'.
   */
  public static final int ticket_bg_ticket_custom_flag = 0x7f080329;

  public static final int ticket_bg_work_order_adjust_weight = 0x7f08032a;

  public static final int ticket_bg_work_order_cb_bg_state_color = 0x7f08032b;

  public static final int ticket_bg_work_order_cb_text_state_color = 0x7f08032c;

  public static final int ticket_bg_work_order_current_location = 0x7f08032d;

  public static final int ticket_bg_work_order_id_type = 0x7f08032e;

  public static final int ticket_bg_work_order_overtime_hour = 0x7f08032f;

  public static final int ticket_bg_work_order_overtime_tip = 0x7f080330;

  public static final int ticket_bg_work_order_remain_hour = 0x7f080331;

  public static final int ticket_bg_work_order_remain_time_tip = 0x7f080332;

  public static final int ticket_bg_work_order_status_clz = 0x7f080333;

  public static final int ticket_bg_work_order_type = 0x7f080334;

  public static final int ticket_selector_work_order_man_hour_confirm_check_state = 0x7f080335;

  public static final int ticket_selector_work_order_reserve_choose_date = 0x7f080336;

  public static final int toast_frame = 0x7f080337;

  public static final int tooltip_frame_dark = 0x7f080338;

  public static final int tooltip_frame_light = 0x7f080339;

  public static final int track_listitem_status_level = 0x7f08033a;

  public static final int tv_has_authentication_current = 0x7f08033b;

  /**
   * Start of the uikit_ run, the longest single-prefix run in the table. It reaches
   * uikit_voice_send at 0x7f0803d5, which is 0x3d5 - 0x33c + 1 = 154 values. That is five more
   * than the 149-value bg_ run.
   */
  public static final int uikit_bg_chat_list_avatar = 0x7f08033c;

  public static final int uikit_bg_report_submit = 0x7f08033d;

  public static final int uikit_bg_search = 0x7f08033e;

  public static final int uikit_bg_send_input = 0x7f08033f;

  public static final int uikit_bg_send_input2 = 0x7f080340;

  public static final int uikit_bg_voice_popup = 0x7f080341;

  public static final int uikit_btn_voice_normal = 0x7f080342;

  public static final int uikit_btn_voice_pressed = 0x7f080343;

  public static final int uikit_comm_corner_solid_withe_8 = 0x7f080344;

  public static final int uikit_conversation_item_left_bg = 0x7f080345;

  public static final int uikit_conversation_item_right_bg = 0x7f080346;

  public static final int uikit_conversion_edit_bg = 0x7f080347;

  public static final int uikit_corner_voice_style = 0x7f080348;

  /**
   * uikit_expression_1 begins a run of 120 values, 0x7f080349 through 0x7f0803c0. The suffixes are
   * compared as text, so _1 is followed by _10 (0x7f08034a) and _100 (0x7f08034b), not by _2. Code
   * holding a number n cannot reach uikit_expression_n by adding n to the value of
   * uikit_expression_1.
   */
  public static final int uikit_expression_1 = 0x7f080349;

  public static final int uikit_expression_10 = 0x7f08034a;

  public static final int uikit_expression_100 = 0x7f08034b;

  public static final int uikit_expression_101 = 0x7f08034c;

  public static final int uikit_expression_102 = 0x7f08034d;

  public static final int uikit_expression_103 = 0x7f08034e;

  public static final int uikit_expression_104 = 0x7f08034f;

  public static final int uikit_expression_105 = 0x7f080350;

  public static final int uikit_expression_106 = 0x7f080351;

  public static final int uikit_expression_107 = 0x7f080352;

  public static final int uikit_expression_108 = 0x7f080353;

  public static final int uikit_expression_109 = 0x7f080354;

  public static final int uikit_expression_11 = 0x7f080355;

  /**
   * After uikit_expression_109 (0x7f080354) and _11 (0x7f080355) comes _111 (0x7f080356), then
   * _113 (0x7f080357). The names skip 110 and 112 while the values do not skip. The 120 values
   * come from 117 numbered names plus the three _1 variants further down.
   */
  public static final int uikit_expression_111 = 0x7f080356;

  public static final int uikit_expression_113 = 0x7f080357;

  public static final int uikit_expression_114 = 0x7f080358;

  public static final int uikit_expression_115 = 0x7f080359;

  public static final int uikit_expression_116 = 0x7f08035a;

  public static final int uikit_expression_117 = 0x7f08035b;

  public static final int uikit_expression_118 = 0x7f08035c;

  public static final int uikit_expression_119 = 0x7f08035d;

  public static final int uikit_expression_12 = 0x7f08035e;

  public static final int uikit_expression_13 = 0x7f08035f;

  public static final int uikit_expression_14 = 0x7f080360;

  public static final int uikit_expression_15 = 0x7f080361;

  public static final int uikit_expression_16 = 0x7f080362;

  public static final int uikit_expression_17 = 0x7f080363;

  public static final int uikit_expression_18 = 0x7f080364;

  public static final int uikit_expression_19 = 0x7f080365;

  /**
   * uikit_expression_2 sits at 0x7f080366, which is 0x366 - 0x349 = 0x1d = 29 places after
   * uikit_expression_1. Those 29 are _10 through _19 with every three-digit name between them.
   * That gap is the worked reason that arithmetic on these values does not track the number in the
   * name.
   */
  public static final int uikit_expression_2 = 0x7f080366;

  public static final int uikit_expression_20 = 0x7f080367;

  public static final int uikit_expression_21 = 0x7f080368;

  public static final int uikit_expression_22 = 0x7f080369;

  public static final int uikit_expression_23 = 0x7f08036a;

  public static final int uikit_expression_24 = 0x7f08036b;

  public static final int uikit_expression_25 = 0x7f08036c;

  public static final int uikit_expression_26 = 0x7f08036d;

  public static final int uikit_expression_27 = 0x7f08036e;

  public static final int uikit_expression_28 = 0x7f08036f;

  public static final int uikit_expression_29 = 0x7f080370;

  public static final int uikit_expression_3 = 0x7f080371;

  public static final int uikit_expression_30 = 0x7f080372;

  public static final int uikit_expression_31 = 0x7f080373;

  public static final int uikit_expression_32 = 0x7f080374;

  public static final int uikit_expression_33 = 0x7f080375;

  public static final int uikit_expression_34 = 0x7f080376;

  public static final int uikit_expression_35 = 0x7f080377;

  public static final int uikit_expression_36 = 0x7f080378;

  public static final int uikit_expression_37 = 0x7f080379;

  public static final int uikit_expression_38 = 0x7f08037a;

  public static final int uikit_expression_39 = 0x7f08037b;

  public static final int uikit_expression_4 = 0x7f08037c;

  public static final int uikit_expression_40 = 0x7f08037d;

  public static final int uikit_expression_41 = 0x7f08037e;

  public static final int uikit_expression_42 = 0x7f08037f;

  public static final int uikit_expression_43 = 0x7f080380;

  public static final int uikit_expression_44 = 0x7f080381;

  public static final int uikit_expression_45 = 0x7f080382;

  public static final int uikit_expression_46 = 0x7f080383;

  public static final int uikit_expression_47 = 0x7f080384;

  public static final int uikit_expression_48 = 0x7f080385;

  public static final int uikit_expression_49 = 0x7f080386;

  public static final int uikit_expression_5 = 0x7f080387;

  public static final int uikit_expression_50 = 0x7f080388;

  public static final int uikit_expression_51 = 0x7f080389;

  public static final int uikit_expression_52 = 0x7f08038a;

  public static final int uikit_expression_53 = 0x7f08038b;

  public static final int uikit_expression_54 = 0x7f08038c;

  public static final int uikit_expression_55 = 0x7f08038d;

  public static final int uikit_expression_56 = 0x7f08038e;

  public static final int uikit_expression_57 = 0x7f08038f;

  public static final int uikit_expression_58 = 0x7f080390;

  public static final int uikit_expression_59 = 0x7f080391;

  public static final int uikit_expression_6 = 0x7f080392;

  public static final int uikit_expression_60 = 0x7f080393;

  public static final int uikit_expression_61 = 0x7f080394;

  public static final int uikit_expression_62 = 0x7f080395;

  public static final int uikit_expression_63 = 0x7f080396;

  public static final int uikit_expression_64 = 0x7f080397;

  public static final int uikit_expression_65 = 0x7f080398;

  public static final int uikit_expression_66 = 0x7f080399;

  public static final int uikit_expression_67 = 0x7f08039a;

  public static final int uikit_expression_68 = 0x7f08039b;

  public static final int uikit_expression_69 = 0x7f08039c;

  public static final int uikit_expression_7 = 0x7f08039d;

  public static final int uikit_expression_70 = 0x7f08039e;

  public static final int uikit_expression_71 = 0x7f08039f;

  public static final int uikit_expression_72 = 0x7f0803a0;

  public static final int uikit_expression_73 = 0x7f0803a1;

  public static final int uikit_expression_74 = 0x7f0803a2;

  public static final int uikit_expression_75 = 0x7f0803a3;

  public static final int uikit_expression_76 = 0x7f0803a4;

  public static final int uikit_expression_77 = 0x7f0803a5;

  public static final int uikit_expression_78 = 0x7f0803a6;

  public static final int uikit_expression_79 = 0x7f0803a7;

  public static final int uikit_expression_8 = 0x7f0803a8;

  public static final int uikit_expression_80 = 0x7f0803a9;

  public static final int uikit_expression_81 = 0x7f0803aa;

  public static final int uikit_expression_82 = 0x7f0803ab;

  public static final int uikit_expression_83 = 0x7f0803ac;

  public static final int uikit_expression_84 = 0x7f0803ad;

  public static final int uikit_expression_85 = 0x7f0803ae;

  public static final int uikit_expression_86 = 0x7f0803af;

  public static final int uikit_expression_87 = 0x7f0803b0;

  public static final int uikit_expression_88 = 0x7f0803b1;

  public static final int uikit_expression_89 = 0x7f0803b2;

  public static final int uikit_expression_9 = 0x7f0803b3;

  public static final int uikit_expression_90 = 0x7f0803b4;

  public static final int uikit_expression_91 = 0x7f0803b5;

  public static final int uikit_expression_92 = 0x7f0803b6;

  public static final int uikit_expression_93 = 0x7f0803b7;

  public static final int uikit_expression_94 = 0x7f0803b8;

  public static final int uikit_expression_95 = 0x7f0803b9;

  public static final int uikit_expression_96 = 0x7f0803ba;

  public static final int uikit_expression_97 = 0x7f0803bb;

  /**
   * uikit_expression_97_1 (0x7f0803bc) lies between _97 (0x7f0803bb) and _98 (0x7f0803bd). "97" is
   * a prefix of "97_1", and '7' sorts before '8'. _98_1 and _99_1 follow the same pattern, closing
   * the expression run at 0x7f0803c0.
   */
  public static final int uikit_expression_97_1 = 0x7f0803bc;

  public static final int uikit_expression_98 = 0x7f0803bd;

  public static final int uikit_expression_98_1 = 0x7f0803be;

  public static final int uikit_expression_99 = 0x7f0803bf;

  public static final int uikit_expression_99_1 = 0x7f0803c0;

  /**
   * uikit_ic_chat_add (0x7f0803c1) follows the last expression name. After "uikit_", 'e' sorts
   * before 'i'. From here to 0x7f0803d5 the remaining 21 uikit_ names keep plain character order,
   * with uikit_ic_... before uikit_icon_... by the underscore-before-letter rule.
   */
  public static final int uikit_ic_chat_add = 0x7f0803c1;

  public static final int uikit_ic_chat_emo = 0x7f0803c2;

  public static final int uikit_ic_chat_voice = 0x7f0803c3;

  public static final int uikit_ic_emoji_del = 0x7f0803c4;

  public static final int uikit_ic_keyboard = 0x7f0803c5;

  public static final int uikit_ic_toolbar_back = 0x7f0803c6;

  public static final int uikit_icon_keyboard = 0x7f0803c7;

  public static final int uikit_music_icon_play_focuse = 0x7f0803c8;

  public static final int uikit_panel_camera = 0x7f0803c9;

  public static final int uikit_panel_exam = 0x7f0803ca;

  public static final int uikit_panel_file = 0x7f0803cb;

  public static final int uikit_panel_photo = 0x7f0803cc;

  public static final int uikit_selector_emotion_btn = 0x7f0803cd;

  public static final int uikit_selector_send_btn = 0x7f0803ce;

  public static final int uikit_selector_voice_btn = 0x7f0803cf;

  public static final int uikit_send_message_failed = 0x7f0803d0;

  public static final int uikit_shape_session_btn_voice_normal = 0x7f0803d1;

  public static final int uikit_shape_session_btn_voice_pressed = 0x7f0803d2;

  public static final int uikit_unread_msg_red = 0x7f0803d3;

  public static final int uikit_voice_receive = 0x7f0803d4;

  public static final int uikit_voice_send = 0x7f0803d5;

  /**
   * utils_toast_bg (0x7f0803d6) follows uikit_voice_send. The second character 'i' sorts before
   * 't'. Only five fields remain after it, and their values stay one step apart up to 0x7f0803db.
   */
  public static final int utils_toast_bg = 0x7f0803d6;

  public static final int verification_detail_copy_tv_bg = 0x7f0803d7;

  public static final int xupdate_bg_app_info = 0x7f0803d8;

  public static final int xupdate_bg_app_top = 0x7f0803d9;

  public static final int xupdate_icon_app_close = 0x7f0803da;

  /**
   * Last field and highest value. Position 980 gives 0x7f080007 + 0x3d4 = 0x7f0803db, so the table
   * holds 981 fields with no value repeated. In decimal the value is 2130706432 + 525275 =
   * 2131231707.
   */
  public static final int xupdate_icon_app_update = 0x7f0803db;

  /**
   * The only constructor, private with an empty body. Nothing outside the class can create an
   * instance, and nothing inside calls it. No instance ever exists, and all use goes through the
   * static fields.
   */
  private R$drawable() {}
}
