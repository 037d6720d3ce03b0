package com.valmelio.driver;

/**
 * R2 holds int constants grouped by resource kind in nested classes, one field per name. Every
 * field is static final with a constant initializer, so Java treats each as a compile-time
 * constant. Any class that reads one copies the number into its own bytecode. Changing a value
 * here therefore has no effect on callers that are already compiled until they are rebuilt as
 * well. The same property lets these fields appear where the language demands a constant, such as
 * annotation arguments and switch case labels, which a non-final field could not.
 */
public final class R2 {

    /**
     * The dimen ids form one unbroken run from 3740 through 3761, which is 22 fields (3761 - 3740
     * + 1). They increase by one in the order the names are listed. Every value must stay
     * distinct: a switch using two equal fields as case labels fails to compile with a duplicate
     * label, and code comparing ids could not tell the two apart.
     */
    public static final class dimen {

        /**
         * The run starts at 3740 rather than zero, so code that indexes an array by these values
         * must subtract the base first. For example, 3745 - 3740 gives index 5.
         */
        public static final int abc_action_bar_content_inset_material = 3740;
        public static final int abc_action_bar_content_inset_with_nav = 3741;
        public static final int abc_action_bar_default_height_material = 3742;
        public static final int abc_action_bar_default_padding_end_material = 3743;
        public static final int abc_action_bar_default_padding_start_material = 3744;
        public static final int abc_action_bar_elevation_material = 3745;
        public static final int abc_action_bar_icon_vertical_padding_material = 3746;
        public static final int abc_action_bar_overflow_padding_end_material = 3747;
        public static final int abc_action_bar_overflow_padding_start_material = 3748;
        public static final int abc_action_bar_stacked_max_height = 3749;
        public static final int abc_action_bar_stacked_tab_max_width = 3750;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 3751;
        public static final int abc_action_bar_subtitle_top_margin_material = 3752;
        public static final int abc_action_button_min_height_material = 3753;
        public static final int abc_action_button_min_width_material = 3754;
        public static final int abc_action_button_min_width_overflow_material = 3755;
        public static final int abc_alert_dialog_button_bar_height = 3756;
        public static final int abc_alert_dialog_button_dimen = 3757;
        public static final int abc_button_inset_horizontal_material = 3758;
        public static final int abc_button_inset_vertical_material = 3759;
        public static final int abc_button_padding_horizontal_material = 3760;
        public static final int abc_button_padding_vertical_material = 3761;
    }

    /**
     * The drawable ids form one unbroken run from 6516 through 6896, which is 381 fields (6896 -
     * 6516 + 1). This range does not overlap the dimen range. Among these two nested classes, a
     * value alone is enough to tell which class it came from. Inserting a new name at its sorted
     * position while keeping the run unbroken shifts every later value up by one. Callers only see
     * that shift after they recompile.
     */
    public static final class drawable {

