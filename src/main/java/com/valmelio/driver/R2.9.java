package com.valmelio.driver;

/** Resource ids grouped by resource type. */
public final class R2 {

    /**
     * Every field in this file is a static final int set from a literal, which makes it a
     * compile-time constant. javac copies the number into each class that reads it, so a changed
     * value only takes effect in those classes once they are recompiled. Because the fields are
     * constants, they can also be used as switch case labels and annotation values. The lowercase
     * nested class names spell the resource type in references such as R2.string.tt_cancel.
     */
    public static final class plurals {
        /**
         * Plurals ids run from 11179 to 11181 with no gap, one per field, following declaration
         * order and ascending name order.
         */
        public static final int exo_controls_fastforward_by_amount_description = 11179;
        public static final int exo_controls_rewind_by_amount_description = 11180;
        public static final int mtrl_badge_content_description = 11181;
    }

    /**
     * String ids run without gaps from 12298 to 12622, which is 325 fields. A field's position is
     * its id minus 12298; for example, zx_message is 12622 - 12298 = 324, the 325th field. Fields
     * are listed in ascending name order, so a new name usually lands in the middle. Keeping the
     * run gap-free would then mean giving every later field a new number.
     */
    public static final class string {
        /**
         * The three groups shown do not overlap: layout uses 10349 to 10436, plurals uses 11179 to
         * 11181, and string uses 12298 to 12622. No id here is shared between two resource types,
         * and a new id must stay outside all three ranges to keep that true.
         */
        public static final int tt_appdownloader_notification_download_failed = 12298;
        public static final int tt_appdownloader_notification_download_install = 12299;
        public static final int tt_appdownloader_notification_download_open = 12300;
        public static final int tt_appdownloader_notification_download_pause = 12301;
        public static final int tt_appdownloader_notification_download_restart = 12302;
        public static final int tt_appdownloader_notification_download_resume = 12303;
        public static final int tt_appdownloader_notification_download_space_failed = 12304;
        public static final int tt_appdownloader_notification_download_waiting_net = 12305;
        public static final int tt_appdownloader_notification_download_waiting_wifi = 12306;
        public static final int tt_appdownloader_notification_downloading = 12307;
        public static final int tt_appdownloader_notification_install_finished_open = 12308;
        public static final int tt_appdownloader_notification_insufficient_space_error = 12309;
        public static final int tt_appdownloader_notification_need_wifi_for_size = 12310;
        public static final int tt_appdownloader_notification_no_internet_error = 12311;
        public static final int tt_appdownloader_notification_no_wifi_and_in_net = 12312;
        public static final int tt_appdownloader_notification_paused_in_background = 12313;
        public static final int tt_appdownloader_notification_pausing = 12314;
        public static final int tt_appdownloader_notification_prepare = 12315;
        public static final int tt_appdownloader_notification_request_btn_no = 12316;
        public static final int tt_appdownloader_notification_request_btn_yes = 12317;
        public static final int tt_appdownloader_notification_request_message = 12318;
        public static final int tt_appdownloader_notification_request_title = 12319;
        public static final int tt_appdownloader_notification_waiting_download_complete_handler = 12320;
        public static final int tt_appdownloader_resume_in_wifi = 12321;
        public static final int tt_appdownloader_tip = 12322;
        public static final int tt_appdownloader_wifi_recommended_body = 12323;
        public static final int tt_appdownloader_wifi_recommended_title = 12324;
        public static final int tt_appdownloader_wifi_required_body = 12325;
        public static final int tt_appdownloader_wifi_required_title = 12326;
        public static final int tt_application_detail = 12327;
        public static final int tt_auto_play_cancel_text = 12328;
        public static final int tt_cancel = 12329;
        public static final int tt_change_other = 12330;
        public static final int tt_click_replay = 12331;
        public static final int tt_comment_num = 12332;
        public static final int tt_comment_num_backup = 12333;
        public static final int tt_comment_score = 12334;
        public static final int tt_common_download_app_detail = 12335;
        public static final int tt_common_download_app_privacy = 12336;
        public static final int tt_common_download_cancel = 12337;
        public static final int tt_confirm_download = 12338;
        public static final int tt_confirm_download_have_app_name = 12339;
        public static final int tt_dislike_comment_hint = 12340;
        public static final int tt_dislike_feedback_repeat = 12341;
        public static final int tt_dislike_feedback_success = 12342;
        public static final int tt_dislike_header_tv_back = 12343;
        public static final int tt_dislike_header_tv_title = 12344;
        public static final int tt_dislike_other_suggest = 12345;
        public static final int tt_dislike_other_suggest_out = 12346;
        public static final int tt_dislike_submit = 12347;
        public static final int tt_download = 12348;
        public static final int tt_download_finish = 12349;
        public static final int tt_ecomm_page_reward_acquire = 12350;
        public static final int tt_ecomm_page_reward_slide_tip = 12351;
        public static final int tt_ecomm_page_reward_tip = 12352;
        public static final int tt_ensure_exit = 12353;
        public static final int tt_feedback = 12354;
        public static final int tt_full_screen_skip_tx = 12355;
        public static final int tt_image_download_apk = 12356;
        public static final int tt_install = 12357;
        public static final int tt_label_cancel = 12358;
        public static final int tt_label_ok = 12359;
        public static final int tt_live_back_btn = 12360;
        public static final int tt_live_fans_text = 12361;
        public static final int tt_live_feed_btn = 12362;
        public static final int tt_live_feed_logo = 12363;
        public static final int tt_live_finish = 12364;
        public static final int tt_live_full_reward_btn = 12365;
        public static final int tt_live_loading_btn = 12366;
        public static final int tt_live_loading_text = 12367;
        public static final int tt_live_watch_text = 12368;
        public static final int tt_logo_cn = 12369;
        public static final int tt_logo_en = 12370;
        public static final int tt_mediation_format_adapter_name = 12371;
        public static final int tt_mediation_format_error_msg = 12372;
        public static final int tt_mediation_format_no_ad_error_msg = 12373;
        public static final int tt_mediation_format_setting_error_msg = 12374;
        public static final int tt_mediation_format_show_success_msg = 12375;
        public static final int tt_mediation_format_success_msg = 12376;
        public static final int tt_mediation_label_cancel = 12377;
        public static final int tt_mediation_label_ok = 12378;
        public static final int tt_mediation_permission_denied = 12379;
        public static final int tt_mediation_request_permission_descript_external_storage = 12380;
        public static final int tt_mediation_request_permission_descript_location = 12381;
        public static final int tt_mediation_request_permission_descript_read_phone_state = 12382;
        public static final int tt_no_network = 12383;
        public static final int tt_open_app_detail_developer = 12384;
        public static final int tt_open_app_detail_privacy = 12385;
        public static final int tt_open_app_detail_privacy_list = 12386;
        public static final int tt_open_app_name = 12387;
        public static final int tt_open_app_version = 12388;
        public static final int tt_open_landing_page_app_name = 12389;
        public static final int tt_permission_denied = 12390;
        public static final int tt_permission_list = 12391;
        public static final int tt_privacy_back = 12392;
        public static final int tt_privacy_policy = 12393;
        public static final int tt_privacy_start_download = 12394;
        public static final int tt_quit = 12395;
        public static final int tt_request_permission_descript_external_storage = 12396;
        public static final int tt_request_permission_descript_location = 12397;
        public static final int tt_request_permission_descript_read_phone_state = 12398;
        public static final int tt_retain_tips_message = 12399;
        public static final int tt_reward_auto_jump_live = 12400;
        public static final int tt_reward_empty = 12401;
        public static final int tt_reward_feedback = 12402;
        public static final int tt_reward_full_skip_count_down = 12403;
        public static final int tt_reward_live_dialog_btn_text = 12404;
        public static final int tt_reward_live_dialog_cancel_count_down_text = 12405;
        public static final int tt_reward_live_dialog_cancel_text = 12406;
        public static final int tt_reward_live_grant = 12407;
        public static final int tt_reward_screen_skip_tx = 12408;
        public static final int tt_reward_slip_up_lp_tip = 12409;
        public static final int tt_reward_slip_up_tip = 12410;
        public static final int tt_reward_slip_up_tip2 = 12411;
        public static final int tt_slide_up_3d = 12412;
        public static final int tt_splash_backup_ad_btn = 12413;
        public static final int tt_splash_backup_ad_title = 12414;
        public static final int tt_splash_brush_mask_hint = 12415;
        public static final int tt_splash_brush_mask_title = 12416;
        public static final int tt_splash_click_bar_text = 12417;
        public static final int tt_splash_default_click_shake = 12418;
        public static final int tt_splash_rock_desc = 12419;
        public static final int tt_splash_rock_text = 12420;
        public static final int tt_splash_rock_top = 12421;
        public static final int tt_splash_rock_top_text = 12422;
        public static final int tt_splash_skip_tv_text = 12423;
        public static final int tt_splash_wriggle_text = 12424;
        public static final int tt_splash_wriggle_top_text = 12425;
        public static final int tt_splash_wriggle_top_text_style_17 = 12426;
        public static final int tt_text_privacy_app_version = 12427;
        public static final int tt_text_privacy_development = 12428;
        public static final int tt_tip = 12429;
        public static final int tt_unlike = 12430;
        public static final int tt_video_bytesize = 12431;
        public static final int tt_video_bytesize_M = 12432;
        public static final int tt_video_bytesize_MB = 12433;
        public static final int tt_video_continue_play = 12434;
        public static final int tt_video_dial_phone = 12435;
        public static final int tt_video_dial_replay = 12436;
        public static final int tt_video_download_apk = 12437;
        public static final int tt_video_mobile_go_detail = 12438;
        public static final int tt_video_retry_des_txt = 12439;
        public static final int tt_video_without_wifi_tips = 12440;
        public static final int tt_web_title_default = 12441;
        public static final int tt_will_play = 12442;
        public static final int ttdp_author_desc_more = 12443;
        public static final int ttdp_author_loadmore_no = 12444;
        public static final int ttdp_author_loadmore_yes = 12445;
        public static final int ttdp_author_works_count = 12446;
        public static final int ttdp_back_tip = 12447;
        public static final int ttdp_block_author = 12448;
        public static final int ttdp_block_author_dialog_hint = 12449;
        public static final int ttdp_block_author_dialog_hint1 = 12450;
        public static final int ttdp_block_author_dialog_hint2 = 12451;
        public static final int ttdp_block_author_dialog_hint3 = 12452;
        public static final int ttdp_block_author_failed = 12453;
        public static final int ttdp_block_author_hint1 = 12454;
        public static final int ttdp_block_author_hint2 = 12455;
        public static final int ttdp_block_author_success = 12456;
        public static final int ttdp_comment_add_fail = 12457;
        public static final int ttdp_comment_base_msg = 12458;
        public static final int ttdp_comment_base_msg2 = 12459;
        public static final int ttdp_comment_cancel = 12460;
        public static final int ttdp_comment_delete = 12461;
        public static final int ttdp_comment_delete_fail = 12462;
        public static final int ttdp_comment_delete_success = 12463;
        public static final int ttdp_comment_delete_v2 = 12464;
        public static final int ttdp_complete = 12465;
        public static final int ttdp_contract_text = 12466;
        public static final int ttdp_dislike_index_dislike_hint = 12467;
        public static final int ttdp_dislike_index_dislike_text = 12468;
        public static final int ttdp_dislike_toast = 12469;
        public static final int ttdp_dislike_video = 12470;
        public static final int ttdp_double_lick_to_like = 12471;
        public static final int ttdp_draw_ad_coupon_click_txt = 12472;
        public static final int ttdp_draw_ad_coupon_tips = 12473;
        public static final int ttdp_draw_ad_coupon_title = 12474;
        public static final int ttdp_draw_follow_no_body = 12475;
        public static final int ttdp_draw_follow_no_body_btn = 12476;
        public static final int ttdp_draw_follow_succ = 12477;
        public static final int ttdp_draw_item_native_ad_avatar_pendent = 12478;
        public static final int ttdp_draw_item_native_ad_click_retry_text = 12479;
        public static final int ttdp_draw_item_native_ad_enter_live_room = 12480;
        public static final int ttdp_draw_item_native_ad_enter_live_tv = 12481;
        public static final int ttdp_dynamic_skip = 12482;
        public static final int ttdp_empty_favorite_video_hint1 = 12483;
        public static final int ttdp_empty_favorite_video_hint2 = 12484;
        public static final int ttdp_empty_focus_hint1 = 12485;
        public static final int ttdp_empty_focus_hint2 = 12486;
        public static final int ttdp_expand_text = 12487;
        public static final int ttdp_follow_blocked_author_hint = 12488;
        public static final int ttdp_follow_failed_tips = 12489;
        public static final int ttdp_follow_hint = 12490;
        public static final int ttdp_follow_hint_title = 12491;
        public static final int ttdp_follow_part = 12492;
        public static final int ttdp_follow_part_hint = 12493;
        public static final int ttdp_follow_when_author_blocked = 12494;
        public static final int ttdp_go_to_watch_video = 12495;
        public static final int ttdp_got_it = 12496;
        public static final int ttdp_guest = 12497;
        public static final int ttdp_guide_for_follow_step1_content_1 = 12498;
        public static final int ttdp_guide_for_follow_step1_content_2 = 12499;
        public static final int ttdp_guide_for_follow_step1_title = 12500;
        public static final int ttdp_home_page_focus_text = 12501;
        public static final int ttdp_home_page_focused_text = 12502;
        public static final int ttdp_home_page_my_favorite_video_count = 12503;
        public static final int ttdp_home_page_my_focus_count = 12504;
        public static final int ttdp_invalid_video_hint = 12505;
        public static final int ttdp_ip_location_prefix = 12506;
        public static final int ttdp_network_error_hint = 12507;
        public static final int ttdp_news_draw_video_text = 12508;
        public static final int ttdp_news_error_toast_text = 12509;
        public static final int ttdp_news_favor_cancel_text = 12510;
        public static final int ttdp_news_favor_success_text = 12511;
        public static final int ttdp_news_favor_text = 12512;
        public static final int ttdp_news_has_favor_text = 12513;
        public static final int ttdp_news_has_like_text = 12514;
        public static final int ttdp_news_like_text = 12515;
        public static final int ttdp_news_loading_text = 12516;
        public static final int ttdp_news_no_data = 12517;
        public static final int ttdp_news_no_network_tip = 12518;
        public static final int ttdp_news_no_update_toast_text = 12519;
        public static final int ttdp_news_share_text = 12520;
        public static final int ttdp_news_stick_text = 12521;
        public static final int ttdp_news_update_toast_text = 12522;
        public static final int ttdp_news_update_toast_text_for_recommendation = 12523;
        public static final int ttdp_next_step = 12524;
        public static final int ttdp_no_more_data_tip = 12525;
        public static final int ttdp_no_more_follow_hint1 = 12526;
        public static final int ttdp_no_more_follow_hint2 = 12527;
        public static final int ttdp_no_more_mix_data_tip = 12528;
        public static final int ttdp_no_more_video_hint1 = 12529;
        public static final int ttdp_no_more_video_hint2 = 12530;
        public static final int ttdp_open_live_from_micro_video_failed_hint = 12531;
        public static final int ttdp_privacy_desc = 12532;
        public static final int ttdp_product_sales = 12533;
        public static final int ttdp_red_first_tip = 12534;
        public static final int ttdp_report_commit = 12535;
        public static final int ttdp_report_fail_tip = 12536;
        public static final int ttdp_report_item_select_tip = 12537;
        public static final int ttdp_report_link_guide_known = 12538;
        public static final int ttdp_report_link_guide_tip = 12539;
        public static final int ttdp_report_link_guide_title = 12540;
        public static final int ttdp_report_mail = 12541;
        public static final int ttdp_report_no_network_tip = 12542;
        public static final int ttdp_report_original_correct_link_tip = 12543;
        public static final int ttdp_report_original_link_tip = 12544;
        public static final int ttdp_report_phone = 12545;
        public static final int ttdp_report_please_input = 12546;
        public static final int ttdp_report_real_name = 12547;
        public static final int ttdp_report_reporter_profile = 12548;
        public static final int ttdp_report_success_tip = 12549;
        public static final int ttdp_request_fail_tip = 12550;
        public static final int ttdp_search_related = 12551;
        public static final int ttdp_shake_hint = 12552;
        public static final int ttdp_skip = 12553;
        public static final int ttdp_small_video = 12554;
        public static final int ttdp_str_author_page_error = 12555;
        public static final int ttdp_str_back = 12556;
        public static final int ttdp_str_cancel = 12557;
        public static final int ttdp_str_choose = 12558;
        public static final int ttdp_str_clear = 12559;
        public static final int ttdp_str_comment_count = 12560;
        public static final int ttdp_str_comment_count2 = 12561;
        public static final int ttdp_str_comment_tag1 = 12562;
        public static final int ttdp_str_comment_tag2 = 12563;
        public static final int ttdp_str_copy_success = 12564;
        public static final int ttdp_str_copylink = 12565;
        public static final int ttdp_str_draw_comment_error = 12566;
        public static final int ttdp_str_draw_guide = 12567;
        public static final int ttdp_str_draw_more = 12568;
        public static final int ttdp_str_draw_ringtone = 12569;
        public static final int ttdp_str_error_tip1 = 12570;
        public static final int ttdp_str_fav_invalid_clear_msg = 12571;
        public static final int ttdp_str_fav_invalid_clear_title = 12572;
        public static final int ttdp_str_follow = 12573;
        public static final int ttdp_str_follow_no = 12574;
        public static final int ttdp_str_live_error = 12575;
        public static final int ttdp_str_look_more = 12576;
        public static final int ttdp_str_mine = 12577;
        public static final int ttdp_str_network_error = 12578;
        public static final int ttdp_str_network_error_retry = 12579;
        public static final int ttdp_str_no_comment_tip = 12580;
        public static final int ttdp_str_no_network_tip = 12581;
        public static final int ttdp_str_no_wifi_tip = 12582;
        public static final int ttdp_str_privacy_setting = 12583;
        public static final int ttdp_str_product_error = 12584;
        public static final int ttdp_str_refresh_error_retry = 12585;
        public static final int ttdp_str_report = 12586;
        public static final int ttdp_str_retry = 12587;
        public static final int ttdp_str_seek_net_tip = 12588;
        public static final int ttdp_str_settle = 12589;
        public static final int ttdp_str_share_tag1 = 12590;
        public static final int ttdp_str_video_error = 12591;
        public static final int ttdp_str_video_replay = 12592;
        public static final int ttdp_title_personalized_recommendation = 12593;
        public static final int ttdp_today_hot = 12594;
        public static final int ttdp_unblock_author = 12595;
        public static final int ttdp_unblock_author_failed = 12596;
        public static final int ttdp_unblock_author_success = 12597;
        public static final int ttdp_video_card_load_text = 12598;
        public static final int ttdp_video_card_refresh_text = 12599;
        public static final int ttdp_video_card_text = 12600;
        public static final int un_read = 12601;
        public static final int update_cancel = 12602;
        public static final int update_content = 12603;
        public static final int update_now = 12604;
        public static final int update_title = 12605;
        public static final int upload_carriage = 12606;
        public static final int upload_content = 12607;
        public static final int upload_content_hint = 12608;
        public static final int upload_content_submit = 12609;
        public static final int upload_driving = 12610;
        public static final int upload_head = 12611;
        public static final int upload_idcard = 12612;
        public static final int upload_travel = 12613;
        public static final int user_info = 12614;
        public static final int wait_check = 12615;
        public static final int wbcf_light_get_pic_failed = 12616;
        public static final int wbcf_open_camera_permission = 12617;
        public static final int wbcf_request_fail = 12618;
        /**
         * Field names such as xy are kept exactly as spelled, because the field name is how
         * callers refer to the resource.
         */
        public static final int xy = 12619;
        public static final int yf_message = 12620;
        public static final int yj_withdraw = 12621;
        public static final int zx_message = 12622;
    }

