package com.valmelio.driver;

/**
 * Every field here is a static final int set from a constant expression, so javac copies the value
 * into each class that reads it. Changing a number has no effect on already-compiled callers until
 * they are rebuilt. The same property is what lets these names appear as switch case labels and
 * annotation values.
 */
public final class R2 {
    /**
     * Values are grouped by the prefix before the first underscore. The class is only a holder of
     * plain ints: nothing stops a value from one group being passed where another group's value is
     * expected. The values themselves are all distinct within this class.
     */
    public static final class styleable {
        /**
         * 14624+12 folds at compile time to 14636, which is exactly what a literal would give. The
         * fifteen entries down to Constraint_visibilityMode share this base and run from 14636 to
         * 14650. Editing 14624 moves all of them together, while editing one offset moves only
         * that entry and can collide with a neighbour.
         */
        public static final int Constraint_layout_goneMarginTop = 14624+12;
        public static final int Constraint_layout_marginBaseline = 14624+13;
        public static final int Constraint_layout_wrapBehaviorInParent = 14624+14;
        public static final int Constraint_motionProgress = 14624+15;
        public static final int Constraint_motionStagger = 14624+16;
        public static final int Constraint_pathMotionArc = 14624+17;
        public static final int Constraint_pivotAnchor = 14624+18;
        public static final int Constraint_polarRelativeTo = 14624+19;
        public static final int Constraint_quantizeMotionInterpolator = 14624+20;
        public static final int Constraint_quantizeMotionPhase = 14624+21;
        public static final int Constraint_quantizeMotionSteps = 14624+22;
        public static final int Constraint_transformPivotTarget = 14624+23;
        public static final int Constraint_transitionEasing = 14624+24;
        public static final int Constraint_transitionPathRotate = 14624+25;
        public static final int Constraint_visibilityMode = 14624+26;
        /**
         * Numbering does not continue from the Constraint entries above, which end at 14650. From
         * here on the values are plain literals starting at 15002 and mostly rise by one per line.
         * A new entry cannot reuse the base-plus-offset form without checking it against both
         * ranges.
         */
        public static final int CoordinatorLayout_keylines = 15002;
        public static final int CoordinatorLayout_statusBarBackground = 15003;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 15004;
        public static final int CoordinatorLayout_Layout_layout_anchor = 15005;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 15006;
        public static final int CoordinatorLayout_Layout_layout_behavior = 15007;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 15008;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 15009;
        public static final int CoordinatorLayout_Layout_layout_keyline = 15010;
        public static final int CustomAttribute_attributeName = 15011;
        public static final int CustomAttribute_customBoolean = 15012;
        public static final int CustomAttribute_customColorDrawableValue = 15013;
        public static final int CustomAttribute_customColorValue = 15014;
        public static final int CustomAttribute_customDimension = 15015;
        public static final int CustomAttribute_customFloatValue = 15016;
        public static final int CustomAttribute_customIntegerValue = 15017;
        public static final int CustomAttribute_customPixelDimension = 15018;
        public static final int CustomAttribute_customReference = 15019;
        public static final int CustomAttribute_customStringValue = 15020;
        public static final int CustomAttribute_methodName = 15021;
        /**
         * The DJX-prefixed groups from here through DJXTabPinnedLayout occupy 15022 to 15118,
         * which is 97 values. The DP-prefixed groups further down repeat the same attribute
         * suffixes in the same order, with ttdp_ in place of djx_.
         */
        public static final int DJXBanner_djx_banner_auto_play = 15022;
        public static final int DJXBanner_djx_banner_scroll_interval = 15023;
        public static final int DJXBanner_djx_banner_scroll_time = 15024;
        public static final int DJXCircleImage_djx_borderColor = 15025;
        public static final int DJXCircleImage_djx_borderOverlay = 15026;
        public static final int DJXCircleImage_djx_borderWidth = 15027;
        public static final int DJXCircleImage_djx_circleBackgroundColor = 15028;
        public static final int DJXCornerFrameLayout_djx_corner_frame_radius = 15029;
        public static final int DJXDrawControllerLayout_djx_avatar_src = 15030;
        public static final int DJXDrawControllerLayout_djx_music_discs_img_src = 15031;
        public static final int DJXDrawControllerLayout_djx_music_marquee_text = 15032;
        public static final int DJXDrawControllerLayout_djx_music_table_visible = 15033;
        public static final int DJXExpandableTextView_djx_contract_color = 15034;
        public static final int DJXExpandableTextView_djx_contract_max_lines = 15035;
        public static final int DJXExpandableTextView_djx_contract_text = 15036;
        public static final int DJXExpandableTextView_djx_expand_color = 15037;
        public static final int DJXExpandableTextView_djx_expand_text = 15038;
        public static final int DJXExpandableTextView_djx_hide_label = 15039;
        public static final int DJXLikeButton_djx_anim_scale_factor = 15040;
        public static final int DJXLikeButton_djx_icon_size = 15041;
        public static final int DJXLikeButton_djx_is_enabled = 15042;
        public static final int DJXLikeButton_djx_like_drawable = 15043;
        public static final int DJXLikeButton_djx_liked = 15044;
        public static final int DJXLikeButton_djx_unlike_drawable = 15045;
        public static final int DJXMarqueeView_djx_speed = 15046;
        public static final int DJXMarqueeView_djx_text_color = 15047;
        public static final int DJXMarqueeView_djx_text_shadow = 15048;
        public static final int DJXMarqueeView_djx_text_size = 15049;
        public static final int DJXNewsPagerSlidingTab_djx_pst_def_text_color = 15050;
        public static final int DJXNewsPagerSlidingTab_djx_pst_divider_color = 15051;
        public static final int DJXNewsPagerSlidingTab_djx_pst_divider_padding = 15052;
        public static final int DJXNewsPagerSlidingTab_djx_pst_divider_width = 15053;
        public static final int DJXNewsPagerSlidingTab_djx_pst_indicator_color = 15054;
        public static final int DJXNewsPagerSlidingTab_djx_pst_indicator_height = 15055;
        public static final int DJXNewsPagerSlidingTab_djx_pst_indicator_padding_left_right = 15056;
        public static final int DJXNewsPagerSlidingTab_djx_pst_scroll_offset = 15057;
        public static final int DJXNewsPagerSlidingTab_djx_pst_self_text_color = 15058;
        public static final int DJXNewsPagerSlidingTab_djx_pst_should_expand = 15059;
        public static final int DJXNewsPagerSlidingTab_djx_pst_tab_background = 15060;
        public static final int DJXNewsPagerSlidingTab_djx_pst_tab_padding_left_right = 15061;
        public static final int DJXNewsPagerSlidingTab_djx_pst_tab_text_size = 15062;
        public static final int DJXNewsPagerSlidingTab_djx_pst_text_all_caps = 15063;
        public static final int DJXNewsPagerSlidingTab_djx_pst_underline_color = 15064;
        public static final int DJXNewsPagerSlidingTab_djx_pst_underline_height = 15065;
        public static final int DJXRoundImageView_djx_border_color = 15066;
        public static final int DJXRoundImageView_djx_border_width = 15067;
        public static final int DJXRoundImageView_djx_corner_bottom_left_radius = 15068;
        public static final int DJXRoundImageView_djx_corner_bottom_right_radius = 15069;
        public static final int DJXRoundImageView_djx_corner_radius = 15070;
        public static final int DJXRoundImageView_djx_corner_top_left_radius = 15071;
        public static final int DJXRoundImageView_djx_corner_top_right_radius = 15072;
        public static final int DJXRoundImageView_djx_cover_color = 15073;
        public static final int DJXRoundImageView_djx_shape = 15074;
        public static final int DJXScrollerLayout_djx_adjustHeightOffset = 15075;
        public static final int DJXScrollerLayout_djx_autoAdjustHeightAtBottomView = 15076;
        public static final int DJXScrollerLayout_djx_isPermanent = 15077;
        public static final int DJXScrollerLayout_djx_stickyOffset = 15078;
        public static final int DJXScrollerLayout_LP_djx_lp_align = 15079;
        public static final int DJXScrollerLayout_LP_djx_lp_isConsecutive = 15080;
        public static final int DJXScrollerLayout_LP_djx_lp_isNestedScroll = 15081;
        public static final int DJXScrollerLayout_LP_djx_lp_isSink = 15082;
        public static final int DJXScrollerLayout_LP_djx_lp_isSticky = 15083;
        public static final int DJXScrollerLayout_LP_djx_lp_isTriggerScroll = 15084;
        public static final int DJXScrollerLayout_LP_djx_lp_scrollChild = 15085;
        public static final int DJXSeekBar_djx_background_progress_color = 15086;
        public static final int DJXSeekBar_djx_progress_height = 15087;
        public static final int DJXSeekBar_djx_round_point_style = 15088;
        public static final int DJXSeekBar_djx_secondary_progress_color = 15089;
        public static final int DJXSeekBar_djx_thumb_color = 15090;
        public static final int DJXSeekBar_djx_thumb_color_dragging = 15091;
        public static final int DJXSeekBar_djx_thumb_radius = 15092;
        public static final int DJXSeekBar_djx_thumb_radius_on_dragging = 15093;
        public static final int DJXSeekBar_djx_track_color = 15094;
        public static final int DJXSwipeBackLayout_djx_edge_flag = 15095;
        public static final int DJXSwipeBackLayout_djx_edge_size = 15096;
        public static final int DJXSwipeBackLayout_djx_shadow_bottom = 15097;
        public static final int DJXSwipeBackLayout_djx_shadow_left = 15098;
        public static final int DJXSwipeBackLayout_djx_shadow_right = 15099;
        public static final int DJXSwitchButton_djx_sb_background = 15100;
        public static final int DJXSwitchButton_djx_sb_border_width = 15101;
        public static final int DJXSwitchButton_djx_sb_button_color = 15102;
        public static final int DJXSwitchButton_djx_sb_checked = 15103;
        public static final int DJXSwitchButton_djx_sb_checked_color = 15104;
        public static final int DJXSwitchButton_djx_sb_checkline_color = 15105;
        public static final int DJXSwitchButton_djx_sb_checkline_width = 15106;
        public static final int DJXSwitchButton_djx_sb_effect_duration = 15107;
        public static final int DJXSwitchButton_djx_sb_enable_effect = 15108;
        public static final int DJXSwitchButton_djx_sb_shadow_color = 15109;
        public static final int DJXSwitchButton_djx_sb_shadow_effect = 15110;
        public static final int DJXSwitchButton_djx_sb_shadow_offset = 15111;
        public static final int DJXSwitchButton_djx_sb_shadow_radius = 15112;
        public static final int DJXSwitchButton_djx_sb_show_indicator = 15113;
        public static final int DJXSwitchButton_djx_sb_uncheck_color = 15114;
        public static final int DJXSwitchButton_djx_sb_uncheckcircle_color = 15115;
        public static final int DJXSwitchButton_djx_sb_uncheckcircle_radius = 15116;
        public static final int DJXSwitchButton_djx_sb_uncheckcircle_width = 15117;
        public static final int DJXTabPinnedLayout_djx_pinnedChildIndex = 15118;
        /**
         * Each DP entry is exactly 97 above its DJX counterpart. For example,
         * DJXBanner_djx_banner_auto_play is 15022 and DPBanner_ttdp_banner_auto_play is 15119.
         * Likewise DJXTabPinnedLayout_djx_pinnedChildIndex is 15118 and
         * DPTabPinnedLayout_ttdp_pinnedChildIndex is 15215. Inserting or removing an entry in one
         * block without the other breaks that fixed spacing.
         */
        public static final int DPBanner_ttdp_banner_auto_play = 15119;
        public static final int DPBanner_ttdp_banner_scroll_interval = 15120;
        public static final int DPBanner_ttdp_banner_scroll_time = 15121;
        public static final int DPCircleImage_ttdp_borderColor = 15122;
        public static final int DPCircleImage_ttdp_borderOverlay = 15123;
        public static final int DPCircleImage_ttdp_borderWidth = 15124;
        public static final int DPCircleImage_ttdp_circleBackgroundColor = 15125;
        public static final int DPCornerFrameLayout_ttdp_corner_frame_radius = 15126;
        public static final int DPDrawControllerLayout_ttdp_avatar_src = 15127;
        public static final int DPDrawControllerLayout_ttdp_music_discs_img_src = 15128;
        public static final int DPDrawControllerLayout_ttdp_music_marquee_text = 15129;
        public static final int DPDrawControllerLayout_ttdp_music_table_visible = 15130;
        public static final int DPExpandableTextView_ttdp_contract_color = 15131;
        public static final int DPExpandableTextView_ttdp_contract_max_lines = 15132;
        public static final int DPExpandableTextView_ttdp_contract_text = 15133;
        public static final int DPExpandableTextView_ttdp_expand_color = 15134;
        public static final int DPExpandableTextView_ttdp_expand_text = 15135;
        public static final int DPExpandableTextView_ttdp_hide_label = 15136;
        public static final int DPLikeButton_ttdp_anim_scale_factor = 15137;
        public static final int DPLikeButton_ttdp_icon_size = 15138;
        public static final int DPLikeButton_ttdp_is_enabled = 15139;
        public static final int DPLikeButton_ttdp_like_drawable = 15140;
        public static final int DPLikeButton_ttdp_liked = 15141;
        public static final int DPLikeButton_ttdp_unlike_drawable = 15142;
        public static final int DPMarqueeView_ttdp_speed = 15143;
        public static final int DPMarqueeView_ttdp_text_color = 15144;
        public static final int DPMarqueeView_ttdp_text_shadow = 15145;
        public static final int DPMarqueeView_ttdp_text_size = 15146;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_def_text_color = 15147;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_divider_color = 15148;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_divider_padding = 15149;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_divider_width = 15150;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_indicator_color = 15151;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_indicator_height = 15152;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_indicator_padding_left_right = 15153;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_scroll_offset = 15154;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_self_text_color = 15155;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_should_expand = 15156;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_tab_background = 15157;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_tab_padding_left_right = 15158;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_tab_text_size = 15159;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_text_all_caps = 15160;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_underline_color = 15161;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_underline_height = 15162;
        public static final int DPRoundImageView_ttdp_border_color = 15163;
        public static final int DPRoundImageView_ttdp_border_width = 15164;
        public static final int DPRoundImageView_ttdp_corner_bottom_left_radius = 15165;
        public static final int DPRoundImageView_ttdp_corner_bottom_right_radius = 15166;
        public static final int DPRoundImageView_ttdp_corner_radius = 15167;
        public static final int DPRoundImageView_ttdp_corner_top_left_radius = 15168;
        public static final int DPRoundImageView_ttdp_corner_top_right_radius = 15169;
        public static final int DPRoundImageView_ttdp_cover_color = 15170;
        public static final int DPRoundImageView_ttdp_shape = 15171;
        public static final int DPScrollerLayout_ttdp_adjustHeightOffset = 15172;
        public static final int DPScrollerLayout_ttdp_autoAdjustHeightAtBottomView = 15173;
        public static final int DPScrollerLayout_ttdp_isPermanent = 15174;
        public static final int DPScrollerLayout_ttdp_stickyOffset = 15175;
        public static final int DPScrollerLayout_LP_ttdp_lp_align = 15176;
        public static final int DPScrollerLayout_LP_ttdp_lp_isConsecutive = 15177;
        public static final int DPScrollerLayout_LP_ttdp_lp_isNestedScroll = 15178;
        public static final int DPScrollerLayout_LP_ttdp_lp_isSink = 15179;
        public static final int DPScrollerLayout_LP_ttdp_lp_isSticky = 15180;
        public static final int DPScrollerLayout_LP_ttdp_lp_isTriggerScroll = 15181;
        public static final int DPScrollerLayout_LP_ttdp_lp_scrollChild = 15182;
        public static final int DPSeekBar_ttdp_background_progress_color = 15183;
        public static final int DPSeekBar_ttdp_progress_height = 15184;
        public static final int DPSeekBar_ttdp_round_point_style = 15185;
        public static final int DPSeekBar_ttdp_secondary_progress_color = 15186;
        public static final int DPSeekBar_ttdp_thumb_color = 15187;
        public static final int DPSeekBar_ttdp_thumb_color_dragging = 15188;
        public static final int DPSeekBar_ttdp_thumb_radius = 15189;
        public static final int DPSeekBar_ttdp_thumb_radius_on_dragging = 15190;
        public static final int DPSeekBar_ttdp_track_color = 15191;
        public static final int DPSwipeBackLayout_ttdp_edge_flag = 15192;
        public static final int DPSwipeBackLayout_ttdp_edge_size = 15193;
        public static final int DPSwipeBackLayout_ttdp_shadow_bottom = 15194;
        public static final int DPSwipeBackLayout_ttdp_shadow_left = 15195;
        public static final int DPSwipeBackLayout_ttdp_shadow_right = 15196;
        public static final int DPSwitchButton_ttdp_sb_background = 15197;
        public static final int DPSwitchButton_ttdp_sb_border_width = 15198;
        public static final int DPSwitchButton_ttdp_sb_button_color = 15199;
        public static final int DPSwitchButton_ttdp_sb_checked = 15200;
        public static final int DPSwitchButton_ttdp_sb_checked_color = 15201;
        public static final int DPSwitchButton_ttdp_sb_checkline_color = 15202;
        public static final int DPSwitchButton_ttdp_sb_checkline_width = 15203;
        public static final int DPSwitchButton_ttdp_sb_effect_duration = 15204;
        public static final int DPSwitchButton_ttdp_sb_enable_effect = 15205;
        public static final int DPSwitchButton_ttdp_sb_shadow_color = 15206;
        public static final int DPSwitchButton_ttdp_sb_shadow_effect = 15207;
        public static final int DPSwitchButton_ttdp_sb_shadow_offset = 15208;
        public static final int DPSwitchButton_ttdp_sb_shadow_radius = 15209;
        public static final int DPSwitchButton_ttdp_sb_show_indicator = 15210;
        public static final int DPSwitchButton_ttdp_sb_uncheck_color = 15211;
        public static final int DPSwitchButton_ttdp_sb_uncheckcircle_color = 15212;
        public static final int DPSwitchButton_ttdp_sb_uncheckcircle_radius = 15213;
        public static final int DPSwitchButton_ttdp_sb_uncheckcircle_width = 15214;
        public static final int DPTabPinnedLayout_ttdp_pinnedChildIndex = 15215;
        /**
         * From this point the numbering resumes in sequence after the DP block's last value of
         * 15215, starting at 15216.
         */
        public static final int DefaultCloseView_closeShapeType = 15216;
        public static final int DefaultCloseView_inRangeColor = 15217;
        public static final int DefaultCloseView_normalColor = 15218;
        public static final int DefaultCloseView_zoomSize = 15219;
        public static final int DefaultTimeBar_ad_marker_color = 15220;
        public static final int DefaultTimeBar_ad_marker_width = 15221;
        public static final int DefaultTimeBar_bar_gravity = 15222;
        public static final int DefaultTimeBar_bar_height = 15223;
        public static final int DefaultTimeBar_buffered_color = 15224;
        public static final int DefaultTimeBar_played_ad_marker_color = 15225;
        public static final int DefaultTimeBar_played_color = 15226;
        public static final int DefaultTimeBar_scrubber_color = 15227;
        public static final int DefaultTimeBar_scrubber_disabled_size = 15228;
        public static final int DefaultTimeBar_scrubber_dragged_size = 15229;
        public static final int DefaultTimeBar_scrubber_drawable = 15230;
        public static final int DefaultTimeBar_scrubber_enabled_size = 15231;
        public static final int DefaultTimeBar_touch_target_height = 15232;
        public static final int DefaultTimeBar_unplayed_color = 15233;
        public static final int DrawerArrowToggle_arrowHeadLength = 15234;
        public static final int DrawerArrowToggle_arrowShaftLength = 15235;
        public static final int DrawerArrowToggle_barLength = 15236;
        public static final int DrawerArrowToggle_color = 15237;
        public static final int DrawerArrowToggle_drawableSize = 15238;
        public static final int DrawerArrowToggle_gapBetweenBars = 15239;
        public static final int DrawerArrowToggle_spinBars = 15240;
        public static final int DrawerArrowToggle_thickness = 15241;
        /**
         * DrawerLayout_elevation, ExtendedFloatingActionButton_elevation and
         * FloatingActionButton_elevation share the suffix "elevation" but hold 15242, 15250 and
         * 15284. A constant is only meaningful together with its group prefix.
         */
        public static final int DrawerLayout_elevation = 15242;
        public static final int EasySwipeMenuLayout_canLeftSwipe = 15243;
        public static final int EasySwipeMenuLayout_canRightSwipe = 15244;
        public static final int EasySwipeMenuLayout_contentView = 15245;
        public static final int EasySwipeMenuLayout_fraction = 15246;
        public static final int EasySwipeMenuLayout_leftMenuView = 15247;
        public static final int EasySwipeMenuLayout_rightMenuView = 15248;
        /**
         * Lines are sorted by name, not by value. These two Behavior_Layout entries hold 15256 and
         * 15257, yet they are declared before the ExtendedFloatingActionButton entries holding
         * 15249 to 15255. Code must not assume that adjacent declarations hold adjacent numbers or
         * that the file order matches numeric order.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 15256;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 15257;
        /**
         * The ExtendedFloatingActionButton entries, including the two Behavior_Layout ones above,
         * together cover 15249 to 15257 with no repeats.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 15249;
        public static final int ExtendedFloatingActionButton_elevation = 15250;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 15251;
        public static final int ExtendedFloatingActionButton_extendStrategy = 15252;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 15253;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 15254;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 15255;
        /**
         * FlexboxLayout and FlexboxLayout_Layout entries run without gaps from 15258 to 15279, so
         * the next free value after this block is 15280.
         */
        public static final int FlexboxLayout_alignContent = 15258;
        public static final int FlexboxLayout_alignItems = 15259;
        public static final int FlexboxLayout_dividerDrawable = 15260;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 15261;
        public static final int FlexboxLayout_dividerDrawableVertical = 15262;
        public static final int FlexboxLayout_flexDirection = 15263;
        public static final int FlexboxLayout_flexWrap = 15264;
        public static final int FlexboxLayout_justifyContent = 15265;
        public static final int FlexboxLayout_maxLine = 15266;
        public static final int FlexboxLayout_showDivider = 15267;
        public static final int FlexboxLayout_showDividerHorizontal = 15268;
        public static final int FlexboxLayout_showDividerVertical = 15269;
        public static final int FlexboxLayout_Layout_layout_alignSelf = 15270;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 15271;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 15272;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 15273;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 15274;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 15275;
        public static final int FlexboxLayout_Layout_layout_minHeight = 15276;
        public static final int FlexboxLayout_Layout_layout_minWidth = 15277;
        public static final int FlexboxLayout_Layout_layout_order = 15278;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 15279;
        /**
         * As with the ExtendedFloatingActionButton entries, this Behavior_Layout entry sorts first
         * by name but holds 15297, well above the FloatingActionButton entries that follow it,
         * which start at 15280.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 15297;
        /**
         * FloatingActionButton_android_enabled through FloatingActionButton_fabSize hold 15280 to
         * 15287 in declaration order. 15297 is the largest value anywhere in this class.
         */
        public static final int FloatingActionButton_android_enabled = 15280;
        public static final int FloatingActionButton_backgroundTint = 15281;
        public static final int FloatingActionButton_backgroundTintMode = 15282;
        public static final int FloatingActionButton_borderWidth = 15283;
        public static final int FloatingActionButton_elevation = 15284;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 15285;
        public static final int FloatingActionButton_fabCustomSize = 15286;
        public static final int FloatingActionButton_fabSize = 15287;
    }
}