        /**
         * Names are listed in plain ASCII order with ids rising alongside them. In that order
         * digits sort before the underscore, and the underscore sorts before lowercase letters. A
         * new entry should keep to the same rule so that position and value stay in step.
         */
        public static final int tt_ic_top_again_bg = 6516;
        public static final int tt_ic_top_arrow_right = 6517;
        public static final int tt_icon_live_video = 6518;
        public static final int tt_im_fs_handle = 6519;
        public static final int tt_im_fs_tip = 6520;
        public static final int tt_live_ad_loading_btn_status = 6521;
        public static final int tt_live_ad_status_icon = 6522;
        public static final int tt_live_avatar_bg = 6523;
        public static final int tt_live_feed_status_icon = 6524;
        public static final int tt_live_icon_red = 6525;
        public static final int tt_live_loading = 6526;
        public static final int tt_live_video_loading_progress = 6527;
        public static final int tt_lu_backup_img = 6528;
        public static final int tt_mute = 6529;
        public static final int tt_new_pause_video = 6530;
        public static final int tt_new_play_video = 6531;
        public static final int tt_normalscreen_loading = 6532;
        public static final int tt_open_app_detail_download_btn_bg = 6533;
        public static final int tt_open_app_detail_list_item = 6534;
        public static final int tt_play_movebar_textpage = 6535;
        public static final int tt_playable_btn_bk = 6536;
        public static final int tt_playable_game_icon = 6537;
        public static final int tt_ratingbar_empty_star2 = 6538;
        public static final int tt_ratingbar_full_star2 = 6539;
        public static final int tt_refreshing_video_textpage = 6540;
        public static final int tt_refreshing_video_textpage_normal = 6541;
        public static final int tt_refreshing_video_textpage_pressed = 6542;
        public static final int tt_retain_gift = 6543;
        public static final int tt_reward_again_gift = 6544;
        public static final int tt_reward_auth_gold_icon = 6545;
        public static final int tt_reward_box_time_bg = 6546;
        public static final int tt_reward_browse_multi_icon = 6547;
        public static final int tt_reward_chest_box = 6548;
        public static final int tt_reward_chest_btn_bg = 6549;
        /**
         * In ASCII the digit "2" sorts before the underscore. That is why gift2 comes ahead of
         * gift_open2 even though the longer name shares the same stem.
         */
        public static final int tt_reward_chest_gift2 = 6550;
        public static final int tt_reward_chest_gift_open2 = 6551;
        public static final int tt_reward_chest_tip = 6552;
        public static final int tt_reward_coin = 6553;
        public static final int tt_reward_dislike_icon = 6554;
        public static final int tt_reward_full_feedback = 6555;
        public static final int tt_reward_full_mute = 6556;
        public static final int tt_reward_full_unmute = 6557;
        public static final int tt_right_arrow = 6558;
        public static final int tt_saas_close = 6559;
        public static final int tt_shadow_fullscreen_top = 6560;
        public static final int tt_shop_page_red_bag = 6561;
        public static final int tt_shop_page_return = 6562;
        public static final int tt_shrink_fullscreen = 6563;
        public static final int tt_shrink_video = 6564;
        public static final int tt_skip_btn = 6565;
        public static final int tt_splash_ad_backup_bg = 6566;
        public static final int tt_splash_ad_backup_btn_bg = 6567;
        public static final int tt_splash_arrow = 6568;
        public static final int tt_splash_card_btn_bg = 6569;
        public static final int tt_splash_card_close = 6570;
        public static final int tt_splash_card_feedback_bg = 6571;
        public static final int tt_splash_card_shake = 6572;
        public static final int tt_splash_click_bar_go = 6573;
        public static final int tt_splash_hand = 6574;
        public static final int tt_splash_hand2 = 6575;
        public static final int tt_splash_hand3 = 6576;
        public static final int tt_splash_mute = 6577;
        public static final int tt_splash_rock = 6578;
        public static final int tt_splash_shake_hand = 6579;
        public static final int tt_splash_slide_right_bg = 6580;
        public static final int tt_splash_slide_right_circle = 6581;
        public static final int tt_splash_slide_up_10 = 6582;
        public static final int tt_splash_slide_up_arrow = 6583;
        public static final int tt_splash_slide_up_bg = 6584;
        public static final int tt_splash_slide_up_circle = 6585;
        public static final int tt_splash_slide_up_finger = 6586;
        public static final int tt_splash_twist = 6587;
        public static final int tt_splash_unlock_btn_bg = 6588;
        public static final int tt_splash_unlock_icon_empty = 6589;
        public static final int tt_splash_unlock_image_arrow = 6590;
        public static final int tt_splash_unlock_image_go = 6591;
        public static final int tt_splash_unmute = 6592;
        public static final int tt_star = 6593;
        public static final int tt_star_empty_bg = 6594;
        public static final int tt_star_full_bg = 6595;
        public static final int tt_star_thick = 6596;
        public static final int tt_stop_movebar_textpage = 6597;
        public static final int tt_suggestion_logo = 6598;
        public static final int tt_tooltip_people = 6599;
        public static final int tt_ugen_back = 6600;
        public static final int tt_ugen_close = 6601;
        public static final int tt_ugen_logo = 6602;
        public static final int tt_ugen_muted = 6603;
        public static final int tt_ugen_rating_star = 6604;
        public static final int tt_ugen_unmuted = 6605;
        public static final int tt_unmute = 6606;
        public static final int tt_user = 6607;
        public static final int tt_video_close_drawable = 6608;
        public static final int tt_video_loading_progress_bar = 6609;
        public static final int tt_white_hand = 6610;
        public static final int tt_white_righterbackicon_titlebar = 6611;
        public static final int tt_white_slide_up = 6612;
        /**
         * The underscore sorts before "d", so every "tt_" name precedes the first "ttd" name. The
         * run continues without a gap from 6614 to 6615 across that prefix change.
         */
        public static final int tt_wriggle_union = 6613;
        public static final int tt_wriggle_union_white = 6614;
        public static final int ttdownloader_bg_appinfo_btn = 6615;
        public static final int ttdownloader_bg_appinfo_dialog = 6616;
        public static final int ttdownloader_bg_button_blue_corner = 6617;
        public static final int ttdownloader_bg_kllk_btn1 = 6618;
        public static final int ttdownloader_bg_kllk_btn2 = 6619;
        public static final int ttdownloader_bg_transparent = 6620;
        public static final int ttdownloader_bg_white_corner = 6621;
        public static final int ttdownloader_dash_line = 6622;
        public static final int ttdownloader_icon_back_arrow = 6623;
        public static final int ttdownloader_icon_download = 6624;
        public static final int ttdownloader_icon_yes = 6625;
        public static final int ttdp_ad_close = 6626;
        public static final int ttdp_ad_logo = 6627;
        public static final int ttdp_ad_play = 6628;
        public static final int ttdp_arrow_circle_icon = 6629;
        public static final int ttdp_author_draw_mix_enter_icon = 6630;
        public static final int ttdp_author_header_bg = 6631;
        public static final int ttdp_author_like = 6632;
        public static final int ttdp_avatar_live_pendant = 6633;
        /**
         * The same digit-before-underscore rule places back1 between back and back_author. Moving
         * any of these three would break the rising order of their values.
         */
        public static final int ttdp_back = 6634;
        public static final int ttdp_back1 = 6635;
        public static final int ttdp_back_author = 6636;
        public static final int ttdp_back_author_pack = 6637;
        public static final int ttdp_background_author_draw_mix_item = 6638;
        public static final int ttdp_background_banner_title = 6639;
        public static final int ttdp_background_bubble = 6640;
        public static final int ttdp_background_comment_count = 6641;
        public static final int ttdp_background_comment_view = 6642;
        public static final int ttdp_background_cps_grid_card = 6643;
        public static final int ttdp_background_dialog_scrollbar = 6644;
        public static final int ttdp_background_empty_card = 6645;
        public static final int ttdp_background_enter_live_btn = 6646;
        public static final int ttdp_background_enter_live_btn_inner = 6647;
        public static final int ttdp_background_expand_text = 6648;
        public static final int ttdp_background_grid_card = 6649;
        public static final int ttdp_background_linear_gradient_white = 6650;
        public static final int ttdp_background_news_item_close = 6651;
        public static final int ttdp_background_privacy_dialog = 6652;
        public static final int ttdp_background_push = 6653;
        public static final int ttdp_background_search = 6654;
        public static final int ttdp_background_search_word = 6655;
        public static final int ttdp_background_shake_btn = 6656;
        public static final int ttdp_background_survey_option = 6657;
        public static final int ttdp_background_survey_option_checked = 6658;
        public static final int ttdp_background_tab = 6659;
        public static final int ttdp_banner_default_indicator = 6660;
        public static final int ttdp_banner_select_indicator = 6661;
        public static final int ttdp_block_author = 6662;
        public static final int ttdp_block_icon_white = 6663;
        public static final int ttdp_browser_progress_style = 6664;
        public static final int ttdp_button_arrow_right = 6665;
        public static final int ttdp_close = 6666;
        public static final int ttdp_close1 = 6667;
        public static final int ttdp_close_black = 6668;
        public static final int ttdp_comment = 6669;
        public static final int ttdp_comment_icon = 6670;
        public static final int ttdp_comment_input_icon = 6671;
        public static final int ttdp_default_follow_item_avatar = 6672;
        public static final int ttdp_delete_comment_layout_bg = 6673;
        public static final int ttdp_detail_video_ad_text_bg = 6674;
        public static final int ttdp_dialog_close = 6675;
        public static final int ttdp_dislike_arrow_down_popup = 6676;
        public static final int ttdp_dislike_arrow_up_popup = 6677;
        public static final int ttdp_dislike_dialog_bg = 6678;
        public static final int ttdp_dislike_item_icon = 6679;
        public static final int ttdp_dislike_label_bg = 6680;
        public static final int ttdp_down = 6681;
        public static final int ttdp_draw_ad_coupon_bg = 6682;
        public static final int ttdp_draw_ad_coupon_divider = 6683;
        public static final int ttdp_draw_ad_coupon_rmb = 6684;
        public static final int ttdp_draw_ad_permission_dialog_bg = 6685;
        public static final int ttdp_draw_follow_succ = 6686;
        public static final int ttdp_draw_follow_succ_arrow = 6687;
        public static final int ttdp_draw_info_icon = 6688;
        public static final int ttdp_draw_item_ringtone_title_bg = 6689;
        public static final int ttdp_draw_item_video_ad_big_card_bg = 6690;
        public static final int ttdp_draw_item_video_ad_btn_bg = 6691;
        public static final int ttdp_draw_item_video_ad_btn_bg_blue = 6692;
        public static final int ttdp_draw_item_video_ad_btn_bg_dark = 6693;
        public static final int ttdp_draw_item_video_ad_small_card_bg = 6694;
        public static final int ttdp_draw_mix_dialog_bg = 6695;
        public static final int ttdp_draw_mix_enter_icon = 6696;
        public static final int ttdp_draw_mix_expand_icon = 6697;
        public static final int ttdp_draw_mix_icon = 6698;
        public static final int ttdp_draw_mix_inner_layout_bg = 6699;
        public static final int ttdp_draw_progress = 6700;
        public static final int ttdp_draw_progress_blue = 6701;
        public static final int ttdp_draw_progress_drag = 6702;
        public static final int ttdp_draw_progress_drag_blue = 6703;
        public static final int ttdp_draw_share_layout_bg = 6704;
        public static final int ttdp_draw_thumb_dragged = 6705;
        public static final int ttdp_draw_thumb_normal = 6706;
        public static final int ttdp_edit_cursor = 6707;
        /**
         * These numbered names compare as text, not as numbers. So 106 sorts ahead of 28, 52, 65
         * and 96, and the ids follow that text order: 6708 for 106, then 6709 for 28.
         */
        public static final int ttdp_emoji_106 = 6708;
        public static final int ttdp_emoji_28 = 6709;
        public static final int ttdp_emoji_52 = 6710;
        public static final int ttdp_emoji_65 = 6711;
        public static final int ttdp_emoji_96 = 6712;
        public static final int ttdp_enter_live = 6713;
        public static final int ttdp_fav_invalid_layout_bg = 6714;
        public static final int ttdp_feed_bg_follow_sky_live_tag = 6715;
        public static final int ttdp_feed_survey_check = 6716;
        public static final int ttdp_follow_no = 6717;
        public static final int ttdp_follow_nodata_arrow1 = 6718;
        public static final int ttdp_follow_nodata_arrow2 = 6719;
        public static final int ttdp_follow_yes = 6720;
        public static final int ttdp_gird_divider = 6721;
        public static final int ttdp_go_to_watch_video_background = 6722;
        public static final int ttdp_goto_watch_arrow_left = 6723;
        public static final int ttdp_goto_watch_arrow_right = 6724;
        public static final int ttdp_grid_dislike = 6725;
        public static final int ttdp_grid_item_bg = 6726;
        public static final int ttdp_guide_arrow = 6727;
        public static final int ttdp_guide_function_demo = 6728;
        public static final int ttdp_guide_hand = 6729;
        public static final int ttdp_head = 6730;
        public static final int ttdp_icon_empty_favourite_video = 6731;
        public static final int ttdp_icon_empty_follow_list = 6732;
        public static final int ttdp_icon_enter_live_room_arrow_right = 6733;
        public static final int ttdp_icon_enter_live_room_btn = 6734;
        public static final int ttdp_icon_like = 6735;
        public static final int ttdp_icon_speaker_slash = 6736;
        public static final int ttdp_icon_speaker_wavetwo = 6737;
        public static final int ttdp_layer_bottom_progress = 6738;
        public static final int ttdp_left_quote = 6739;
        public static final int ttdp_like = 6740;
        public static final int ttdp_like_big = 6741;
        public static final int ttdp_like_finger = 6742;
        public static final int ttdp_like_gesture = 6743;
        public static final int ttdp_like_yes = 6744;
        /**
         * Here the numeric suffixes are single digits, so text order and numeric order agree.
         * Anchor 1 through 3 take 6745 through 6747.
         */
        public static final int ttdp_link_anchor_1 = 6745;
        public static final int ttdp_link_anchor_2 = 6746;
        public static final int ttdp_link_anchor_3 = 6747;
        public static final int ttdp_live_sale_tag = 6748;
        public static final int ttdp_loading_light = 6749;
        public static final int ttdp_logo_pangle = 6750;
        public static final int ttdp_menu_author = 6751;
        public static final int ttdp_menu_author_pack = 6752;
        public static final int ttdp_mix_like = 6753;
        public static final int ttdp_more = 6754;
        public static final int ttdp_more_left = 6755;
        public static final int ttdp_music_avatar_default = 6756;
        public static final int ttdp_music_bk = 6757;
        public static final int ttdp_music_note1 = 6758;
        public static final int ttdp_music_note2 = 6759;
        public static final int ttdp_music_note3 = 6760;
        public static final int ttdp_news_detail_ic_more = 6761;
        public static final int ttdp_news_detail_video_ic_more = 6762;
        public static final int ttdp_news_dislike = 6763;
        public static final int ttdp_news_dislike_close_icon = 6764;
        public static final int ttdp_news_error_image = 6765;
        public static final int ttdp_news_favor = 6766;
        public static final int ttdp_news_item_bg = 6767;
        public static final int ttdp_news_item_close = 6768;
        public static final int ttdp_news_item_close_pressed = 6769;
        public static final int ttdp_news_like = 6770;
        public static final int ttdp_news_list_video_play = 6771;
        public static final int ttdp_news_related_video_duration_bg = 6772;
        public static final int ttdp_news_share = 6773;
        public static final int ttdp_news_toast_bg = 6774;
        public static final int ttdp_news_unfavor = 6775;
        public static final int ttdp_news_unlike = 6776;
        public static final int ttdp_news_video_duration_bg = 6777;
        public static final int ttdp_news_video_pause = 6778;
        public static final int ttdp_news_video_play = 6779;
        public static final int ttdp_note = 6780;
        public static final int ttdp_play = 6781;
        public static final int ttdp_progress = 6782;
        public static final int ttdp_recent_icon = 6783;
        public static final int ttdp_refresh_icon = 6784;
        public static final int ttdp_report_btn_background_selector = 6785;
        public static final int ttdp_report_item_radio_btn = 6786;
        public static final int ttdp_report_link_guide_bg = 6787;
        public static final int ttdp_report_link_guide_icons = 6788;
        public static final int ttdp_report_radio = 6789;
        public static final int ttdp_report_radio_select = 6790;
        public static final int ttdp_right_quote = 6791;
        public static final int ttdp_ringtone = 6792;
        public static final int ttdp_ringtone_shop = 6793;
        public static final int ttdp_search = 6794;
        public static final int ttdp_search2 = 6795;
        public static final int ttdp_shape_author2_follow = 6796;
        public static final int ttdp_shape_author2_follow_yes = 6797;
        public static final int ttdp_shape_author2_item_bottom_bg = 6798;
        public static final int ttdp_shape_author2_item_video_bg = 6799;
        public static final int ttdp_shape_draw_bottom_bg = 6800;
        public static final int ttdp_shape_draw_box_tab_bg = 6801;
        public static final int ttdp_shape_draw_comment_bg = 6802;
        public static final int ttdp_shape_draw_error_btn = 6803;
        public static final int ttdp_shape_draw_error_btn_white_bg = 6804;
        public static final int ttdp_shape_enter_live_room_btn = 6805;
        public static final int ttdp_shape_follow_nodata_btn1 = 6806;
        public static final int ttdp_shape_follow_nodata_btn2 = 6807;
        public static final int ttdp_shape_guide_step = 6808;
        public static final int ttdp_shape_item_follow_no = 6809;
        public static final int ttdp_shape_item_follow_yes = 6810;
        public static final int ttdp_shape_layer_bottom_bg = 6811;
        public static final int ttdp_shape_layer_error_bg = 6812;
        public static final int ttdp_shape_meiyou_bg = 6813;
        public static final int ttdp_shape_radius_2_solid_80161823 = 6814;
        public static final int ttdp_shape_radius_37_solid_33f = 6815;
        public static final int ttdp_shape_radius_4_solid_80000000 = 6816;
        public static final int ttdp_shape_radius_4_stroke_57f = 6817;
        public static final int ttdp_shape_ringtone_shop = 6818;
        public static final int ttdp_shape_shake_shake = 6819;
        public static final int ttdp_shape_toast = 6820;
        public static final int ttdp_shape_toast_draw = 6821;
        public static final int ttdp_shape_video_card_bottom_bg = 6822;
        public static final int ttdp_shape_white_line = 6823;
        public static final int ttdp_share = 6824;
        public static final int ttdp_share_copylink = 6825;
        public static final int ttdp_share_dislike = 6826;
        public static final int ttdp_share_mine = 6827;
        public static final int ttdp_share_privacy_setting = 6828;
        public static final int ttdp_share_report = 6829;
        public static final int ttdp_share_to_others = 6830;
        public static final int ttdp_speaker_selector = 6831;
        public static final int ttdp_swipe_shadow_bottom = 6832;
        public static final int ttdp_swipe_shadow_left = 6833;
        public static final int ttdp_swipe_shadow_right = 6834;
        public static final int ttdp_text_chain_hot = 6835;
        public static final int ttdp_user_avatar = 6836;
        public static final int ttdp_video_card_empty = 6837;
        public static final int ttdp_video_card_item_ad_bg = 6838;
        public static final int ttdp_video_fullscreen = 6839;
        public static final int ttdp_video_fullscreen_no = 6840;
        public static final int ttdp_video_progress = 6841;
        public static final int ttdp_video_replay = 6842;
        public static final int ttdp_watch_video_icon = 6843;
        public static final int ttdp_white_back_icon = 6844;
        public static final int ttdp_write_icon = 6845;
        public static final int umcsdk_check_image = 6846;
        public static final int umcsdk_load_dot_white = 6847;
        public static final int umcsdk_login_btn_bg = 6848;
        public static final int umcsdk_mobile_logo = 6849;
        public static final int umcsdk_return_bg = 6850;
        public static final int umcsdk_shanyan_authbackground = 6851;
        public static final int umcsdk_shanyan_btn_normal = 6852;
        public static final int umcsdk_shanyan_btn_press = 6853;
        public static final int umcsdk_shanyan_loading_bg = 6854;
        public static final int umcsdk_shanyan_progress_anim = 6855;
        public static final int umcsdk_shanyan_progress_bar_states = 6856;
        public static final int umcsdk_uncheck_image = 6857;
        /**
         * "um" sorts before "un", which keeps the last umcsdk entry at 6857 directly ahead of
         * 6858.
         */
        public static final int un_order_ground = 6858;
        public static final int up_lx = 6859;
        public static final int upload_ground_grey = 6860;
        public static final int user_center_bg = 6861;
        public static final int utils_toast_bg = 6862;
        public static final int video_icon = 6863;
        public static final int wait_check = 6864;
        public static final int wbcf_checkbox_style_b = 6865;
        public static final int wbcf_custom_auth_btn_checked = 6866;
        public static final int wbcf_custom_auth_btn_unchecked = 6867;
        public static final int wbcf_custom_long_tip_bg = 6868;
        public static final int wbcf_customer_long_tip_bg = 6869;
        public static final int wbcf_customer_long_tip_bg_white = 6870;
        public static final int wbcf_network_retry_tip_bg = 6871;
        public static final int wbcf_permission_tip_bg = 6872;
        public static final int wbcf_protocol_btn_checked = 6873;
        public static final int wbcf_protocol_btn_unchecked = 6874;
        public static final int wbcf_protocol_text_bg = 6875;
        public static final int wbcf_protocol_text_bg_white = 6876;
        public static final int wbcf_round = 6877;
        public static final int wbcf_round_corner_dialog_bg = 6878;
        public static final int wbcf_round_corner_protocol_pop_bg = 6879;
        public static final int wbcf_round_corner_tip_bg = 6880;
        public static final int weixin_mark_delete_icon = 6881;
        public static final int white_ground = 6882;
        public static final int white_main_radio = 6883;
        public static final int white_radio_draw = 6884;
        public static final int white_radio_ground = 6885;
        public static final int white_soild_ground = 6886;
        public static final int wj = 6887;
        /**
         * The underscore sorts before "m", so x_back at 6888 comes before the xm names that start
         * at 6889.
         */
        public static final int x_back = 6888;
        public static final int xm_ic_launcher = 6889;
        public static final int xm_web_progress_bar_drawable = 6890;
        public static final int xmly_auth_benefit_icon = 6891;
        public static final int xmly_auth_lock_icon = 6892;
        public static final int xmly_auth_logo = 6893;
        public static final int xmly_close_icon = 6894;
        public static final int xmly_lottery_pop = 6895;
        /**
         * This is the highest drawable id, 6896. Any field appended after it in sorted order would
         * take 6897 to keep the run unbroken.
         */
        public static final int xmly_lottery_tag_icon = 6896;
    }
}