    /**
     * Layout ids run without gaps from 10349 to 10436, which is 88 fields. This is the lowest of
     * the three ranges shown.
     */
    public static final class layout {
        /**
         * The abc_ layouts take 10349 to 10376, the first 28 ids. The remaining layouts continue
         * from 10377 in the same ascending name order.
         */
        public static final int abc_action_bar_title_item = 10349;
        public static final int abc_action_bar_up_container = 10350;
        public static final int abc_action_menu_item_layout = 10351;
        public static final int abc_action_menu_layout = 10352;
        public static final int abc_action_mode_bar = 10353;
        public static final int abc_action_mode_close_item_material = 10354;
        public static final int abc_activity_chooser_view = 10355;
        public static final int abc_activity_chooser_view_list_item = 10356;
        public static final int abc_alert_dialog_button_bar_material = 10357;
        public static final int abc_alert_dialog_material = 10358;
        public static final int abc_alert_dialog_title_material = 10359;
        public static final int abc_cascading_menu_item_layout = 10360;
        public static final int abc_dialog_title_material = 10361;
        public static final int abc_expanded_menu_layout = 10362;
        public static final int abc_list_menu_item_checkbox = 10363;
        public static final int abc_list_menu_item_icon = 10364;
        public static final int abc_list_menu_item_layout = 10365;
        public static final int abc_list_menu_item_radio = 10366;
        public static final int abc_popup_menu_header_item_layout = 10367;
        public static final int abc_popup_menu_item_layout = 10368;
        public static final int abc_screen_content_include = 10369;
        public static final int abc_screen_simple = 10370;
        public static final int abc_screen_simple_overlay_action_mode = 10371;
        public static final int abc_screen_toolbar = 10372;
        public static final int abc_search_dropdown_item_icons_2line = 10373;
        public static final int abc_search_view = 10374;
        public static final int abc_select_dialog_material = 10375;
        public static final int abc_tooltip = 10376;
        /**
         * This name and the next are spelled acitvity rather than activity, and the spelling
         * places them before all activity_ names in the sort order. References must use that exact
         * spelling.
         */
        public static final int acitvity_result_money = 10377;
        public static final int acitvity_sure_amount = 10378;
        public static final int activity_about_mine = 10379;
        public static final int activity_account_add = 10380;
        public static final int activity_account_replace = 10381;
        public static final int activity_add_bank_branch_search = 10382;
        public static final int activity_add_complaint = 10383;
        public static final int activity_advertising = 10384;
        public static final int activity_apply_account = 10385;
        public static final int activity_auth = 10386;
        public static final int activity_auth_aualif = 10387;
        public static final int activity_auth_car = 10388;
        public static final int activity_auth_car_new = 10389;
        public static final int activity_auth_user = 10390;
        public static final int activity_auth_user_new = 10391;
        public static final int activity_authentication_result = 10392;
        public static final int activity_bank_add = 10393;
        public static final int activity_bank_my_list = 10394;
        public static final int activity_base_topbar_bottom_list = 10395;
        public static final int activity_base_topbar_list = 10396;
        public static final int activity_black_list = 10397;
        public static final int activity_bole_rcv_details = 10398;
        public static final int activity_bole_receive = 10399;
        public static final int activity_bulk_order_cancel = 10400;
        public static final int activity_bulk_source_discharge = 10401;
        public static final int activity_camera = 10402;
        public static final int activity_cancel_report_record = 10403;
        public static final int activity_check_condition = 10404;
        public static final int activity_collect_supply = 10405;
        public static final int activity_complaint_detail = 10406;
        public static final int activity_complaint_record = 10407;
        public static final int activity_delivery_thing = 10408;
        public static final int activity_deposit_list = 10409;
        public static final int activity_deposit_pay = 10410;
        public static final int activity_djx_draw_drama = 10411;
        public static final int activity_djx_fragment_container = 10412;
        public static final int activity_djx_main = 10413;
        public static final int activity_djx_video_full_screen = 10414;
        public static final int activity_edit_car_load = 10415;
        public static final int activity_edit_tagging_img = 10416;
        public static final int activity_endisable_service = 10417;
        public static final int activity_face_data = 10418;
        public static final int activity_find_source_record = 10419;
        public static final int activity_guide = 10420;
        public static final int activity_idcard_update = 10421;
        public static final int activity_info_auth_detail = 10422;
        public static final int activity_info_car = 10423;
        public static final int activity_info_car_new = 10424;
        public static final int activity_info_user = 10425;
        public static final int activity_input_auth = 10426;
        public static final int activity_input_auth_aualif = 10427;
        public static final int activity_input_certificate = 10428;
        public static final int activity_input_code = 10429;
        public static final int activity_invite_code = 10430;
        public static final int activity_line_about_source = 10431;
        public static final int activity_line_add = 10432;
        public static final int activity_login = 10433;
        public static final int activity_login_v2 = 10434;
        public static final int activity_main = 10435;
        public static final int activity_main_order = 10436;
    }
}
