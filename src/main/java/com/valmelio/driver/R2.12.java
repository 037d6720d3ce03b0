package com.valmelio.driver;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class R2 {
    /**
     * Ids in this group are consecutive, from 2342 for the first name to 2615 for the last. That
     * makes 274 values, each unique within the group. The range does not overlap the dimen group,
     * so an id from one group never equals an id from the other.
     */
    public static final class color {
        /**
         * Each field is a static final int with a constant initializer, so Java copies the number
         * into every class that reads it. A class compiled against an older value keeps that older
         * number until it is recompiled. For the same reason these fields can be used as case
         * labels in a switch.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2342;
        public static final int abc_background_cache_hint_selector_material_light = 2343;
        public static final int abc_btn_colored_borderless_text_material = 2344;
        public static final int abc_btn_colored_text_material = 2345;
        public static final int abc_color_highlight_material = 2346;
        public static final int abc_decor_view_status_guard = 2347;
        public static final int abc_decor_view_status_guard_light = 2348;
        public static final int abc_hint_foreground_material_dark = 2349;
        public static final int abc_hint_foreground_material_light = 2350;
        public static final int abc_primary_text_disable_only_material_dark = 2351;
        public static final int abc_primary_text_disable_only_material_light = 2352;
        public static final int abc_primary_text_material_dark = 2353;
        public static final int abc_primary_text_material_light = 2354;
        public static final int abc_search_url_text = 2355;
        public static final int abc_search_url_text_normal = 2356;
        public static final int abc_search_url_text_pressed = 2357;
        public static final int abc_search_url_text_selected = 2358;
        public static final int abc_secondary_text_material_dark = 2359;
        public static final int abc_secondary_text_material_light = 2360;
        public static final int abc_tint_btn_checkable = 2361;
        public static final int abc_tint_default = 2362;
        public static final int abc_tint_edittext = 2363;
        public static final int abc_tint_seek_thumb = 2364;
        public static final int abc_tint_spinner = 2365;
        public static final int abc_tint_switch_track = 2366;
        public static final int accent_material_dark = 2367;
        public static final int accent_material_light = 2368;
        public static final int androidx_core_ripple_material_light = 2369;
        public static final int androidx_core_secondary_text_default_material_light = 2370;
        public static final int app_bg = 2371;
        public static final int app_blue = 2372;
        public static final int app_green = 2373;
        public static final int app_line = 2374;
        public static final int app_red = 2375;
        public static final int app_white = 2376;
        public static final int background_floating_material_dark = 2377;
        public static final int background_floating_material_light = 2378;
        public static final int background_light_dark = 2379;
        public static final int background_material_dark = 2380;
        public static final int background_material_light = 2381;
        public static final int bank_blue = 2382;
        public static final int bank_hint = 2383;
        public static final int black = 2384;
        public static final int bright_foreground_disabled_material_dark = 2385;
        public static final int bright_foreground_disabled_material_light = 2386;
        public static final int bright_foreground_inverse_material_dark = 2387;
        public static final int bright_foreground_inverse_material_light = 2388;
        public static final int bright_foreground_material_dark = 2389;
        public static final int bright_foreground_material_light = 2390;
        public static final int btn_filled_blue_bg_disabled = 2391;
        public static final int btn_filled_blue_bg_normal = 2392;
        public static final int btn_filled_blue_bg_pressed = 2393;
        public static final int btn_ghost_blue_border_disabled = 2394;
        public static final int btn_ghost_blue_border_normal = 2395;
        public static final int btn_ghost_blue_border_pressed = 2396;
        public static final int btn_ghost_blue_text_disabled = 2397;
        public static final int btn_ghost_blue_text_normal = 2398;
        public static final int btn_ghost_blue_text_pressed = 2399;
        public static final int button_click = 2400;
        public static final int button_disabled = 2401;
        public static final int button_material_dark = 2402;
        public static final int button_material_light = 2403;
        public static final int button_normal = 2404;
        public static final int by_footer_text_loading = 2405;
        public static final int by_skeleton_light_transparent = 2406;
        public static final int by_skeleton_shimmer_color = 2407;
        public static final int call_notification_answer_color = 2408;
        public static final int call_notification_decline_color = 2409;
        public static final int camera_scan_navigation_bar_color = 2410;
        public static final int camera_scan_status_bar_color = 2411;
        public static final int cardview_dark_background = 2412;
        public static final int cardview_light_background = 2413;
        public static final int cardview_shadow_end_color = 2414;
        public static final int cardview_shadow_start_color = 2415;
        public static final int city_origin = 2416;
        /**
         * Names are ordered by character code, and ids rise in that order. An uppercase letter
         * sorts before the underscore, so colorAccent (2417) comes before color_007ddc (2424).
         */
        public static final int colorAccent = 2417;
        public static final int colorControlActivated = 2418;
        public static final int colorPrimary = 2419;
        public static final int colorPrimaryDark = 2420;
        public static final int colorSplashBackground = 2421;
        public static final int colorToolbarText = 2422;
        public static final int colorTransparent = 2423;
        public static final int color_007ddc = 2424;
        public static final int color_13ac67 = 2425;
        /**
         * The hex-like suffix is only part of the name. The field holds the id 2426, not a color,
         * so using it where an ARGB int is expected reads the number 2426 rather than 0x2F70F3.
         */
        public static final int color_2F70F3 = 2426;
        public static final int color_3279f7 = 2427;
        public static final int color_3572FE = 2428;
        public static final int color_434a6c = 2429;
        public static final int color_4a7bee = 2430;
        public static final int color_5f96f5 = 2431;
        public static final int color_627996 = 2432;
        public static final int color_62c959 = 2433;
        public static final int color_69 = 2434;
        public static final int color_83a6c2 = 2435;
        public static final int color_8fb3ff = 2436;
        public static final int color_94b4ff = 2437;
        /**
         * Uppercase suffixes sort before lowercase ones, which places color_E6000000 (2438)
         * between color_94b4ff (2437) and color_af8659 (2442).
         */
        public static final int color_E6000000 = 2438;
        public static final int color_EBEBEB = 2439;
        public static final int color_F6F6F6 = 2440;
        public static final int color_FF7A00 = 2441;
        public static final int color_af8659 = 2442;
        public static final int color_b6fbc3 = 2443;
        public static final int color_c2c6cb = 2444;
        public static final int color_d4e5ff = 2445;
        public static final int color_e2efff = 2446;
        public static final int color_f3f4f4 = 2447;
        public static final int color_f5f7fa = 2448;
        public static final int color_f7b500 = 2449;
        public static final int color_fafafa = 2450;
        public static final int color_fd823e = 2451;
        public static final int color_fdf9f4 = 2452;
        public static final int color_ff602c = 2453;
        public static final int color_ff6f00 = 2454;
        public static final int color_ff9900 = 2455;
        public static final int color_ffaf00 = 2456;
        public static final int color_ffbf59 = 2457;
        public static final int color_ffe5e5 = 2458;
        public static final int color_ffe9e2 = 2459;
        public static final int color_fff4d5 = 2460;
        public static final int color_fff6e8 = 2461;
        /**
         * Names that share a long prefix stay together in the numbering. These eleven run from
         * 2462 to 2472 with no other name between them.
         */
        public static final int common_google_signin_btn_text_dark = 2462;
        public static final int common_google_signin_btn_text_dark_default = 2463;
        public static final int common_google_signin_btn_text_dark_disabled = 2464;
        public static final int common_google_signin_btn_text_dark_focused = 2465;
        public static final int common_google_signin_btn_text_dark_pressed = 2466;
        public static final int common_google_signin_btn_text_light = 2467;
        public static final int common_google_signin_btn_text_light_default = 2468;
        public static final int common_google_signin_btn_text_light_disabled = 2469;
        public static final int common_google_signin_btn_text_light_focused = 2470;
        public static final int common_google_signin_btn_text_light_pressed = 2471;
        public static final int common_google_signin_btn_tint = 2472;
        public static final int config_sh_start = 2473;
        public static final int contact_lx = 2474;
        public static final int dark_gray = 2475;
        public static final int de_grey_ground = 2476;
        public static final int de_grey_line = 2477;
        public static final int de_small_black = 2478;
        public static final int defaultDivisionLine = 2479;
        public static final int defaultHintText = 2480;
        public static final int defaultLinkText = 2481;
        public static final int defaultMainText = 2482;
        public static final int delete_txt = 2483;
        public static final int delivery_line = 2484;
        public static final int design_bottom_navigation_shadow_color = 2485;
        public static final int design_box_stroke_color = 2486;
        public static final int design_dark_default_color_background = 2487;
        public static final int design_dark_default_color_error = 2488;
        public static final int design_dark_default_color_on_background = 2489;
        public static final int design_dark_default_color_on_error = 2490;
        public static final int design_dark_default_color_on_primary = 2491;
        public static final int design_dark_default_color_on_secondary = 2492;
        public static final int design_dark_default_color_on_surface = 2493;
        public static final int design_dark_default_color_primary = 2494;
        public static final int design_dark_default_color_primary_dark = 2495;
        public static final int design_dark_default_color_primary_variant = 2496;
        public static final int design_dark_default_color_secondary = 2497;
        public static final int design_dark_default_color_secondary_variant = 2498;
        public static final int design_dark_default_color_surface = 2499;
        public static final int design_default_color_background = 2500;
        public static final int design_default_color_error = 2501;
        public static final int design_default_color_on_background = 2502;
        public static final int design_default_color_on_error = 2503;
        public static final int design_default_color_on_primary = 2504;
        public static final int design_default_color_on_secondary = 2505;
        public static final int design_default_color_on_surface = 2506;
        public static final int design_default_color_primary = 2507;
        public static final int design_default_color_primary_dark = 2508;
        public static final int design_default_color_primary_variant = 2509;
        public static final int design_default_color_secondary = 2510;
        public static final int design_default_color_secondary_variant = 2511;
        public static final int design_default_color_surface = 2512;
        public static final int design_error = 2513;
        public static final int design_fab_shadow_end_color = 2514;
        public static final int design_fab_shadow_mid_color = 2515;
        public static final int design_fab_shadow_start_color = 2516;
        public static final int design_fab_stroke_end_inner_color = 2517;
        public static final int design_fab_stroke_end_outer_color = 2518;
        public static final int design_fab_stroke_top_inner_color = 2519;
        public static final int design_fab_stroke_top_outer_color = 2520;
        public static final int design_icon_tint = 2521;
        public static final int design_snackbar_background_color = 2522;
        public static final int detail_black = 2523;
        public static final int detail_blue_phone = 2524;
        public static final int detail_end_ground = 2525;
        public static final int detail_grey = 2526;
        public static final int detail_ground = 2527;
        public static final int detail_line = 2528;
        public static final int detail_top = 2529;
        public static final int dhr_txt = 2530;
        public static final int dim_foreground_disabled_material_dark = 2531;
        public static final int dim_foreground_disabled_material_light = 2532;
        public static final int dim_foreground_material_dark = 2533;
        public static final int dim_foreground_material_light = 2534;
        public static final int djx_background_switch_on = 2535;
        public static final int djx_background_tab_pressed = 2536;
        public static final int djx_banner_up_text_color = 2537;
        public static final int djx_black_color = 2538;
        public static final int djx_comment_background = 2539;
        public static final int djx_comment_delete = 2540;
        public static final int djx_comment_delete_cancel_text = 2541;
        public static final int djx_comment_dialog_background = 2542;
        public static final int djx_comment_dialog_line = 2543;
        public static final int djx_comment_dialog_text = 2544;
        public static final int djx_comment_hint = 2545;
        public static final int djx_comment_input_division = 2546;
        public static final int djx_cps_loading_error_color = 2547;
        public static final int djx_cps_tab_text_color = 2548;
        public static final int djx_cps_tab_text_highlight_color = 2549;
        public static final int djx_default_text_color = 2550;
        public static final int djx_dislike_dialog_bg = 2551;
        public static final int djx_dislike_divider_color = 2552;
        public static final int djx_dislike_index_dislike_color = 2553;
        public static final int djx_dislike_index_dislike_des_color = 2554;
        public static final int djx_divider = 2555;
        public static final int djx_divider_privacy_dialog = 2556;
        public static final int djx_draw_author_activity_bg = 2557;
        public static final int djx_draw_comment_error_btn_color = 2558;
        public static final int djx_edittext_hint_color = 2559;
        public static final int djx_favorite_invalid_clear = 2560;
        public static final int djx_feed_grid_card_background_color = 2561;
        public static final int djx_homepage_indicator_text_color = 2562;
        public static final int djx_light_grey_bg_color = 2563;
        public static final int djx_loading_color1 = 2564;
        public static final int djx_loading_color2 = 2565;
        public static final int djx_native_ad_click_area_bg_color = 2566;
        public static final int djx_news_default_color = 2567;
        public static final int djx_news_detail_like_divide_line_color = 2568;
        public static final int djx_news_error_toast_bg_color = 2569;
        public static final int djx_news_error_toast_text_color = 2570;
        public static final int djx_news_item_divider_color = 2571;
        public static final int djx_news_no_network_tip_color = 2572;
        public static final int djx_news_source_text_color = 2573;
        public static final int djx_news_stick_text_color = 2574;
        public static final int djx_news_tab_divider_color = 2575;
        public static final int djx_news_tab_indicator_color = 2576;
        public static final int djx_news_tab_text_color = 2577;
        public static final int djx_news_title_text_color = 2578;
        public static final int djx_news_update_toast_bg_color = 2579;
        public static final int djx_news_video_duration_bg_color = 2580;
        public static final int djx_privacy_setting_title_color = 2581;
        public static final int djx_report_btn_background_disabled = 2582;
        public static final int djx_report_btn_background_enabled = 2583;
        public static final int djx_report_et_limit_text_color = 2584;
        public static final int djx_report_link_guide_known_color = 2585;
        public static final int djx_report_link_guide_seperate_line_color = 2586;
        public static final int djx_report_link_guide_tip_color = 2587;
        public static final int djx_report_link_guide_title_color = 2588;
        public static final int djx_report_split_line_color = 2589;
        public static final int djx_report_text_color = 2590;
        public static final int djx_report_title_text_color = 2591;
        public static final int djx_text_color_privacy_btn = 2592;
        public static final int djx_text_color_privacy_dialog = 2593;
        public static final int djx_transparent_color = 2594;
        public static final int djx_video_card_item_bg_color = 2595;
        public static final int djx_video_card_load_anim_color = 2596;
        public static final int djx_video_card_load_text_color = 2597;
        public static final int djx_webview_error_text_color = 2598;
        public static final int djx_white_80 = 2599;
        public static final int djx_white_color = 2600;
        public static final int djx_white_e6 = 2601;
        public static final int dracula_album_dropdown_count_text = 2602;
        public static final int dracula_album_dropdown_thumbnail_placeholder = 2603;
        public static final int dracula_album_dropdown_title_text = 2604;
        public static final int dracula_album_empty_view = 2605;
        public static final int dracula_album_popup_bg = 2606;
        public static final int dracula_bottom_toolbar_apply = 2607;
        public static final int dracula_bottom_toolbar_apply_text = 2608;
        public static final int dracula_bottom_toolbar_apply_text_disable = 2609;
        public static final int dracula_bottom_toolbar_bg = 2610;
        public static final int dracula_bottom_toolbar_preview = 2611;
        public static final int dracula_bottom_toolbar_preview_text = 2612;
        public static final int dracula_bottom_toolbar_preview_text_disable = 2613;
        public static final int dracula_capture = 2614;
        /**
         * Last id of the group: 2615 = 2342 + 273.
         */
        public static final int dracula_item_checkCircle_backgroundColor = 2615;
    }

    /**
     * Ids here run from 4837 to 4996, which is 160 values in name order. Neither group in this
     * class uses the numbers between 2615 and 4837.
     */
    public static final class dimen {
        /**
         * When a name and its _xl form both exist, the longer name sorts right after its prefix.
         * This is why ttdp_news_detail_favor_img_width is 4837 and its _xl form is 4838.
         */
        public static final int ttdp_news_detail_favor_img_width = 4837;
        public static final int ttdp_news_detail_favor_img_width_xl = 4838;
        public static final int ttdp_news_detail_like_divide_line_height = 4839;
        public static final int ttdp_news_detail_like_divide_line_width = 4840;
        public static final int ttdp_news_detail_like_img_height = 4841;
        public static final int ttdp_news_detail_like_img_height_xl = 4842;
        public static final int ttdp_news_detail_like_layout_height = 4843;
        public static final int ttdp_news_detail_like_margin = 4844;
        public static final int ttdp_news_detail_like_text_size = 4845;
        public static final int ttdp_news_detail_search_text_item_size = 4846;
        public static final int ttdp_news_detail_search_text_item_size_xl = 4847;
        public static final int ttdp_news_detail_search_title = 4848;
        public static final int ttdp_news_detail_search_title_xl = 4849;
        public static final int ttdp_news_detail_share_img_height = 4850;
        public static final int ttdp_news_detail_share_img_height_xl = 4851;
        public static final int ttdp_news_detail_share_img_width = 4852;
        public static final int ttdp_news_detail_share_img_width_xl = 4853;
        public static final int ttdp_news_detail_text_sub_title = 4854;
        public static final int ttdp_news_detail_text_sub_title_xl = 4855;
        public static final int ttdp_news_detail_text_title = 4856;
        public static final int ttdp_news_detail_text_title_xl = 4857;
        public static final int ttdp_news_detail_video_ad_title = 4858;
        public static final int ttdp_news_detail_video_ad_title_xl = 4859;
        public static final int ttdp_news_detail_video_close_ad = 4860;
        public static final int ttdp_news_detail_video_close_ad_xl = 4861;
        public static final int ttdp_news_detail_video_name_title = 4862;
        public static final int ttdp_news_detail_video_name_title_xl = 4863;
        public static final int ttdp_news_detail_video_pt_time = 4864;
        public static final int ttdp_news_detail_video_pt_time_xl = 4865;
        public static final int ttdp_news_detail_video_title = 4866;
        public static final int ttdp_news_detail_video_title_xl = 4867;
        public static final int ttdp_news_detail_video_view_more = 4868;
        public static final int ttdp_news_detail_video_view_more_xl = 4869;
        public static final int ttdp_news_dislike_height = 4870;
        public static final int ttdp_news_dislike_margin_right = 4871;
        public static final int ttdp_news_dislike_width = 4872;
        public static final int ttdp_news_error_toast_width = 4873;
        public static final int ttdp_news_image_rect_round_radius = 4874;
        public static final int ttdp_news_item_divider_height = 4875;
        public static final int ttdp_news_no_network_icon_height = 4876;
        public static final int ttdp_news_no_network_icon_width = 4877;
        public static final int ttdp_news_no_network_text_margin_top = 4878;
        public static final int ttdp_news_no_network_text_size = 4879;
        public static final int ttdp_news_no_update_toast_width = 4880;
        public static final int ttdp_news_small_image_layout_height = 4881;
        public static final int ttdp_news_small_image_margin_left = 4882;
        public static final int ttdp_news_small_image_width = 4883;
        public static final int ttdp_news_small_image_width_xl = 4884;
        public static final int ttdp_news_small_video_duration_bg_height = 4885;
        public static final int ttdp_news_small_video_duration_bg_height_xl = 4886;
        public static final int ttdp_news_source_margin_bottom = 4887;
        public static final int ttdp_news_source_margin_top = 4888;
        public static final int ttdp_news_source_text_size = 4889;
        public static final int ttdp_news_source_text_size_xl = 4890;
        public static final int ttdp_news_three_image_height = 4891;
        public static final int ttdp_news_three_image_height_xl = 4892;
        public static final int ttdp_news_three_image_margin_left = 4893;
        public static final int ttdp_news_title_margin_left = 4894;
        public static final int ttdp_news_title_margin_top = 4895;
        public static final int ttdp_news_title_text_size = 4896;
        public static final int ttdp_news_title_text_size_xl = 4897;
        public static final int ttdp_news_toast_height = 4898;
        public static final int ttdp_news_toast_layout_height = 4899;
        public static final int ttdp_news_toast_text_size = 4900;
        public static final int ttdp_news_toast_text_size_xl = 4901;
        public static final int ttdp_news_update_toast_width = 4902;
        public static final int ttdp_news_video_duration_bg_height = 4903;
        public static final int ttdp_news_video_duration_bg_width = 4904;
        public static final int ttdp_news_video_duration_bg_width_xl = 4905;
        public static final int ttdp_news_video_duration_margin_bottom = 4906;
        public static final int ttdp_news_video_duration_margin_right = 4907;
        public static final int ttdp_news_video_duration_text_size = 4908;
        public static final int ttdp_news_video_duration_text_size_xl = 4909;
        public static final int ttdp_news_video_play_size = 4910;
        public static final int ttdp_refresh_load_more_text_size_xl = 4911;
        public static final int ttdp_status_text_view_size = 4912;
        public static final int ttdp_status_text_view_size_xl = 4913;
        public static final int ttdp_toast_text_size_default = 4914;
        public static final int ttdp_toast_text_size_xl = 4915;
        public static final int ttdp_tv_comment_count_text_size = 4916;
        public static final int ttdp_tv_comment_count_text_size_xl = 4917;
        public static final int ttdp_video_card_dislike_height = 4918;
        public static final int ttdp_video_card_dislike_width = 4919;
        public static final int ttdp_video_card_footer_width = 4920;
        public static final int ttdp_video_card_item_divider_width = 4921;
        public static final int ttdp_video_card_item_height = 4922;
        public static final int ttdp_video_card_item_offset = 4923;
        public static final int ttdp_video_card_item_shadow_height = 4924;
        public static final int ttdp_video_card_item_width = 4925;
        public static final int ttdp_video_card_iv_margin_top = 4926;
        public static final int ttdp_video_card_iv_round_radius = 4927;
        public static final int ttdp_video_card_load_text_size = 4928;
        public static final int ttdp_video_card_margin = 4929;
        public static final int ttdp_video_card_margin_bottom = 4930;
        public static final int ttdp_video_card_refresh_anim_height = 4931;
        public static final int ttdp_video_card_refresh_anim_width = 4932;
        public static final int ttdp_video_card_refresh_text_margin_left = 4933;
        public static final int ttdp_video_card_text_size = 4934;
        public static final int ttdp_video_card_text_size_xl = 4935;
        public static final int ttdp_video_single_card_item_shadow_height = 4936;
        /**
         * The wbcf_ names start at 4937, after every ttdp_ name, only because w sorts after t.
         */
        public static final int wbcf_protocol_bottom_text_margin = 4937;
        public static final int wbcf_protocol_text_b_size = 4938;
        public static final int wbcf_protocol_title_size = 4939;
        public static final int wbcf_protocol_txt_size = 4940;
        public static final int wbcf_size1 = 4941;
        public static final int wbcf_size2 = 4942;
        /**
         * This run sorts as text, not by the number in the name. x1 is 4943, x10 is 4944 and x120
         * is 4945, while x2 only comes at 4951, after x18 at 4950.
         */
        public static final int x1 = 4943;
        public static final int x10 = 4944;
        public static final int x120 = 4945;
        public static final int x150 = 4946;
        public static final int x157 = 4947;
        public static final int x16 = 4948;
        public static final int x17 = 4949;
        public static final int x18 = 4950;
        public static final int x2 = 4951;
        public static final int x20 = 4952;
        public static final int x21 = 4953;
        public static final int x24 = 4954;
        public static final int x26 = 4955;
        public static final int x28 = 4956;
        public static final int x3 = 4957;
        public static final int x30 = 4958;
        public static final int x31 = 4959;
        public static final int x34 = 4960;
        public static final int x340 = 4961;
        public static final int x35 = 4962;
        public static final int x36 = 4963;
        public static final int x4 = 4964;
        public static final int x40 = 4965;
        public static final int x42 = 4966;
        public static final int x480 = 4967;
        public static final int x5 = 4968;
        public static final int x52 = 4969;
        public static final int x55 = 4970;
        public static final int x6 = 4971;
        public static final int x60 = 4972;
        public static final int x61 = 4973;
        public static final int x7 = 4974;
        public static final int x8 = 4975;
        public static final int x80 = 4976;
        public static final int x9 = 4977;
        /**
         * The same text order applies here: y100 (4980) precedes y16 (4981), and y2 (4982) follows
         * both.
         */
        public static final int y1 = 4978;
        public static final int y10 = 4979;
        public static final int y100 = 4980;
        public static final int y16 = 4981;
        public static final int y2 = 4982;
        public static final int y20 = 4983;
        public static final int y24 = 4984;
        public static final int y260 = 4985;
        public static final int y3 = 4986;
        public static final int y30 = 4987;
        public static final int y40 = 4988;
        public static final int y6 = 4989;
        public static final int y60 = 4990;
        public static final int y70 = 4991;
        public static final int y8 = 4992;
        public static final int y82 = 4993;
        public static final int y88 = 4994;
        public static final int y90 = 4995;
        /**
         * Last id of the class: 4996 = 4837 + 159.
         */
        public static final int y96 = 4996;
    }
}
