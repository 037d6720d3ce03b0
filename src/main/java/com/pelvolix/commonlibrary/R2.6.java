package com.pelvolix.commonlibrary;

/**
 * Holder of int constants in nested classes; nothing here is computed at run time. Each field is a
 * static final int set from a literal, so Java treats it as a compile-time constant. It can appear
 * in case labels and annotation arguments, and its number is copied into the class files of any
 * code that reads it. Changing a value here therefore means recompiling those readers, or they
 * keep using the old number.
 */
public final class R2 {
  /**
   * anim covers 1 through 37, one step per name, with names in character-code order. No value is
   * shared with attr, whose range starts at 314, so an anim and an attr constant never compare
   * equal.
   */
  public static final class anim {
    /**
     * Numbering starts at 1, and no constant in this class uses 0.
     */
    public static final int abc_fade_in = 1;
    public static final int abc_fade_out = 2;
    public static final int abc_grow_fade_in_from_bottom = 3;
    public static final int abc_popup_enter = 4;
    public static final int abc_popup_exit = 5;
    public static final int abc_shrink_fade_out_from_bottom = 6;
    public static final int abc_slide_in_bottom = 7;
    public static final int abc_slide_in_top = 8;
    public static final int abc_slide_out_bottom = 9;
    public static final int abc_slide_out_top = 10;
    public static final int abc_tooltip_enter = 11;
    public static final int abc_tooltip_exit = 12;
    public static final int decelerate_factor_interpolator = 13;
    public static final int decelerate_low_factor_interpolator = 14;
    public static final int design_bottom_sheet_slide_in = 15;
    public static final int design_bottom_sheet_slide_out = 16;
    public static final int design_snackbar_in = 17;
    public static final int design_snackbar_out = 18;
    public static final int grow_from_bottom = 19;
    public static final int grow_from_bottomleft_to_topright = 20;
    public static final int grow_from_bottomright_to_topleft = 21;
    public static final int grow_from_top = 22;
    public static final int grow_from_topleft_to_bottomright = 23;
    public static final int grow_from_topright_to_bottomleft = 24;
    public static final int scale_enter = 25;
    public static final int scale_exit = 26;
    public static final int shrink_from_bottom = 27;
    public static final int shrink_from_bottomleft_to_topright = 28;
    public static final int shrink_from_bottomright_to_topleft = 29;
    public static final int shrink_from_top = 30;
    public static final int shrink_from_topleft_to_bottomright = 31;
    public static final int shrink_from_topright_to_bottomleft = 32;
    public static final int slide_in_left = 33;
    public static final int slide_in_right = 34;
    public static final int slide_out_left = 35;
    public static final int slide_out_right = 36;
    /**
     * Last anim entry, so 37 names span 1 to 37 (37 - 1 + 1 = 37). Inserting a name earlier in the
     * ordering while keeping the one-step pattern would shift every later value by one. Every
     * class that inlined those values would then need recompiling.
     */
    public static final int slide_still = 37;
  }
  /**
   * attr runs from 314 to 676 without gaps, giving 363 names (676 - 314 + 1). Ordering is by
   * character code, so uppercase letters sort before the underscore. For example,
   * qmui_bottomDividerColor (316) comes before qmui_bottom_sheet_button_background (320), and
   * qmui_commonList_detailColor (346) before qmui_common_list_item_accessory_margin_left (348).
   */
  public static final class attr {
    /**
     * First attr value; nothing in this class uses 38 through 313.
     */
    public static final int qmui_border_color = 314;
    public static final int qmui_border_width = 315;
    public static final int qmui_bottomDividerColor = 316;
    public static final int qmui_bottomDividerHeight = 317;
    public static final int qmui_bottomDividerInsetLeft = 318;
    public static final int qmui_bottomDividerInsetRight = 319;
    public static final int qmui_bottom_sheet_button_background = 320;
    public static final int qmui_bottom_sheet_button_height = 321;
    public static final int qmui_bottom_sheet_button_text_color = 322;
    public static final int qmui_bottom_sheet_button_text_size = 323;
    public static final int qmui_bottom_sheet_grid_item_icon_size = 324;
    public static final int qmui_bottom_sheet_grid_item_mini_width = 325;
    public static final int qmui_bottom_sheet_grid_item_text_appearance = 326;
    public static final int qmui_bottom_sheet_grid_line_padding_horizontal = 327;
    public static final int qmui_bottom_sheet_grid_line_vertical_space = 328;
    public static final int qmui_bottom_sheet_grid_padding_vertical = 329;
    public static final int qmui_bottom_sheet_list_item_bg = 330;
    public static final int qmui_bottom_sheet_list_item_height = 331;
    public static final int qmui_bottom_sheet_list_item_icon_margin_right = 332;
    public static final int qmui_bottom_sheet_list_item_icon_size = 333;
    public static final int qmui_bottom_sheet_list_item_mark_margin_left = 334;
    public static final int qmui_bottom_sheet_list_item_padding_horizontal = 335;
    public static final int qmui_bottom_sheet_list_item_text_appearance = 336;
    public static final int qmui_bottom_sheet_list_item_tip_point_margin_left = 337;
    public static final int qmui_bottom_sheet_title_appearance = 338;
    public static final int qmui_bottom_sheet_title_bg = 339;
    public static final int qmui_bottom_sheet_title_height = 340;
    public static final int qmui_btn_text = 341;
    public static final int qmui_childHorizontalSpacing = 342;
    public static final int qmui_childVerticalSpacing = 343;
    public static final int qmui_collapsedTitleGravity = 344;
    public static final int qmui_collapsedTitleTextAppearance = 345;
    public static final int qmui_commonList_detailColor = 346;
    public static final int qmui_commonList_titleColor = 347;
    public static final int qmui_common_list_item_accessory_margin_left = 348;
    public static final int qmui_common_list_item_chevron = 349;
    public static final int qmui_common_list_item_detail_h_text_size = 350;
    public static final int qmui_common_list_item_detail_line_space = 351;
    public static final int qmui_common_list_item_detail_v_text_size = 352;
    public static final int qmui_common_list_item_h_space_min_width = 353;
    public static final int qmui_common_list_item_icon_margin_right = 354;
    public static final int qmui_common_list_item_switch = 355;
    public static final int qmui_common_list_item_title_h_text_size = 356;
    public static final int qmui_common_list_item_title_v_text_size = 357;
    public static final int qmui_config_color_background = 358;
    public static final int qmui_config_color_background_pressed = 359;
    public static final int qmui_config_color_black = 360;
    public static final int qmui_config_color_blue = 361;
    public static final int qmui_config_color_gray_1 = 362;
    public static final int qmui_config_color_gray_2 = 363;
    public static final int qmui_config_color_gray_3 = 364;
    public static final int qmui_config_color_gray_4 = 365;
    public static final int qmui_config_color_gray_5 = 366;
    public static final int qmui_config_color_gray_6 = 367;
    public static final int qmui_config_color_gray_7 = 368;
    public static final int qmui_config_color_gray_8 = 369;
    public static final int qmui_config_color_gray_9 = 370;
    public static final int qmui_config_color_link = 371;
    public static final int qmui_config_color_pressed = 372;
    public static final int qmui_config_color_red = 373;
    public static final int qmui_config_color_separator = 374;
    public static final int qmui_config_color_separator_darken = 375;
    public static final int qmui_contentScrim = 376;
    public static final int qmui_content_padding_horizontal = 377;
    public static final int qmui_content_spacing_horizontal = 378;
    public static final int qmui_corner_radius = 379;
    public static final int qmui_detail_text = 380;
    public static final int qmui_dialog_action_button_padding_horizontal = 381;
    public static final int qmui_dialog_action_container_custom_space_index = 382;
    public static final int qmui_dialog_action_container_justify_content = 383;
    public static final int qmui_dialog_action_container_style = 384;
    public static final int qmui_dialog_action_height = 385;
    public static final int qmui_dialog_action_icon_space = 386;
    public static final int qmui_dialog_action_space = 387;
    public static final int qmui_dialog_action_style = 388;
    public static final int qmui_dialog_background_dim_amount = 389;
    public static final int qmui_dialog_bg = 390;
    public static final int qmui_dialog_edit_content_style = 391;
    public static final int qmui_dialog_margin_vertical = 392;
    public static final int qmui_dialog_max_width = 393;
    public static final int qmui_dialog_menu_container_padding_bottom_when_action_exist = 394;
    public static final int qmui_dialog_menu_container_padding_top_when_title_exist = 395;
    public static final int qmui_dialog_menu_container_single_padding_vertical = 396;
    public static final int qmui_dialog_menu_container_style = 397;
    public static final int qmui_dialog_menu_item_check_drawable = 398;
    public static final int qmui_dialog_menu_item_check_mark_margin_hor = 399;
    public static final int qmui_dialog_menu_item_height = 400;
    public static final int qmui_dialog_menu_item_mark_drawable = 401;
    public static final int qmui_dialog_menu_item_style = 402;
    public static final int qmui_dialog_message_content_style = 403;
    public static final int qmui_dialog_min_width = 404;
    public static final int qmui_dialog_negative_action_text_color = 405;
    public static final int qmui_dialog_padding_horizontal = 406;
    public static final int qmui_dialog_positive_action_text_color = 407;
    public static final int qmui_dialog_title_style = 408;
    public static final int qmui_dialog_wrapper_style = 409;
    public static final int qmui_equal_target_refresh_offset_to_refresh_view_height = 410;
    public static final int qmui_expandedTitleGravity = 411;
    public static final int qmui_expandedTitleMargin = 412;
    public static final int qmui_expandedTitleMarginBottom = 413;
    public static final int qmui_expandedTitleMarginEnd = 414;
    public static final int qmui_expandedTitleMarginStart = 415;
    public static final int qmui_expandedTitleMarginTop = 416;
    public static final int qmui_expandedTitleTextAppearance = 417;
    public static final int qmui_general_shadow_alpha = 418;
    public static final int qmui_general_shadow_elevation = 419;
    public static final int qmui_hideRadiusSide = 420;
    public static final int qmui_icon_check_mark = 421;
    public static final int qmui_isRadiusAdjustBounds = 422;
    public static final int qmui_is_circle = 423;
    public static final int qmui_is_oval = 424;
    public static final int qmui_is_touch_select_mode_enabled = 425;
    public static final int qmui_layout_collapseMode = 426;
    public static final int qmui_layout_collapseParallaxMultiplier = 427;
    public static final int qmui_leftDividerColor = 428;
    public static final int qmui_leftDividerInsetBottom = 429;
    public static final int qmui_leftDividerInsetTop = 430;
    public static final int qmui_leftDividerWidth = 431;
    public static final int qmui_linkBackgroundColor = 432;
    public static final int qmui_linkColor = 433;
    public static final int qmui_linkTextColor = 434;
    public static final int qmui_list_item_bg_with_border_bottom = 435;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 436;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 437;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 438;
    public static final int qmui_list_item_bg_with_border_double = 439;
    public static final int qmui_list_item_bg_with_border_double_pressed = 440;
    public static final int qmui_list_item_bg_with_border_top = 441;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 442;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 443;
    public static final int qmui_list_item_bg_with_border_top_pressed = 444;
    public static final int qmui_list_item_height = 445;
    public static final int qmui_list_item_height_higher = 446;
    public static final int qmui_loading_color = 447;
    public static final int qmui_loading_size = 448;
    public static final int qmui_loading_view_size = 449;
    /**
     * qmui_maxNumber (450) and qmui_max_value (452) are separate constants. Similar meanings in
     * the names do not make the values interchangeable.
     */
    public static final int qmui_maxNumber = 450;
    public static final int qmui_maxTextSize = 451;
    public static final int qmui_max_value = 452;
    public static final int qmui_minTextSize = 453;
    public static final int qmui_more_action_color = 454;
    public static final int qmui_more_action_text = 455;
    public static final int qmui_orientation = 456;
    public static final int qmui_outerNormalColor = 457;
    public static final int qmui_outlineExcludePadding = 458;
    public static final int qmui_outlineInsetBottom = 459;
    public static final int qmui_outlineInsetLeft = 460;
    public static final int qmui_outlineInsetRight = 461;
    public static final int qmui_outlineInsetTop = 462;
    public static final int qmui_paddingBottomWhenNotContent = 463;
    public static final int qmui_paddingTopWhenNotTitle = 464;
    public static final int qmui_popup_arrow_down = 465;
    public static final int qmui_popup_arrow_down_margin_bottom = 466;
    public static final int qmui_popup_arrow_up = 467;
    public static final int qmui_popup_arrow_up_margin_top = 468;
    public static final int qmui_popup_bg = 469;
    public static final int qmui_progress_color = 470;
    public static final int qmui_radius = 471;
    public static final int qmui_radiusBottomLeft = 472;
    public static final int qmui_radiusBottomRight = 473;
    public static final int qmui_radiusTopLeft = 474;
    public static final int qmui_radiusTopRight = 475;
    public static final int qmui_refresh_end_offset = 476;
    public static final int qmui_refresh_init_offset = 477;
    public static final int qmui_rightDividerColor = 478;
    public static final int qmui_rightDividerInsetBottom = 479;
    public static final int qmui_rightDividerInsetTop = 480;
    public static final int qmui_rightDividerWidth = 481;
    public static final int qmui_round_btn_bg_color = 482;
    public static final int qmui_round_btn_border_color = 483;
    public static final int qmui_round_btn_border_width = 484;
    public static final int qmui_round_btn_text_color = 485;
    public static final int qmui_round_btn_text_size = 486;
    public static final int qmui_s_checkbox = 487;
    public static final int qmui_s_list_item_bg_with_border_bottom = 488;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 489;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 490;
    public static final int qmui_s_list_item_bg_with_border_double = 491;
    public static final int qmui_s_list_item_bg_with_border_none = 492;
    public static final int qmui_s_list_item_bg_with_border_top = 493;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 494;
    /**
     * qmui_scrimAnimationDuration (495) and scrimAnimationDuration (567) share a suffix but are
     * different numbers. Both are plain int, so using one where the other was meant still
     * compiles.
     */
    public static final int qmui_scrimAnimationDuration = 495;
    public static final int qmui_scrimVisibleHeightTrigger = 496;
    public static final int qmui_selected_border_color = 497;
    public static final int qmui_selected_border_width = 498;
    public static final int qmui_selected_mask_color = 499;
    public static final int qmui_shadowAlpha = 500;
    public static final int qmui_shadowElevation = 501;
    public static final int qmui_showBorderOnlyBeforeL = 502;
    public static final int qmui_show_loading = 503;
    public static final int qmui_special_drawable_padding = 504;
    /**
     * qmui_statusBarScrim is 505, while the unprefixed statusBarScrim is 593; they are distinct
     * constants.
     */
    public static final int qmui_statusBarScrim = 505;
    public static final int qmui_stroke_round_cap = 506;
    public static final int qmui_stroke_width = 507;
    public static final int qmui_tab_has_indicator = 508;
    public static final int qmui_tab_icon_position = 509;
    public static final int qmui_tab_indicator_height = 510;
    public static final int qmui_tab_indicator_top = 511;
    public static final int qmui_tab_mode = 512;
    public static final int qmui_tab_sign_count_view = 513;
    public static final int qmui_tab_sign_count_view_bg = 514;
    public static final int qmui_tab_sign_count_view_minSize = 515;
    public static final int qmui_tab_sign_count_view_minSize_with_text = 516;
    public static final int qmui_tab_sign_count_view_padding_horizontal = 517;
    public static final int qmui_tab_space = 518;
    public static final int qmui_tab_typeface_provider = 519;
    public static final int qmui_target_init_offset = 520;
    public static final int qmui_target_refresh_offset = 521;
    public static final int qmui_tip_dialog_bg = 522;
    public static final int qmui_tip_dialog_margin_horizontal = 523;
    public static final int qmui_tip_dialog_min_height = 524;
    public static final int qmui_tip_dialog_min_width = 525;
    public static final int qmui_tip_dialog_padding_horizontal = 526;
    public static final int qmui_tip_dialog_padding_vertical = 527;
    /**
     * qmui_title (528) and title (643) differ, as do qmui_titleEnabled (529) and titleEnabled
     * (644).
     */
    public static final int qmui_title = 528;
    public static final int qmui_titleEnabled = 529;
    public static final int qmui_title_text = 530;
    public static final int qmui_topBarId = 531;
    public static final int qmui_topDividerColor = 532;
    public static final int qmui_topDividerHeight = 533;
    public static final int qmui_topDividerInsetLeft = 534;
    public static final int qmui_topDividerInsetRight = 535;
    public static final int qmui_topbar_bg_color = 536;
    public static final int qmui_topbar_height = 537;
    public static final int qmui_topbar_image_btn_height = 538;
    public static final int qmui_topbar_image_btn_width = 539;
    public static final int qmui_topbar_left_back_drawable_id = 540;
    public static final int qmui_topbar_need_separator = 541;
    public static final int qmui_topbar_separator_color = 542;
    public static final int qmui_topbar_separator_height = 543;
    public static final int qmui_topbar_subtitle_color = 544;
    public static final int qmui_topbar_subtitle_text_size = 545;
    public static final int qmui_topbar_text_btn_color_state_list = 546;
    public static final int qmui_topbar_text_btn_padding_horizontal = 547;
    public static final int qmui_topbar_text_btn_text_size = 548;
    public static final int qmui_topbar_title_color = 549;
    public static final int qmui_topbar_title_container_padding_horizontal = 550;
    public static final int qmui_topbar_title_gravity = 551;
    public static final int qmui_topbar_title_margin_horizontal_when_no_btn_aside = 552;
    public static final int qmui_topbar_title_text_size = 553;
    public static final int qmui_topbar_title_text_size_with_subtitle = 554;
    public static final int qmui_type = 555;
    public static final int qmui_useThemeGeneralShadowElevation = 556;
    public static final int qmui_value = 557;
    /**
     * The qmui_ block ends at 557, and unprefixed names continue at 558 in the same sequence. The
     * prefix does not start a separate range; the names sort this way only because 'm' precedes
     * 'u'.
     */
    public static final int queryBackground = 558;
    public static final int queryHint = 559;
    public static final int queryPatterns = 560;
    /**
     * From here the unprefixed names keep the one-step order, so any name added among them moves
     * every later value, up to windowNoTitle.
     */
    public static final int radioButtonStyle = 561;
    public static final int ratingBarStyle = 562;
    public static final int ratingBarStyleIndicator = 563;
    public static final int ratingBarStyleSmall = 564;
    public static final int reverseLayout = 565;
    public static final int rippleColor = 566;
    public static final int scrimAnimationDuration = 567;
    public static final int scrimVisibleHeightTrigger = 568;
    public static final int searchHintIcon = 569;
    public static final int searchIcon = 570;
    public static final int searchViewStyle = 571;
    public static final int seekBarStyle = 572;
    public static final int selectableItemBackground = 573;
    public static final int selectableItemBackgroundBorderless = 574;
    public static final int separatorStyle = 575;
    public static final int shortcutMatchRequired = 576;
    public static final int showAsAction = 577;
    public static final int showDividers = 578;
    public static final int showText = 579;
    public static final int showTitle = 580;
    public static final int singleChoiceItemLayout = 581;
    public static final int spanCount = 582;
    public static final int spinBars = 583;
    public static final int spinnerDropDownItemStyle = 584;
    public static final int spinnerStyle = 585;
    public static final int splitTrack = 586;
    public static final int srcCompat = 587;
    public static final int stackFromEnd = 588;
    /**
     * state_above_anchor, state_collapsed and state_collapsible are ordinary attr constants like
     * the rest (589 to 591). Nothing in this class sets them apart.
     */
    public static final int state_above_anchor = 589;
    public static final int state_collapsed = 590;
    public static final int state_collapsible = 591;
    public static final int statusBarBackground = 592;
    public static final int statusBarScrim = 593;
    public static final int subMenuArrow = 594;
    public static final int submitBackground = 595;
    public static final int subtitle = 596;
    public static final int subtitleTextAppearance = 597;
    public static final int subtitleTextColor = 598;
    public static final int subtitleTextStyle = 599;
    public static final int suggestionRowLayout = 600;
    public static final int switchMinWidth = 601;
    public static final int switchPadding = 602;
    public static final int switchStyle = 603;
    public static final int switchTextAppearance = 604;
    public static final int tabBackground = 605;
    public static final int tabContentStart = 606;
    public static final int tabGravity = 607;
    public static final int tabIndicatorColor = 608;
    public static final int tabIndicatorHeight = 609;
    public static final int tabMaxWidth = 610;
    public static final int tabMinWidth = 611;
    public static final int tabMode = 612;
    public static final int tabPadding = 613;
    public static final int tabPaddingBottom = 614;
    public static final int tabPaddingEnd = 615;
    public static final int tabPaddingStart = 616;
    public static final int tabPaddingTop = 617;
    public static final int tabSelectedTextColor = 618;
    public static final int tabTextAppearance = 619;
    public static final int tabTextColor = 620;
    public static final int textAllCaps = 621;
    public static final int textAppearanceLargePopupMenu = 622;
    public static final int textAppearanceListItem = 623;
    public static final int textAppearanceListItemSecondary = 624;
    public static final int textAppearanceListItemSmall = 625;
    public static final int textAppearancePopupMenuHeader = 626;
    public static final int textAppearanceSearchResultSubtitle = 627;
    public static final int textAppearanceSearchResultTitle = 628;
    public static final int textAppearanceSmallPopupMenu = 629;
    public static final int textColorAlertDialogListItem = 630;
    public static final int textColorError = 631;
    public static final int textColorSearchUrl = 632;
    /**
     * theme (633) sits between textColorSearchUrl and thickness purely by character order, not by
     * any grouping.
     */
    public static final int theme = 633;
    public static final int thickness = 634;
    public static final int thumbTextPadding = 635;
    public static final int thumbTint = 636;
    public static final int thumbTintMode = 637;
    public static final int tickMark = 638;
    public static final int tickMarkTint = 639;
    public static final int tickMarkTintMode = 640;
    public static final int tint = 641;
    public static final int tintMode = 642;
    public static final int title = 643;
    public static final int titleEnabled = 644;
    public static final int titleMargin = 645;
    public static final int titleMarginBottom = 646;
    public static final int titleMarginEnd = 647;
    public static final int titleMarginStart = 648;
    public static final int titleMarginTop = 649;
    public static final int titleMargins = 650;
    public static final int titleTextAppearance = 651;
    public static final int titleTextColor = 652;
    public static final int titleTextStyle = 653;
    public static final int toolbarId = 654;
    public static final int toolbarNavigationButtonStyle = 655;
    public static final int toolbarStyle = 656;
    public static final int tooltipForegroundColor = 657;
    public static final int tooltipFrameBackground = 658;
    public static final int tooltipText = 659;
    public static final int track = 660;
    public static final int trackTint = 661;
    public static final int trackTintMode = 662;
    /**
     * ttcIndex (663) follows trackTintMode because lowercase 't' after 't' sorts after 'r'.
     */
    public static final int ttcIndex = 663;
    public static final int useCompatPadding = 664;
    public static final int viewInflaterClass = 665;
    public static final int voiceIcon = 666;
    public static final int windowActionBar = 667;
    public static final int windowActionBarOverlay = 668;
    public static final int windowActionModeOverlay = 669;
    public static final int windowFixedHeightMajor = 670;
    public static final int windowFixedHeightMinor = 671;
    public static final int windowFixedWidthMajor = 672;
    public static final int windowFixedWidthMinor = 673;
    public static final int windowMinWidthMajor = 674;
    public static final int windowMinWidthMinor = 675;
    /**
     * Last attr value, 676. A name that sorts after windowNoTitle would take 677 without shifting
     * anything already assigned. A name sorting earlier would renumber everything after it.
     */
    public static final int windowNoTitle = 676;
  }
}
