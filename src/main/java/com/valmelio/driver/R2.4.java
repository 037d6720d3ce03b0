package com.valmelio.driver;

/**
 * Holds only int constants in nested groups. Nothing here is computed at run time, so each value
 * below is exactly the literal written beside it.
 */
public final class R2 {

    /**
     * Every field here is public static final with a literal initializer, which makes it a
     * compile-time constant. It may appear in annotation arguments and switch case labels, and the
     * compiler copies its value into each class that reads it. Changing a number here has no
     * effect on already compiled callers until they are rebuilt too. All values in this group are
     * distinct, and they must stay so: two equal values used as case labels in one switch would
     * stop that switch compiling.
     */
    public static final class styleable {
        /**
         * Entries are ordered by name, not by value. Most neighbouring names differ by one, but
         * several groups below break that, so never derive a value from the line above; read the
         * literal.
         */
        public static final int SearchView_searchPrefixText = 16293;
        public static final int SearchView_submitBackground = 16294;
        public static final int SearchView_suggestionRowLayout = 16295;
        public static final int SearchView_useDrawerArrowDrawable = 16296;
        public static final int SearchView_voiceIcon = 16297;
        public static final int ShapeAppearance_cornerFamily = 16298;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 16299;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 16300;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 16301;
        public static final int ShapeAppearance_cornerFamilyTopRight = 16302;
        public static final int ShapeAppearance_cornerSize = 16303;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 16304;
        public static final int ShapeAppearance_cornerSizeBottomRight = 16305;
        public static final int ShapeAppearance_cornerSizeTopLeft = 16306;
        public static final int ShapeAppearance_cornerSizeTopRight = 16307;
        /**
         * Each Shape view gets its own run of eleven constants with the same suffixes. ShapeButton
         * runs from 16308 to 16318, and ShapeConstraintLayout continues at 16319, which is 16308
         * plus 11. A constant from one view's run cannot stand in for the same suffix of another
         * view, since the numbers differ.
         */
        public static final int ShapeButton_bg_color = 16308;
        public static final int ShapeButton_bg_radius = 16309;
        public static final int ShapeButton_bg_radius_left_bottom = 16310;
        public static final int ShapeButton_bg_radius_left_top = 16311;
        public static final int ShapeButton_bg_radius_right_bottom = 16312;
        public static final int ShapeButton_bg_radius_right_top = 16313;
        public static final int ShapeButton_bg_shape = 16314;
        public static final int ShapeButton_bg_stroke_color = 16315;
        public static final int ShapeButton_bg_stroke_dash_gap = 16316;
        public static final int ShapeButton_bg_stroke_dash_width = 16317;
        public static final int ShapeButton_bg_stroke_width = 16318;
        /**
         * Same eleven suffixes as ShapeButton, shifted by 11: bg_color is 16319 here against 16308
         * there.
         */
        public static final int ShapeConstraintLayout_bg_color = 16319;
        public static final int ShapeConstraintLayout_bg_radius = 16320;
        public static final int ShapeConstraintLayout_bg_radius_left_bottom = 16321;
        public static final int ShapeConstraintLayout_bg_radius_left_top = 16322;
        public static final int ShapeConstraintLayout_bg_radius_right_bottom = 16323;
        public static final int ShapeConstraintLayout_bg_radius_right_top = 16324;
        public static final int ShapeConstraintLayout_bg_shape = 16325;
        public static final int ShapeConstraintLayout_bg_stroke_color = 16326;
        public static final int ShapeConstraintLayout_bg_stroke_dash_gap = 16327;
        public static final int ShapeConstraintLayout_bg_stroke_dash_width = 16328;
        public static final int ShapeConstraintLayout_bg_stroke_width = 16329;
        public static final int ShapeEditView_bg_color = 16330;
        public static final int ShapeEditView_bg_radius = 16331;
        public static final int ShapeEditView_bg_radius_left_bottom = 16332;
        public static final int ShapeEditView_bg_radius_left_top = 16333;
        public static final int ShapeEditView_bg_radius_right_bottom = 16334;
        public static final int ShapeEditView_bg_radius_right_top = 16335;
        public static final int ShapeEditView_bg_shape = 16336;
        public static final int ShapeEditView_bg_stroke_color = 16337;
        public static final int ShapeEditView_bg_stroke_dash_gap = 16338;
        public static final int ShapeEditView_bg_stroke_dash_width = 16339;
        public static final int ShapeEditView_bg_stroke_width = 16340;
        public static final int ShapeFrameLayout_bg_color = 16341;
        public static final int ShapeFrameLayout_bg_radius = 16342;
        public static final int ShapeFrameLayout_bg_radius_left_bottom = 16343;
        public static final int ShapeFrameLayout_bg_radius_left_top = 16344;
        public static final int ShapeFrameLayout_bg_radius_right_bottom = 16345;
        public static final int ShapeFrameLayout_bg_radius_right_top = 16346;
        public static final int ShapeFrameLayout_bg_shape = 16347;
        public static final int ShapeFrameLayout_bg_stroke_color = 16348;
        public static final int ShapeFrameLayout_bg_stroke_dash_gap = 16349;
        public static final int ShapeFrameLayout_bg_stroke_dash_width = 16350;
        public static final int ShapeFrameLayout_bg_stroke_width = 16351;
        public static final int ShapeLinearLayout_bg_color = 16352;
        public static final int ShapeLinearLayout_bg_radius = 16353;
        public static final int ShapeLinearLayout_bg_radius_left_bottom = 16354;
        public static final int ShapeLinearLayout_bg_radius_left_top = 16355;
        public static final int ShapeLinearLayout_bg_radius_right_bottom = 16356;
        public static final int ShapeLinearLayout_bg_radius_right_top = 16357;
        public static final int ShapeLinearLayout_bg_shape = 16358;
        public static final int ShapeLinearLayout_bg_stroke_color = 16359;
        public static final int ShapeLinearLayout_bg_stroke_dash_gap = 16360;
        public static final int ShapeLinearLayout_bg_stroke_dash_width = 16361;
        public static final int ShapeLinearLayout_bg_stroke_width = 16362;
        public static final int ShapeRelativeLayout_bg_color = 16363;
        public static final int ShapeRelativeLayout_bg_radius = 16364;
        public static final int ShapeRelativeLayout_bg_radius_left_bottom = 16365;
        public static final int ShapeRelativeLayout_bg_radius_left_top = 16366;
        public static final int ShapeRelativeLayout_bg_radius_right_bottom = 16367;
        public static final int ShapeRelativeLayout_bg_radius_right_top = 16368;
        public static final int ShapeRelativeLayout_bg_shape = 16369;
        public static final int ShapeRelativeLayout_bg_stroke_color = 16370;
        public static final int ShapeRelativeLayout_bg_stroke_dash_gap = 16371;
        public static final int ShapeRelativeLayout_bg_stroke_dash_width = 16372;
        public static final int ShapeRelativeLayout_bg_stroke_width = 16373;
        public static final int ShapeTextView_bg_color = 16374;
        public static final int ShapeTextView_bg_radius = 16375;
        public static final int ShapeTextView_bg_radius_left_bottom = 16376;
        public static final int ShapeTextView_bg_radius_left_top = 16377;
        public static final int ShapeTextView_bg_radius_right_bottom = 16378;
        public static final int ShapeTextView_bg_radius_right_top = 16379;
        public static final int ShapeTextView_bg_shape = 16380;
        public static final int ShapeTextView_bg_stroke_color = 16381;
        public static final int ShapeTextView_bg_stroke_dash_gap = 16382;
        public static final int ShapeTextView_bg_stroke_dash_width = 16383;
        public static final int ShapeTextView_bg_stroke_width = 16384;
        public static final int ShapeableImageView_contentPadding = 16385;
        public static final int ShapeableImageView_contentPaddingBottom = 16386;
        public static final int ShapeableImageView_contentPaddingEnd = 16387;
        public static final int ShapeableImageView_contentPaddingLeft = 16388;
        public static final int ShapeableImageView_contentPaddingRight = 16389;
        public static final int ShapeableImageView_contentPaddingStart = 16390;
        public static final int ShapeableImageView_contentPaddingTop = 16391;
        public static final int ShapeableImageView_shapeAppearance = 16392;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 16393;
        public static final int ShapeableImageView_strokeColor = 16394;
        public static final int ShapeableImageView_strokeWidth = 16395;
        public static final int ShimmerLayout_shimmer_angle = 16396;
        public static final int ShimmerLayout_shimmer_animation_duration = 16397;
        public static final int ShimmerLayout_shimmer_auto_start = 16398;
        public static final int ShimmerLayout_shimmer_color = 16399;
        public static final int ShimmerLayout_shimmer_gradient_center_color_width = 16400;
        public static final int ShimmerLayout_shimmer_mask_width = 16401;
        public static final int ShimmerLayout_shimmer_reverse_animation = 16402;
        /**
         * Here value order runs opposite to name order. android_maxWidth is 16403,
         * android_maxHeight 16404 and android_elevation 16405, so code that expects these three to
         * ascend with their names would pick the wrong one.
         */
        public static final int SideSheetBehavior_Layout_android_elevation = 16405;
        public static final int SideSheetBehavior_Layout_android_maxHeight = 16404;
        public static final int SideSheetBehavior_Layout_android_maxWidth = 16403;
        public static final int SideSheetBehavior_Layout_backgroundTint = 16406;
        public static final int SideSheetBehavior_Layout_behavior_draggable = 16407;
        public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 16408;
        public static final int SideSheetBehavior_Layout_shapeAppearance = 16409;
        public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 16410;
        public static final int SignInButton_buttonSize = 16411;
        public static final int SignInButton_colorScheme = 16412;
        public static final int SignInButton_scopeUris = 16413;
        public static final int Slider_android_enabled = 16414;
        /**
         * android_stepSize holds 16416 while android_value, listed after it, holds 16415. The
         * android_ entries of Slider do not rise in name order.
         */
        public static final int Slider_android_stepSize = 16416;
        public static final int Slider_android_value = 16415;
        public static final int Slider_android_valueFrom = 16417;
        public static final int Slider_android_valueTo = 16418;
        public static final int Slider_haloColor = 16419;
        public static final int Slider_haloRadius = 16420;
        public static final int Slider_labelBehavior = 16421;
        public static final int Slider_labelStyle = 16422;
        public static final int Slider_minTouchTargetSize = 16423;
        public static final int Slider_thumbColor = 16424;
        public static final int Slider_thumbElevation = 16425;
        public static final int Slider_thumbRadius = 16426;
        public static final int Slider_thumbStrokeColor = 16427;
        public static final int Slider_thumbStrokeWidth = 16428;
        public static final int Slider_tickColor = 16429;
        public static final int Slider_tickColorActive = 16430;
        public static final int Slider_tickColorInactive = 16431;
        public static final int Slider_tickRadiusActive = 16432;
        public static final int Slider_tickRadiusInactive = 16433;
        public static final int Slider_tickVisible = 16434;
        public static final int Slider_trackColor = 16435;
        public static final int Slider_trackColorActive = 16436;
        public static final int Slider_trackColorInactive = 16437;
        public static final int Slider_trackHeight = 16438;
        public static final int SlidingLayout_background_view = 16439;
        public static final int SlidingLayout_sliding_mode = 16440;
        public static final int SlidingLayout_sliding_pointer_mode = 16441;
        public static final int SlidingLayout_top_max = 16442;
        public static final int SmartButton_sm_normalBackgroundColor = 16443;
        public static final int SmartButton_sm_normalStrokeColor = 16444;
        public static final int SmartButton_sm_normalTextColor = 16445;
        public static final int SmartButton_sm_pressBackgroundColor = 16446;
        public static final int SmartButton_sm_pressStrokeColor = 16447;
        public static final int SmartButton_sm_pressTextColor = 16448;
        public static final int SmartButton_sm_radiusBackground = 16449;
        public static final int SmartButton_sm_strokWidth = 16450;
        public static final int SmartButton_sm_unableBackgroundColor = 16451;
        public static final int SmartButton_sm_unableStrokeColor = 16452;
        public static final int SmartButton_sm_unableTextColor = 16453;
        /**
         * The two Layout_ entries sort first by name but hold the highest values of the
         * SmartRefreshLayout group, 16491 and 16492, just above srlReboundDuration at 16490. The
         * group as a whole spans 16454 to 16492, which is 39 values for 39 names.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 16491;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 16492;
        public static final int SmartRefreshLayout_android_clipChildren = 16454;
        public static final int SmartRefreshLayout_android_clipToPadding = 16455;
        public static final int SmartRefreshLayout_srlAccentColor = 16456;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 16457;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 16458;
        public static final int SmartRefreshLayout_srlDragRate = 16459;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 16460;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 16461;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 16462;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 16463;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 16464;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 16465;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 16466;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 16467;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 16468;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 16469;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 16470;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 16471;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 16472;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 16473;
        public static final int SmartRefreshLayout_srlEnableRefresh = 16474;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 16475;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 16476;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 16477;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 16478;
        public static final int SmartRefreshLayout_srlFooterHeight = 16479;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 16480;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 16481;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 16482;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 16483;
        public static final int SmartRefreshLayout_srlHeaderHeight = 16484;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 16485;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 16486;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 16487;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 16488;
        public static final int SmartRefreshLayout_srlPrimaryColor = 16489;
        public static final int SmartRefreshLayout_srlReboundDuration = 16490;
        public static final int Snackbar_snackbarButtonStyle = 16493;
        public static final int Snackbar_snackbarStyle = 16494;
        public static final int Snackbar_snackbarTextViewStyle = 16495;
        /**
         * actionTextColorAlpha is 16497, one above android_maxWidth at 16496 on the next line,
         * which is the lowest value of this group.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 16497;
        public static final int SnackbarLayout_android_maxWidth = 16496;
        public static final int SnackbarLayout_animationMode = 16498;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 16499;
        public static final int SnackbarLayout_backgroundTint = 16500;
        public static final int SnackbarLayout_backgroundTintMode = 16501;
        public static final int SnackbarLayout_elevation = 16502;
        public static final int SnackbarLayout_maxActionInlineWidth = 16503;
        public static final int SnackbarLayout_shapeAppearance = 16504;
        public static final int SnackbarLayout_shapeAppearanceOverlay = 16505;
        /**
         * android_dropDownWidth holds 16509, above the three android_ entries after it (16506 to
         * 16508) and just below popupTheme at 16510.
         */
        public static final int Spinner_android_dropDownWidth = 16509;
        public static final int Spinner_android_entries = 16506;
        public static final int Spinner_android_popupBackground = 16507;
        public static final int Spinner_android_prompt = 16508;
        public static final int Spinner_popupTheme = 16510;
        public static final int SplitPairFilter_primaryActivityName = 16511;
        public static final int SplitPairFilter_secondaryActivityAction = 16512;
        public static final int SplitPairFilter_secondaryActivityName = 16513;
        public static final int SplitPairRule_clearTop = 16514;
        public static final int SplitPairRule_finishPrimaryWithSecondary = 16515;
        public static final int SplitPairRule_finishSecondaryWithPrimary = 16516;
        public static final int SplitPairRule_splitLayoutDirection = 16517;
        public static final int SplitPairRule_splitMinSmallestWidth = 16518;
        public static final int SplitPairRule_splitMinWidth = 16519;
        public static final int SplitPairRule_splitRatio = 16520;
        public static final int SplitPlaceholderRule_placeholderActivityName = 16521;
        public static final int SplitPlaceholderRule_splitLayoutDirection = 16522;
        public static final int SplitPlaceholderRule_splitMinSmallestWidth = 16523;
        public static final int SplitPlaceholderRule_splitMinWidth = 16524;
        public static final int SplitPlaceholderRule_splitRatio = 16525;
        public static final int State_android_id = 16526;
        public static final int State_constraints = 16527;
        /**
         * StateListDrawableItem sorts before StateListDrawable by name, yet its one constant,
         * 16534, comes after the whole StateListDrawable run of 16528 to 16533.
         */
        public static final int StateListDrawableItem_android_drawable = 16534;
        /**
         * Within this run the values are not in name order. android_dither is the lowest at 16528,
         * android_visible follows at 16529, and android_exitFadeDuration is the highest at 16533.
         */
        public static final int StateListDrawable_android_constantSize = 16531;
        public static final int StateListDrawable_android_dither = 16528;
        public static final int StateListDrawable_android_enterFadeDuration = 16532;
        public static final int StateListDrawable_android_exitFadeDuration = 16533;
        public static final int StateListDrawable_android_variablePadding = 16530;
        public static final int StateListDrawable_android_visible = 16529;
        public static final int StateSet_defaultState = 16535;
        /**
         * StyledPlayerControlView and StyledPlayerView share many suffixes, but their numbers are
         * separate. ad_marker_color is 16536 here and 16564 in the StyledPlayerView run, so a
         * switch that handles the same attribute for both views needs both constants.
         */
        public static final int StyledPlayerControlView_ad_marker_color = 16536;
        public static final int StyledPlayerControlView_ad_marker_width = 16537;
        public static final int StyledPlayerControlView_animation_enabled = 16538;
        public static final int StyledPlayerControlView_bar_gravity = 16539;
        public static final int StyledPlayerControlView_bar_height = 16540;
        public static final int StyledPlayerControlView_buffered_color = 16541;
        public static final int StyledPlayerControlView_controller_layout_id = 16542;
        public static final int StyledPlayerControlView_fastforward_increment = 16543;
        public static final int StyledPlayerControlView_played_ad_marker_color = 16544;
        public static final int StyledPlayerControlView_played_color = 16545;
        public static final int StyledPlayerControlView_repeat_toggle_modes = 16546;
        public static final int StyledPlayerControlView_rewind_increment = 16547;
        public static final int StyledPlayerControlView_scrubber_color = 16548;
        public static final int StyledPlayerControlView_scrubber_disabled_size = 16549;
        public static final int StyledPlayerControlView_scrubber_dragged_size = 16550;
        public static final int StyledPlayerControlView_scrubber_drawable = 16551;
        public static final int StyledPlayerControlView_scrubber_enabled_size = 16552;
        public static final int StyledPlayerControlView_show_fastforward_button = 16553;
        public static final int StyledPlayerControlView_show_next_button = 16554;
        public static final int StyledPlayerControlView_show_previous_button = 16555;
        public static final int StyledPlayerControlView_show_rewind_button = 16556;
        public static final int StyledPlayerControlView_show_shuffle_button = 16557;
        public static final int StyledPlayerControlView_show_subtitle_button = 16558;
        public static final int StyledPlayerControlView_show_timeout = 16559;
        public static final int StyledPlayerControlView_show_vr_button = 16560;
        public static final int StyledPlayerControlView_time_bar_min_update_interval = 16561;
        public static final int StyledPlayerControlView_touch_target_height = 16562;
        public static final int StyledPlayerControlView_unplayed_color = 16563;
        /**
         * This run starts at 16564, right after StyledPlayerControlView_unplayed_color at 16563.
         * It holds names the control view run lacks, such as auto_show and resize_mode, so the two
         * runs differ in length: 28 values there, 36 here.
         */
        public static final int StyledPlayerView_ad_marker_color = 16564;
        public static final int StyledPlayerView_ad_marker_width = 16565;
        public static final int StyledPlayerView_animation_enabled = 16566;
        public static final int StyledPlayerView_auto_show = 16567;
        public static final int StyledPlayerView_bar_gravity = 16568;
        public static final int StyledPlayerView_bar_height = 16569;
        public static final int StyledPlayerView_buffered_color = 16570;
        public static final int StyledPlayerView_controller_layout_id = 16571;
        public static final int StyledPlayerView_default_artwork = 16572;
        public static final int StyledPlayerView_fastforward_increment = 16573;
        public static final int StyledPlayerView_hide_during_ads = 16574;
        public static final int StyledPlayerView_hide_on_touch = 16575;
        public static final int StyledPlayerView_keep_content_on_player_reset = 16576;
        public static final int StyledPlayerView_played_ad_marker_color = 16577;
        public static final int StyledPlayerView_played_color = 16578;
        public static final int StyledPlayerView_player_layout_id = 16579;
        public static final int StyledPlayerView_repeat_toggle_modes = 16580;
        public static final int StyledPlayerView_resize_mode = 16581;
        public static final int StyledPlayerView_rewind_increment = 16582;
        public static final int StyledPlayerView_scrubber_color = 16583;
        public static final int StyledPlayerView_scrubber_disabled_size = 16584;
        public static final int StyledPlayerView_scrubber_dragged_size = 16585;
        public static final int StyledPlayerView_scrubber_drawable = 16586;
        public static final int StyledPlayerView_scrubber_enabled_size = 16587;
        public static final int StyledPlayerView_show_buffering = 16588;
        public static final int StyledPlayerView_show_shuffle_button = 16589;
        public static final int StyledPlayerView_show_subtitle_button = 16590;
        public static final int StyledPlayerView_show_timeout = 16591;
        public static final int StyledPlayerView_show_vr_button = 16592;
        public static final int StyledPlayerView_shutter_background_color = 16593;
        public static final int StyledPlayerView_surface_type = 16594;
        public static final int StyledPlayerView_time_bar_min_update_interval = 16595;
        public static final int StyledPlayerView_touch_target_height = 16596;
        public static final int StyledPlayerView_unplayed_color = 16597;
        public static final int StyledPlayerView_use_artwork = 16598;
        public static final int StyledPlayerView_use_controller = 16599;
        /**
         * android_textOff is 16601, one above android_textOn at 16600, even though textOn follows
         * it by name.
         */
        public static final int SwitchCompat_android_textOff = 16601;
        public static final int SwitchCompat_android_textOn = 16600;
        public static final int SwitchCompat_android_thumb = 16602;
        public static final int SwitchCompat_showText = 16603;
        public static final int SwitchCompat_splitTrack = 16604;
        public static final int SwitchCompat_switchMinWidth = 16605;
        public static final int SwitchCompat_switchPadding = 16606;
        public static final int SwitchCompat_switchTextAppearance = 16607;
        public static final int SwitchCompat_thumbTextPadding = 16608;
        public static final int SwitchCompat_thumbTint = 16609;
        public static final int SwitchCompat_thumbTintMode = 16610;
        public static final int SwitchCompat_track = 16611;
        public static final int SwitchCompat_trackTint = 16612;
        public static final int SwitchCompat_trackTintMode = 16613;
        /**
         * SwitchMaterial has a single constant, 16614, directly after the last SwitchCompat value,
         * 16613.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 16614;
        public static final int TabItem_android_icon = 16615;
        public static final int TabItem_android_layout = 16616;
        public static final int TabItem_android_text = 16617;
        /**
         * The TabLayout run starts at 16618, just past the three TabItem values 16615 to 16617,
         * and rises by one per line in name order.
         */
        public static final int TabLayout_tabBackground = 16618;
        public static final int TabLayout_tabContentStart = 16619;
        public static final int TabLayout_tabGravity = 16620;
        public static final int TabLayout_tabIconTint = 16621;
        public static final int TabLayout_tabIconTintMode = 16622;
        public static final int TabLayout_tabIndicator = 16623;
        public static final int TabLayout_tabIndicatorAnimationDuration = 16624;
        public static final int TabLayout_tabIndicatorAnimationMode = 16625;
        public static final int TabLayout_tabIndicatorColor = 16626;
        public static final int TabLayout_tabIndicatorFullWidth = 16627;
    }
}
