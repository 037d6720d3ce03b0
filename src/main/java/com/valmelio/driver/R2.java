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
    
  /**
   * Every field is a static final int set from an int literal, which makes it a constant variable
   * in Java. The compiler copies its value into each class that uses it, so changing a number here
   * does not reach already compiled callers until they are recompiled as well. As constant
   * expressions, these fields can also appear in annotation arguments and switch case labels,
   * where non-final fields cannot. The class is static, so reading a field needs no R2 instance.
   */
  

    /**
     * Values in this class rise from 15288, mostly in steps of one, apart from the gap and the
     * reordering noted further down. No two constants shown share a value. That matters in a
     * switch over these fields, where a repeated case value is a compile error.
     */
    public static final int FloatingActionButton_hideMotionSpec = 15288;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 15289;

    public static final int FloatingActionButton_maxImageSize = 15290;

    public static final int FloatingActionButton_pressedTranslationZ = 15291;

    public static final int FloatingActionButton_rippleColor = 15292;

    public static final int FloatingActionButton_shapeAppearance = 15293;

    public static final int FloatingActionButton_shapeAppearanceOverlay = 15294;

    public static final int FloatingActionButton_showMotionSpec = 15295;

    public static final int FloatingActionButton_useCompatPadding = 15296;

    /**
     * No constant shown uses 15297. useCompatPadding ends FloatingActionButton at 15296 and this
     * prefix starts at 15298. A loop stepping by one from the first value to the last would reach
     * a number with no name here.
     */
    public static final int FlowLayout_itemSpacing = 15298;

    public static final int FlowLayout_lineSpacing = 15299;

    public static final int FlowTagView_columnSize = 15300;

    public static final int FlowTagView_isFixed = 15301;

    /**
     * lineSpacing also appears as FlowLayout_lineSpacing with 15299, while this one is 15302. A
     * value belongs to the whole prefixed name, not to the attribute name after the underscore.
     */
    public static final int FlowTagView_lineSpacing = 15302;

    public static final int FlowTagView_tagSpacing = 15303;

    public static final int FontFamily_fontProviderAuthority = 15304;

    public static final int FontFamily_fontProviderCerts = 15305;

    public static final int FontFamily_fontProviderFetchStrategy = 15306;

    public static final int FontFamily_fontProviderFetchTimeout = 15307;

    public static final int FontFamily_fontProviderPackage = 15308;

    public static final int FontFamily_fontProviderQuery = 15309;

    public static final int FontFamily_fontProviderSystemFontFamily = 15310;

    /**
     * The android_ entries of this group are not declared in value order. By value they run font
     * 15311, fontWeight 15312, fontStyle 15313, ttcIndex 15314, fontVariationSettings 15315.
     * Anything that assumes each line is one more than the line above goes wrong here.
     * FontFamilyFont_font then resumes the run at 15316.
     */
    public static final int FontFamilyFont_android_font = 15311;

    public static final int FontFamilyFont_android_fontStyle = 15313;

    public static final int FontFamilyFont_android_fontVariationSettings = 15315;

    /**
     * Declared after fontVariationSettings but holds the lower value 15312. Its place in the file
     * says nothing about its number, so moving lines never changes a value.
     */
    public static final int FontFamilyFont_android_fontWeight = 15312;

    public static final int FontFamilyFont_android_ttcIndex = 15314;

    public static final int FontFamilyFont_font = 15316;

    public static final int FontFamilyFont_fontStyle = 15317;

    public static final int FontFamilyFont_fontVariationSettings = 15318;

    public static final int FontFamilyFont_fontWeight = 15319;

    public static final int FontFamilyFont_ttcIndex = 15320;

    public static final int ForegroundLinearLayout_android_foreground = 15321;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 15322;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 15323;

    public static final int Fragment_android_name = 15324;

    public static final int Fragment_android_id = 15325;

    public static final int Fragment_android_tag = 15326;

    public static final int FragmentContainerView_android_name = 15327;

    public static final int FragmentContainerView_android_tag = 15328;

    public static final int GradientColor_android_startColor = 15329;

    public static final int GradientColor_android_endColor = 15330;

    public static final int GradientColor_android_type = 15331;

    public static final int GradientColor_android_centerX = 15332;

    public static final int GradientColor_android_centerY = 15333;

    public static final int GradientColor_android_gradientRadius = 15334;

    public static final int GradientColor_android_tileMode = 15335;

    public static final int GradientColor_android_centerColor = 15336;

    public static final int GradientColor_android_startX = 15337;

    public static final int GradientColor_android_startY = 15338;

    public static final int GradientColor_android_endX = 15339;

    public static final int GradientColor_android_endY = 15340;

    public static final int GradientColorItem_android_color = 15341;

    public static final int GradientColorItem_android_offset = 15342;

    public static final int ImageFilterView_altSrc = 15343;

    public static final int ImageFilterView_blendSrc = 15344;

    public static final int ImageFilterView_brightness = 15345;

    public static final int ImageFilterView_contrast = 15346;

    public static final int ImageFilterView_crossfade = 15347;

    public static final int ImageFilterView_imagePanX = 15348;

    public static final int ImageFilterView_imagePanY = 15349;

    public static final int ImageFilterView_imageRotate = 15350;

    public static final int ImageFilterView_imageZoom = 15351;

    public static final int ImageFilterView_overlay = 15352;

    public static final int ImageFilterView_round = 15353;

    public static final int ImageFilterView_roundPercent = 15354;

    public static final int ImageFilterView_saturation = 15355;

    public static final int ImageFilterView_warmth = 15356;

    public static final int Insets_marginLeftSystemWindowInsets = 15357;

    public static final int Insets_marginRightSystemWindowInsets = 15358;

    public static final int Insets_marginTopSystemWindowInsets = 15359;

    public static final int Insets_paddingBottomSystemWindowInsets = 15360;

    public static final int Insets_paddingLeftSystemWindowInsets = 15361;

    public static final int Insets_paddingRightSystemWindowInsets = 15362;

    public static final int Insets_paddingTopSystemWindowInsets = 15363;

    public static final int JMToolBar_jmActionIcon = 15364;

    public static final int JMToolBar_jmActionText = 15365;

    public static final int JMToolBar_jmTitle = 15366;

    /**
     * KeyAttribute, KeyCycle and KeyTimeCycle repeat many of the same android_ names, each with
     * its own value. For example, android_alpha is 15367 here, 15386 under KeyCycle and 15419
     * under KeyTimeCycle, so the constant must come from the prefix being read.
     */
    public static final int KeyAttribute_android_alpha = 15367;

    public static final int KeyAttribute_android_transformPivotX = 15368;

    public static final int KeyAttribute_android_transformPivotY = 15369;

    public static final int KeyAttribute_android_translationX = 15370;

    public static final int KeyAttribute_android_translationY = 15371;

    public static final int KeyAttribute_android_scaleX = 15372;

    public static final int KeyAttribute_android_scaleY = 15373;

    public static final int KeyAttribute_android_rotation = 15374;

    public static final int KeyAttribute_android_rotationX = 15375;

    public static final int KeyAttribute_android_rotationY = 15376;

    public static final int KeyAttribute_android_translationZ = 15377;

    public static final int KeyAttribute_android_elevation = 15378;

    public static final int KeyAttribute_curveFit = 15379;

    public static final int KeyAttribute_framePosition = 15380;

    public static final int KeyAttribute_motionProgress = 15381;

    public static final int KeyAttribute_motionTarget = 15382;

    public static final int KeyAttribute_transformPivotTarget = 15383;

    public static final int KeyAttribute_transitionEasing = 15384;

    public static final int KeyAttribute_transitionPathRotate = 15385;

    public static final int KeyCycle_android_alpha = 15386;

    public static final int KeyCycle_android_translationX = 15387;

    public static final int KeyCycle_android_translationY = 15388;

    public static final int KeyCycle_android_scaleX = 15389;

    public static final int KeyCycle_android_scaleY = 15390;

    public static final int KeyCycle_android_rotation = 15391;

    public static final int KeyCycle_android_rotationX = 15392;

    public static final int KeyCycle_android_rotationY = 15393;

    public static final int KeyCycle_android_translationZ = 15394;

    public static final int KeyCycle_android_elevation = 15395;

    public static final int KeyCycle_curveFit = 15396;

    public static final int KeyCycle_framePosition = 15397;

    public static final int KeyCycle_motionProgress = 15398;

    public static final int KeyCycle_motionTarget = 15399;

    public static final int KeyCycle_transitionEasing = 15400;

    public static final int KeyCycle_transitionPathRotate = 15401;

    public static final int KeyCycle_waveOffset = 15402;

    public static final int KeyCycle_wavePeriod = 15403;

    public static final int KeyCycle_wavePhase = 15404;

    public static final int KeyCycle_waveShape = 15405;

    public static final int KeyCycle_waveVariesBy = 15406;

    public static final int KeyPosition_curveFit = 15407;

    public static final int KeyPosition_drawPath = 15408;

    public static final int KeyPosition_framePosition = 15409;

    public static final int KeyPosition_keyPositionType = 15410;

    public static final int KeyPosition_motionTarget = 15411;

    public static final int KeyPosition_pathMotionArc = 15412;

    public static final int KeyPosition_percentHeight = 15413;

    public static final int KeyPosition_percentWidth = 15414;

    public static final int KeyPosition_percentX = 15415;

    public static final int KeyPosition_percentY = 15416;

    public static final int KeyPosition_sizePercent = 15417;

    public static final int KeyPosition_transitionEasing = 15418;

    public static final int KeyTimeCycle_android_alpha = 15419;

    public static final int KeyTimeCycle_android_translationX = 15420;

    public static final int KeyTimeCycle_android_translationY = 15421;

    public static final int KeyTimeCycle_android_scaleX = 15422;

    public static final int KeyTimeCycle_android_scaleY = 15423;

    public static final int KeyTimeCycle_android_rotation = 15424;

    public static final int KeyTimeCycle_android_rotationX = 15425;

    public static final int KeyTimeCycle_android_rotationY = 15426;

    public static final int KeyTimeCycle_android_translationZ = 15427;

    public static final int KeyTimeCycle_android_elevation = 15428;

    public static final int KeyTimeCycle_curveFit = 15429;

    public static final int KeyTimeCycle_framePosition = 15430;

    public static final int KeyTimeCycle_motionProgress = 15431;

    public static final int KeyTimeCycle_motionTarget = 15432;

    public static final int KeyTimeCycle_transitionEasing = 15433;

    public static final int KeyTimeCycle_transitionPathRotate = 15434;

    public static final int KeyTimeCycle_waveDecay = 15435;

    public static final int KeyTimeCycle_waveOffset = 15436;

    public static final int KeyTimeCycle_wavePeriod = 15437;

    public static final int KeyTimeCycle_wavePhase = 15438;

    public static final int KeyTimeCycle_waveShape = 15439;

    public static final int KeyTrigger_framePosition = 15440;

    public static final int KeyTrigger_motionTarget = 15441;

    /**
     * The text after KeyTrigger_ itself contains an underscore. Taking only the part after the
     * last underscore would yield postLayoutCollision and lose the motion_ part. The
     * Layout_layout_constraint..._creator names have the same shape.
     */
    public static final int KeyTrigger_motion_postLayoutCollision = 15442;

    public static final int KeyTrigger_motion_triggerOnCollision = 15443;

    public static final int KeyTrigger_onCross = 15444;

    public static final int KeyTrigger_onNegativeCross = 15445;

    public static final int KeyTrigger_onPositiveCross = 15446;

    public static final int KeyTrigger_triggerId = 15447;

    public static final int KeyTrigger_triggerReceiver = 15448;

    public static final int KeyTrigger_triggerSlack = 15449;

    public static final int KeyTrigger_viewTransitionOnCross = 15450;

    public static final int KeyTrigger_viewTransitionOnNegativeCross = 15451;

    public static final int KeyTrigger_viewTransitionOnPositiveCross = 15452;

    public static final int Layout_android_orientation = 15453;

    public static final int Layout_android_layout_width = 15454;

    public static final int Layout_android_layout_height = 15455;

    public static final int Layout_android_layout_marginLeft = 15456;

    public static final int Layout_android_layout_marginTop = 15457;

    public static final int Layout_android_layout_marginRight = 15458;

    public static final int Layout_android_layout_marginBottom = 15459;

    public static final int Layout_android_layout_marginStart = 15460;

    public static final int Layout_android_layout_marginEnd = 15461;

    public static final int Layout_barrierAllowsGoneWidgets = 15462;

    public static final int Layout_barrierDirection = 15463;

    public static final int Layout_barrierMargin = 15464;

    public static final int Layout_chainUseRtl = 15465;

    public static final int Layout_constraint_referenced_ids = 15466;

    public static final int Layout_constraint_referenced_tags = 15467;

    public static final int Layout_guidelineUseRtl = 15468;

    public static final int Layout_layout_constrainedHeight = 15469;

    public static final int Layout_layout_constrainedWidth = 15470;

    public static final int Layout_layout_constraintBaseline_creator = 15471;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 15472;

    public static final int Layout_layout_constraintBaseline_toBottomOf = 15473;

    public static final int Layout_layout_constraintBaseline_toTopOf = 15474;

    public static final int Layout_layout_constraintBottom_creator = 15475;

    public static final int Layout_layout_constraintBottom_toBottomOf = 15476;

    public static final int Layout_layout_constraintBottom_toTopOf = 15477;

    public static final int Layout_layout_constraintCircle = 15478;

    public static final int Layout_layout_constraintCircleAngle = 15479;

    public static final int Layout_layout_constraintCircleRadius = 15480;

    public static final int Layout_layout_constraintDimensionRatio = 15481;

    public static final int Layout_layout_constraintEnd_toEndOf = 15482;

    public static final int Layout_layout_constraintEnd_toStartOf = 15483;

    public static final int Layout_layout_constraintGuide_begin = 15484;

    public static final int Layout_layout_constraintGuide_end = 15485;

    public static final int Layout_layout_constraintGuide_percent = 15486;

    public static final int Layout_layout_constraintHeight = 15487;

    public static final int Layout_layout_constraintHeight_default = 15488;

    public static final int Layout_layout_constraintHeight_max = 15489;

    public static final int Layout_layout_constraintHeight_min = 15490;

    public static final int Layout_layout_constraintHeight_percent = 15491;

    public static final int Layout_layout_constraintHorizontal_bias = 15492;

    public static final int Layout_layout_constraintHorizontal_chainStyle = 15493;

    public static final int Layout_layout_constraintHorizontal_weight = 15494;

    public static final int Layout_layout_constraintLeft_creator = 15495;

    public static final int Layout_layout_constraintLeft_toLeftOf = 15496;

    public static final int Layout_layout_constraintLeft_toRightOf = 15497;

    public static final int Layout_layout_constraintRight_creator = 15498;

    public static final int Layout_layout_constraintRight_toLeftOf = 15499;

    public static final int Layout_layout_constraintRight_toRightOf = 15500;

    public static final int Layout_layout_constraintStart_toEndOf = 15501;

    public static final int Layout_layout_constraintStart_toStartOf = 15502;

    public static final int Layout_layout_constraintTop_creator = 15503;

    public static final int Layout_layout_constraintTop_toBottomOf = 15504;

    public static final int Layout_layout_constraintTop_toTopOf = 15505;

    public static final int Layout_layout_constraintVertical_bias = 15506;

    public static final int Layout_layout_constraintVertical_chainStyle = 15507;

    public static final int Layout_layout_constraintVertical_weight = 15508;

    public static final int Layout_layout_constraintWidth = 15509;

    public static final int Layout_layout_constraintWidth_default = 15510;

    public static final int Layout_layout_constraintWidth_max = 15511;

    public static final int Layout_layout_constraintWidth_min = 15512;

    public static final int Layout_layout_constraintWidth_percent = 15513;

    public static final int Layout_layout_editor_absoluteX = 15514;

    public static final int Layout_layout_editor_absoluteY = 15515;

    public static final int Layout_layout_goneMarginBaseline = 15516;

    public static final int Layout_layout_goneMarginBottom = 15517;

    public static final int Layout_layout_goneMarginEnd = 15518;

    public static final int Layout_layout_goneMarginLeft = 15519;

    public static final int Layout_layout_goneMarginRight = 15520;

    public static final int Layout_layout_goneMarginStart = 15521;

    public static final int Layout_layout_goneMarginTop = 15522;

    public static final int Layout_layout_marginBaseline = 15523;

    public static final int Layout_layout_wrapBehaviorInParent = 15524;

    public static final int Layout_maxHeight = 15525;

    public static final int Layout_maxWidth = 15526;

    public static final int Layout_minHeight = 15527;

    public static final int Layout_minWidth = 15528;

    public static final int LinearLayoutCompat_android_gravity = 15529;

    public static final int LinearLayoutCompat_android_orientation = 15530;

    public static final int LinearLayoutCompat_android_baselineAligned = 15531;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 15532;

    public static final int LinearLayoutCompat_android_weightSum = 15533;

    public static final int LinearLayoutCompat_divider = 15534;

    public static final int LinearLayoutCompat_dividerPadding = 15535;

    public static final int LinearLayoutCompat_measureWithLargestChild = 15536;

    public static final int LinearLayoutCompat_showDividers = 15537;

    /**
     * LinearLayoutCompat_Layout_ is a different prefix from LinearLayoutCompat_ above, with its
     * own run starting at 15538. Splitting these names at the first underscore would file all four
     * under LinearLayoutCompat, so match on the full prefix.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 15538;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 15539;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 15540;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 15541;

    public static final int LinearProgressIndicator_indeterminateAnimationType = 15542;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 15543;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 15544;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 15545;

    public static final int LiveCircleView_live_strokeWidth = 15546;

    public static final int LoadingImageView_circleCrop = 15547;

    public static final int LoadingImageView_imageAspectRatio = 15548;

    public static final int LoadingImageView_imageAspectRatioAdjust = 15549;

    public static final int LottieAnimationView_lottie_applyOpacityToLayers = 15550;

    public static final int LottieAnimationView_lottie_applyShadowToLayers = 15551;

    public static final int LottieAnimationView_lottie_asyncUpdates = 15552;

    public static final int LottieAnimationView_lottie_autoPlay = 15553;

    public static final int LottieAnimationView_lottie_cacheComposition = 15554;

    public static final int LottieAnimationView_lottie_clipTextToBoundingBox = 15555;

    public static final int LottieAnimationView_lottie_clipToCompositionBounds = 15556;

    public static final int LottieAnimationView_lottie_colorFilter = 15557;

    public static final int LottieAnimationView_lottie_defaultFontFileExtension = 15558;

    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 15559;

    public static final int LottieAnimationView_lottie_fallbackRes = 15560;

    public static final int LottieAnimationView_lottie_fileName = 15561;

    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 15562;

    public static final int LottieAnimationView_lottie_imageAssetsFolder = 15563;

    public static final int LottieAnimationView_lottie_loop = 15564;

    public static final int LottieAnimationView_lottie_progress = 15565;

    public static final int LottieAnimationView_lottie_rawRes = 15566;

    public static final int LottieAnimationView_lottie_renderMode = 15567;

    public static final int LottieAnimationView_lottie_repeatCount = 15568;

    public static final int LottieAnimationView_lottie_repeatMode = 15569;

    public static final int LottieAnimationView_lottie_speed = 15570;

    public static final int LottieAnimationView_lottie_url = 15571;

    public static final int LottieAnimationView_lottie_useCompositionFrameRate = 15572;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 15573;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 15574;

    public static final int MaterialAlertDialog_backgroundInsetStart = 15575;

    public static final int MaterialAlertDialog_backgroundInsetTop = 15576;

    /**
     * Names starting MaterialAlertDialogTheme_ also start with MaterialAlertDialog, so a plain
     * prefix search for the names above also picks up these six. The same overlap exists between
     * FontFamily and FontFamilyFont, Fragment and FragmentContainerView, and GradientColor and
     * GradientColorItem. It also exists between MaterialButton and MaterialButtonToggleGroup, and
     * between MaterialCalendar and MaterialCalendarItem.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 15577;

    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 15578;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 15579;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 15580;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 15581;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 15582;

    public static final int MaterialAutoCompleteTextView_android_inputType = 15583;

    public static final int MaterialAutoCompleteTextView_android_popupElevation = 15584;

    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 15585;

    public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 15586;

    public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 15587;

    public static final int MaterialAutoCompleteTextView_simpleItems = 15588;

    public static final int MaterialButton_android_background = 15589;

    public static final int MaterialButton_android_insetLeft = 15590;

    public static final int MaterialButton_android_insetRight = 15591;

    public static final int MaterialButton_android_insetTop = 15592;

    public static final int MaterialButton_android_insetBottom = 15593;

    public static final int MaterialButton_android_checkable = 15594;

    public static final int MaterialButton_backgroundTint = 15595;

    public static final int MaterialButton_backgroundTintMode = 15596;

    public static final int MaterialButton_cornerRadius = 15597;

    public static final int MaterialButton_elevation = 15598;

    public static final int MaterialButton_icon = 15599;

    public static final int MaterialButton_iconGravity = 15600;

    public static final int MaterialButton_iconPadding = 15601;

    public static final int MaterialButton_iconSize = 15602;

    public static final int MaterialButton_iconTint = 15603;

    public static final int MaterialButton_iconTintMode = 15604;

    /**
     * Same attribute name as FloatingActionButton_rippleColor, but 15605 against 15292. The two
     * are not interchangeable.
     */
    public static final int MaterialButton_rippleColor = 15605;

    public static final int MaterialButton_shapeAppearance = 15606;

    public static final int MaterialButton_shapeAppearanceOverlay = 15607;

    public static final int MaterialButton_strokeColor = 15608;

    public static final int MaterialButton_strokeWidth = 15609;

    public static final int MaterialButton_toggleCheckedStateOnClick = 15610;

    public static final int MaterialButtonToggleGroup_android_enabled = 15611;

    public static final int MaterialButtonToggleGroup_checkedButton = 15612;

    public static final int MaterialButtonToggleGroup_selectionRequired = 15613;

    public static final int MaterialButtonToggleGroup_singleSelection = 15614;

    public static final int MaterialCalendar_android_windowFullscreen = 15615;

    public static final int MaterialCalendar_dayInvalidStyle = 15616;

    public static final int MaterialCalendar_daySelectedStyle = 15617;

    public static final int MaterialCalendar_dayStyle = 15618;

    public static final int MaterialCalendar_dayTodayStyle = 15619;

    public static final int MaterialCalendar_nestedScrollable = 15620;

    public static final int MaterialCalendar_rangeFillColor = 15621;

    public static final int MaterialCalendar_yearSelectedStyle = 15622;

    public static final int MaterialCalendar_yearStyle = 15623;

    public static final int MaterialCalendar_yearTodayStyle = 15624;

    public static final int MaterialCalendarItem_android_insetLeft = 15625;

    public static final int MaterialCalendarItem_android_insetRight = 15626;

    public static final int MaterialCalendarItem_android_insetTop = 15627;

    public static final int MaterialCalendarItem_android_insetBottom = 15628;

    public static final int MaterialCalendarItem_itemFillColor = 15629;

    public static final int MaterialCalendarItem_itemShapeAppearance = 15630;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 15631;

    public static final int MaterialCalendarItem_itemStrokeColor = 15632;

    public static final int MaterialCalendarItem_itemStrokeWidth = 15633;

    public static final int MaterialCalendarItem_itemTextColor = 15634;

    public static final int MaterialCardView_android_checkable = 15635;

    public static final int MaterialCardView_cardForegroundColor = 15636;

    public static final int MaterialCardView_checkedIcon = 15637;

    public static final int MaterialCardView_checkedIconGravity = 15638;

    public static final int MaterialCardView_checkedIconMargin = 15639;

    public static final int MaterialCardView_checkedIconSize = 15640;

    public static final int MaterialCardView_checkedIconTint = 15641;
  
    /**
     * Callers reach these constants as R2.styleable.NAME, so renaming this lowercase nested class
     * or any field breaks every reference. Fields are listed in plain character order of their
     * names, where '_' sorts after every letter. Listed order is therefore not value order; look
     * up the number rather than assuming a neighbour's value plus one.
     */
    
        /**
         * The values run without a gap from 0x00003d1a to 0x00003e7f. That is 0x3e7f - 0x3d1a + 1
         * = 358 entries, one per field, and no value repeats. Keep them distinct: a switch whose
         * case labels are two of these constants with the same value will not compile.
         */
        public static final int MaterialCardView_rippleColor = 0x00003d1a;
        public static final int MaterialCardView_shapeAppearance = 0x00003d1b;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x00003d1c;
        public static final int MaterialCardView_state_dragged = 0x00003d1d;
        public static final int MaterialCardView_strokeColor = 0x00003d1e;
        public static final int MaterialCardView_strokeWidth = 0x00003d1f;
        /**
         * Listed before the MaterialCheckBox_ entries because 'S' sorts before '_', yet valued
         * after them. MaterialCheckBox_ takes 0x00003d20-0x00003d2a and these two take
         * 0x00003d2b-0x00003d2c. In value order, a group whose name is a prefix of another's
         * always comes first here. MaterialCheckBox precedes MaterialCheckBoxStates, Motion
         * precedes MotionEffect, and PopupWindow precedes PopupWindowBackgroundState.
         */
        public static final int MaterialCheckBoxStates_state_error = 0x00003d2b;
        public static final int MaterialCheckBoxStates_state_indeterminate = 0x00003d2c;
        public static final int MaterialCheckBox_android_button = 0x00003d20;
        public static final int MaterialCheckBox_buttonCompat = 0x00003d21;
        public static final int MaterialCheckBox_buttonIcon = 0x00003d22;
        public static final int MaterialCheckBox_buttonIconTint = 0x00003d23;
        public static final int MaterialCheckBox_buttonIconTintMode = 0x00003d24;
        public static final int MaterialCheckBox_buttonTint = 0x00003d25;
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 0x00003d26;
        public static final int MaterialCheckBox_checkedState = 0x00003d27;
        public static final int MaterialCheckBox_errorAccessibilityLabel = 0x00003d28;
        public static final int MaterialCheckBox_errorShown = 0x00003d29;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x00003d2a;
        public static final int MaterialDivider_dividerColor = 0x00003d2d;
        public static final int MaterialDivider_dividerInsetEnd = 0x00003d2e;
        public static final int MaterialDivider_dividerInsetStart = 0x00003d2f;
        public static final int MaterialDivider_dividerThickness = 0x00003d30;
        public static final int MaterialDivider_lastItemDecorated = 0x00003d31;
        /**
         * MaterialHeader has two parallel sets of five: mh* at 0x00003d32-0x00003d36 and srl* at
         * 0x00003d37-0x00003d3b. Matching suffixes do not share a value. Code that reads only one
         * set never sees values given under the other.
         */
        public static final int MaterialHeader_mhPrimaryColor = 0x00003d32;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 0x00003d33;
        public static final int MaterialHeader_mhShadowColor = 0x00003d34;
        public static final int MaterialHeader_mhShadowRadius = 0x00003d35;
        public static final int MaterialHeader_mhShowBezierWave = 0x00003d36;
        public static final int MaterialHeader_srlPrimaryColor = 0x00003d37;
        public static final int MaterialHeader_srlScrollableWhenRefreshing = 0x00003d38;
        public static final int MaterialHeader_srlShadowColor = 0x00003d39;
        public static final int MaterialHeader_srlShadowRadius = 0x00003d3a;
        public static final int MaterialHeader_srlShowBezierWave = 0x00003d3b;
        public static final int MaterialRadioButton_buttonTint = 0x00003d3c;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x00003d3d;
        public static final int MaterialShape_shapeAppearance = 0x00003d3e;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x00003d3f;
        public static final int MaterialSwitch_thumbIcon = 0x00003d40;
        public static final int MaterialSwitch_thumbIconTint = 0x00003d41;
        public static final int MaterialSwitch_thumbIconTintMode = 0x00003d42;
        public static final int MaterialSwitch_trackDecoration = 0x00003d43;
        public static final int MaterialSwitch_trackDecorationTint = 0x00003d44;
        public static final int MaterialSwitch_trackDecorationTintMode = 0x00003d45;
        public static final int MaterialTextAppearance_android_letterSpacing = 0x00003d46;
        public static final int MaterialTextAppearance_android_lineHeight = 0x00003d47;
        public static final int MaterialTextAppearance_lineHeight = 0x00003d48;
        /**
         * Within each group the android_-prefixed entries hold the lowest values, and among
         * themselves they are not in name order. The remaining entries then follow in name order.
         * Here android_textAppearance is 0x00003d49 and android_lineHeight is 0x00003d4a, then
         * lineHeight is 0x00003d4b.
         */
        public static final int MaterialTextView_android_lineHeight = 0x00003d4a;
        public static final int MaterialTextView_android_textAppearance = 0x00003d49;
        public static final int MaterialTextView_lineHeight = 0x00003d4b;
        public static final int MaterialTimePicker_clockIcon = 0x00003d4c;
        public static final int MaterialTimePicker_keyboardIcon = 0x00003d4d;
        public static final int MaterialToolbar_logoAdjustViewBounds = 0x00003d4e;
        public static final int MaterialToolbar_logoScaleType = 0x00003d4f;
        public static final int MaterialToolbar_navigationIconTint = 0x00003d50;
        public static final int MaterialToolbar_subtitleCentered = 0x00003d51;
        public static final int MaterialToolbar_titleCentered = 0x00003d52;
        /**
         * MenuGroup shows the same split. android_enabled is 0x00003d53 and
         * android_checkableBehavior is 0x00003d58, even though checkableBehavior is listed first.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x00003d58;
        public static final int MenuGroup_android_enabled = 0x00003d53;
        public static final int MenuGroup_android_id = 0x00003d54;
        public static final int MenuGroup_android_menuCategory = 0x00003d56;
        public static final int MenuGroup_android_orderInCategory = 0x00003d57;
        public static final int MenuGroup_android_visible = 0x00003d55;
        /**
         * MenuItem's android_ entries take 0x00003d59-0x00003d65, and actionLayout starts the rest
         * at 0x00003d66. A field's position in this listing says nothing about its value.
         */
        public static final int MenuItem_actionLayout = 0x00003d66;
        public static final int MenuItem_actionProviderClass = 0x00003d67;
        public static final int MenuItem_actionViewClass = 0x00003d68;
        public static final int MenuItem_alphabeticModifiers = 0x00003d69;
        public static final int MenuItem_android_alphabeticShortcut = 0x00003d62;
        public static final int MenuItem_android_checkable = 0x00003d64;
        public static final int MenuItem_android_checked = 0x00003d5c;
        public static final int MenuItem_android_enabled = 0x00003d5a;
        public static final int MenuItem_android_icon = 0x00003d59;
        public static final int MenuItem_android_id = 0x00003d5b;
        public static final int MenuItem_android_menuCategory = 0x00003d5e;
        public static final int MenuItem_android_numericShortcut = 0x00003d63;
        public static final int MenuItem_android_onClick = 0x00003d65;
        public static final int MenuItem_android_orderInCategory = 0x00003d5f;
        public static final int MenuItem_android_title = 0x00003d60;
        public static final int MenuItem_android_titleCondensed = 0x00003d61;
        public static final int MenuItem_android_visible = 0x00003d5d;
        public static final int MenuItem_contentDescription = 0x00003d6a;
        public static final int MenuItem_iconTint = 0x00003d6b;
        public static final int MenuItem_iconTintMode = 0x00003d6c;
        public static final int MenuItem_numericModifiers = 0x00003d6d;
        public static final int MenuItem_showAsAction = 0x00003d6e;
        public static final int MenuItem_tooltipText = 0x00003d6f;
        public static final int MenuView_android_headerBackground = 0x00003d74;
        public static final int MenuView_android_horizontalDivider = 0x00003d72;
        public static final int MenuView_android_itemBackground = 0x00003d75;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x00003d76;
        public static final int MenuView_android_itemTextAppearance = 0x00003d71;
        public static final int MenuView_android_verticalDivider = 0x00003d73;
        public static final int MenuView_android_windowAnimationStyle = 0x00003d70;
        public static final int MenuView_preserveIconSpacing = 0x00003d77;
        public static final int MenuView_subMenuArrow = 0x00003d78;
        /**
         * MockView's six entries fill 0x00003d79-0x00003d7e, in name order with no android_
         * entries to lead them.
         */
        public static final int MockView_mock_diagonalsColor = 0x00003d79;
        public static final int MockView_mock_label = 0x00003d7a;
        public static final int MockView_mock_labelBackgroundColor = 0x00003d7b;
        public static final int MockView_mock_labelColor = 0x00003d7c;
        public static final int MockView_mock_showDiagonals = 0x00003d7d;
        public static final int MockView_mock_showLabel = 0x00003d7e;
        public static final int MotionEffect_motionEffect_alpha = 0x00003d89;
        public static final int MotionEffect_motionEffect_end = 0x00003d8a;
        public static final int MotionEffect_motionEffect_move = 0x00003d8b;
        public static final int MotionEffect_motionEffect_start = 0x00003d8c;
        public static final int MotionEffect_motionEffect_strict = 0x00003d8d;
        public static final int MotionEffect_motionEffect_translationX = 0x00003d8e;
        public static final int MotionEffect_motionEffect_translationY = 0x00003d8f;
        public static final int MotionEffect_motionEffect_viewTransition = 0x00003d90;
        public static final int MotionHelper_onHide = 0x00003d91;
        public static final int MotionHelper_onShow = 0x00003d92;
        /**
         * MotionLabel's nine android_ entries fill 0x00003d93-0x00003d9b, starting at
         * android_textSize rather than at the first listed name. borderRound then opens the
         * name-ordered run at 0x00003d9c.
         */
        public static final int MotionLabel_android_autoSizeTextType = 0x00003d9b;
        public static final int MotionLabel_android_fontFamily = 0x00003d9a;
        public static final int MotionLabel_android_gravity = 0x00003d97;
        public static final int MotionLabel_android_shadowRadius = 0x00003d99;
        public static final int MotionLabel_android_text = 0x00003d98;
        public static final int MotionLabel_android_textColor = 0x00003d96;
        public static final int MotionLabel_android_textSize = 0x00003d93;
        public static final int MotionLabel_android_textStyle = 0x00003d95;
        public static final int MotionLabel_android_typeface = 0x00003d94;
        public static final int MotionLabel_borderRound = 0x00003d9c;
        public static final int MotionLabel_borderRoundPercent = 0x00003d9d;
        public static final int MotionLabel_scaleFromTextSize = 0x00003d9e;
        public static final int MotionLabel_textBackground = 0x00003d9f;
        public static final int MotionLabel_textBackgroundPanX = 0x00003da0;
        public static final int MotionLabel_textBackgroundPanY = 0x00003da1;
        public static final int MotionLabel_textBackgroundRotate = 0x00003da2;
        public static final int MotionLabel_textBackgroundZoom = 0x00003da3;
        public static final int MotionLabel_textOutlineColor = 0x00003da4;
        public static final int MotionLabel_textOutlineThickness = 0x00003da5;
        public static final int MotionLabel_textPanX = 0x00003da6;
        public static final int MotionLabel_textPanY = 0x00003da7;
        public static final int MotionLabel_textureBlurFactor = 0x00003da8;
        public static final int MotionLabel_textureEffect = 0x00003da9;
        public static final int MotionLabel_textureHeight = 0x00003daa;
        public static final int MotionLabel_textureWidth = 0x00003dab;
        public static final int MotionLayout_applyMotionScene = 0x00003dac;
        public static final int MotionLayout_currentState = 0x00003dad;
        public static final int MotionLayout_layoutDescription = 0x00003dae;
        public static final int MotionLayout_motionDebug = 0x00003daf;
        public static final int MotionLayout_motionProgress = 0x00003db0;
        public static final int MotionLayout_showPaths = 0x00003db1;
        public static final int MotionScene_defaultDuration = 0x00003db2;
        public static final int MotionScene_layoutDuringTransition = 0x00003db3;
        public static final int MotionTelltales_telltales_tailColor = 0x00003db4;
        public static final int MotionTelltales_telltales_tailScale = 0x00003db5;
        public static final int MotionTelltales_telltales_velocityMode = 0x00003db6;
        /**
         * The Motion_ group is listed after MotionTelltales_ but holds 0x00003d7f-0x00003d88. That
         * block sits right after MockView_ and before MotionEffect_ at 0x00003d89.
         */
        public static final int Motion_animateCircleAngleTo = 0x00003d7f;
        public static final int Motion_animateRelativeTo = 0x00003d80;
        public static final int Motion_drawPath = 0x00003d81;
        public static final int Motion_motionPathRotate = 0x00003d82;
        public static final int Motion_motionStagger = 0x00003d83;
        public static final int Motion_pathMotionArc = 0x00003d84;
        public static final int Motion_quantizeMotionInterpolator = 0x00003d85;
        public static final int Motion_quantizeMotionPhase = 0x00003d86;
        public static final int Motion_quantizeMotionSteps = 0x00003d87;
        public static final int Motion_transitionEasing = 0x00003d88;
        /**
         * NavigationBarActiveIndicator's android_ entries run height, width, color at
         * 0x00003db7-0x00003db9. marginHorizontal and shapeAppearance follow at
         * 0x00003dba-0x00003dbb.
         */
        public static final int NavigationBarActiveIndicator_android_color = 0x00003db9;
        public static final int NavigationBarActiveIndicator_android_height = 0x00003db7;
        public static final int NavigationBarActiveIndicator_android_width = 0x00003db8;
        public static final int NavigationBarActiveIndicator_marginHorizontal = 0x00003dba;
        public static final int NavigationBarActiveIndicator_shapeAppearance = 0x00003dbb;
        /**
         * Suffixes repeat across groups with distinct values. elevation is 0x00003dbd here and
         * 0x00003dd7 under NavigationView. shapeAppearance appears under MaterialCardView,
         * MaterialShape, NavigationBarActiveIndicator and NavigationView, each with its own
         * number. Choose the constant by its group prefix, not by its suffix.
         */
        public static final int NavigationBarView_backgroundTint = 0x00003dbc;
        public static final int NavigationBarView_elevation = 0x00003dbd;
        public static final int NavigationBarView_itemActiveIndicatorStyle = 0x00003dbe;
        public static final int NavigationBarView_itemBackground = 0x00003dbf;
        public static final int NavigationBarView_itemIconSize = 0x00003dc0;
        public static final int NavigationBarView_itemIconTint = 0x00003dc1;
        public static final int NavigationBarView_itemPaddingBottom = 0x00003dc2;
        public static final int NavigationBarView_itemPaddingTop = 0x00003dc3;
        public static final int NavigationBarView_itemRippleColor = 0x00003dc4;
        public static final int NavigationBarView_itemTextAppearanceActive = 0x00003dc5;
        public static final int NavigationBarView_itemTextAppearanceInactive = 0x00003dc6;
        public static final int NavigationBarView_itemTextColor = 0x00003dc7;
        public static final int NavigationBarView_labelVisibilityMode = 0x00003dc8;
        public static final int NavigationBarView_menu = 0x00003dc9;
        /**
         * NavigationRailView_headerLayout (0x00003dca) and NavigationView_headerLayout
         * (0x00003dd8) are distinct constants despite the shared suffix.
         */
        public static final int NavigationRailView_headerLayout = 0x00003dca;
        public static final int NavigationRailView_itemMinHeight = 0x00003dcb;
        public static final int NavigationRailView_menuGravity = 0x00003dcc;
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 0x00003dcd;
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 0x00003dce;
        /**
         * NavigationView's four android_ entries hold 0x00003dcf-0x00003dd2, starting with
         * android_layout_gravity. They come ahead of the 31 name-ordered entries that end at
         * 0x00003df1.
         */
        public static final int NavigationView_android_background = 0x00003dd0;
        public static final int NavigationView_android_fitsSystemWindows = 0x00003dd1;
        public static final int NavigationView_android_layout_gravity = 0x00003dcf;
        public static final int NavigationView_android_maxWidth = 0x00003dd2;
        public static final int NavigationView_bottomInsetScrimEnabled = 0x00003dd3;
        public static final int NavigationView_dividerInsetEnd = 0x00003dd4;
        public static final int NavigationView_dividerInsetStart = 0x00003dd5;
        public static final int NavigationView_drawerLayoutCornerSize = 0x00003dd6;
        public static final int NavigationView_elevation = 0x00003dd7;
        public static final int NavigationView_headerLayout = 0x00003dd8;
        public static final int NavigationView_itemBackground = 0x00003dd9;
        public static final int NavigationView_itemHorizontalPadding = 0x00003dda;
        public static final int NavigationView_itemIconPadding = 0x00003ddb;
        public static final int NavigationView_itemIconSize = 0x00003ddc;
        public static final int NavigationView_itemIconTint = 0x00003ddd;
        public static final int NavigationView_itemMaxLines = 0x00003dde;
        public static final int NavigationView_itemRippleColor = 0x00003ddf;
        public static final int NavigationView_itemShapeAppearance = 0x00003de0;
        public static final int NavigationView_itemShapeAppearanceOverlay = 0x00003de1;
        public static final int NavigationView_itemShapeFillColor = 0x00003de2;
        public static final int NavigationView_itemShapeInsetBottom = 0x00003de3;
        public static final int NavigationView_itemShapeInsetEnd = 0x00003de4;
        public static final int NavigationView_itemShapeInsetStart = 0x00003de5;
        public static final int NavigationView_itemShapeInsetTop = 0x00003de6;
        public static final int NavigationView_itemTextAppearance = 0x00003de7;
        public static final int NavigationView_itemTextColor = 0x00003de8;
        public static final int NavigationView_itemVerticalPadding = 0x00003de9;
        public static final int NavigationView_menu = 0x00003dea;
        public static final int NavigationView_shapeAppearance = 0x00003deb;
        public static final int NavigationView_shapeAppearanceOverlay = 0x00003dec;
        public static final int NavigationView_subheaderColor = 0x00003ded;
        public static final int NavigationView_subheaderInsetEnd = 0x00003dee;
        public static final int NavigationView_subheaderInsetStart = 0x00003def;
        public static final int NavigationView_subheaderTextAppearance = 0x00003df0;
        public static final int NavigationView_topInsetScrimEnabled = 0x00003df1;
        /**
         * OnClick takes only two values, 0x00003df2-0x00003df3, and OnSwipe's 19 entries follow
         * immediately from 0x00003df4.
         */
        public static final int OnClick_clickAction = 0x00003df2;
        public static final int OnClick_targetId = 0x00003df3;
        public static final int OnSwipe_autoCompleteMode = 0x00003df4;
        public static final int OnSwipe_dragDirection = 0x00003df5;
        public static final int OnSwipe_dragScale = 0x00003df6;
        public static final int OnSwipe_dragThreshold = 0x00003df7;
        public static final int OnSwipe_limitBoundsTo = 0x00003df8;
        public static final int OnSwipe_maxAcceleration = 0x00003df9;
        public static final int OnSwipe_maxVelocity = 0x00003dfa;
        public static final int OnSwipe_moveWhenScrollAtTop = 0x00003dfb;
        public static final int OnSwipe_nestedScrollFlags = 0x00003dfc;
        public static final int OnSwipe_onTouchUp = 0x00003dfd;
        public static final int OnSwipe_rotationCenterId = 0x00003dfe;
        public static final int OnSwipe_springBoundary = 0x00003dff;
        public static final int OnSwipe_springDamping = 0x00003e00;
        public static final int OnSwipe_springMass = 0x00003e01;
        public static final int OnSwipe_springStiffness = 0x00003e02;
        public static final int OnSwipe_springStopThreshold = 0x00003e03;
        public static final int OnSwipe_touchAnchorId = 0x00003e04;
        public static final int OnSwipe_touchAnchorSide = 0x00003e05;
        public static final int OnSwipe_touchRegionId = 0x00003e06;
        /**
         * A single-entry group at 0x00003e07, between OnSwipe_'s last value 0x00003e06 and
         * PageNavigationView_ at 0x00003e08.
         */
        public static final int OverlapAppBarLayout_Layout_layout_overlap = 0x00003e07;
        /**
         * The part after the underscore starts with an uppercase letter here. Callers must match
         * that spelling exactly, since Java names are case-sensitive.
         */
        public static final int PageNavigationView_NavigationPaddingBottom = 0x00003e08;
        public static final int PageNavigationView_NavigationPaddingTop = 0x00003e09;
        /**
         * PagerSlidingTabStrip carries two sets of ten with identical suffixes: djx_ at
         * 0x00003e0a-0x00003e13 and ttdp_ at 0x00003e14-0x00003e1d. Each constant is separate.
         * Using a djx_ name where a ttdp_ one is meant compiles fine and quietly refers to a
         * different entry.
         */
        public static final int PagerSlidingTabStrip_djx_dividerColor = 0x00003e0a;
        public static final int PagerSlidingTabStrip_djx_dividerPadding = 0x00003e0b;
        public static final int PagerSlidingTabStrip_djx_indicatorColor = 0x00003e0c;
        public static final int PagerSlidingTabStrip_djx_indicatorHeight = 0x00003e0d;
        public static final int PagerSlidingTabStrip_djx_scrollOffset = 0x00003e0e;
        public static final int PagerSlidingTabStrip_djx_shouldExpand = 0x00003e0f;
        public static final int PagerSlidingTabStrip_djx_tabBackground = 0x00003e10;
        public static final int PagerSlidingTabStrip_djx_tabPaddingLeftRight = 0x00003e11;
        public static final int PagerSlidingTabStrip_djx_underlineColor = 0x00003e12;
        public static final int PagerSlidingTabStrip_djx_underlineHeight = 0x00003e13;
        public static final int PagerSlidingTabStrip_ttdp_dividerColor = 0x00003e14;
        public static final int PagerSlidingTabStrip_ttdp_dividerPadding = 0x00003e15;
        public static final int PagerSlidingTabStrip_ttdp_indicatorColor = 0x00003e16;
        public static final int PagerSlidingTabStrip_ttdp_indicatorHeight = 0x00003e17;
        public static final int PagerSlidingTabStrip_ttdp_scrollOffset = 0x00003e18;
        public static final int PagerSlidingTabStrip_ttdp_shouldExpand = 0x00003e19;
        public static final int PagerSlidingTabStrip_ttdp_tabBackground = 0x00003e1a;
        public static final int PagerSlidingTabStrip_ttdp_tabPaddingLeftRight = 0x00003e1b;
        public static final int PagerSlidingTabStrip_ttdp_underlineColor = 0x00003e1c;
        public static final int PagerSlidingTabStrip_ttdp_underlineHeight = 0x00003e1d;
        /**
         * PictureLongScaleImageView, PictureMediumBoldTextView and
         * PictureRoundCornerRelativeLayout are contiguous: 0x00003e1e-0x00003e23, then 0x00003e24,
         * then 0x00003e25-0x00003e27.
         */
        public static final int PictureLongScaleImageView_assetName = 0x00003e1e;
        public static final int PictureLongScaleImageView_panEnabled = 0x00003e1f;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 0x00003e20;
        public static final int PictureLongScaleImageView_src = 0x00003e21;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 0x00003e22;
        public static final int PictureLongScaleImageView_zoomEnabled = 0x00003e23;
        public static final int PictureMediumBoldTextView_stroke_Width = 0x00003e24;
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 0x00003e25;
        public static final int PictureRoundCornerRelativeLayout_psCorners = 0x00003e26;
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 0x00003e27;
        /**
         * PlayerControlView and PlayerView share many suffixes but never a value. show_timeout is
         * 0x00003e3d here and 0x00003e59 under PlayerView. The sets also differ. Only this group
         * has show_next_button, show_previous_button, show_rewind_button, show_fastforward_button
         * and bar_gravity. Only PlayerView has auto_show, resize_mode, surface_type, use_artwork
         * and similar entries.
         */
        public static final int PlayerControlView_ad_marker_color = 0x00003e28;
        public static final int PlayerControlView_ad_marker_width = 0x00003e29;
        public static final int PlayerControlView_bar_gravity = 0x00003e2a;
        public static final int PlayerControlView_bar_height = 0x00003e2b;
        public static final int PlayerControlView_buffered_color = 0x00003e2c;
        public static final int PlayerControlView_controller_layout_id = 0x00003e2d;
        public static final int PlayerControlView_fastforward_increment = 0x00003e2e;
        public static final int PlayerControlView_played_ad_marker_color = 0x00003e2f;
        public static final int PlayerControlView_played_color = 0x00003e30;
        public static final int PlayerControlView_repeat_toggle_modes = 0x00003e31;
        public static final int PlayerControlView_rewind_increment = 0x00003e32;
        public static final int PlayerControlView_scrubber_color = 0x00003e33;
        public static final int PlayerControlView_scrubber_disabled_size = 0x00003e34;
        public static final int PlayerControlView_scrubber_dragged_size = 0x00003e35;
        public static final int PlayerControlView_scrubber_drawable = 0x00003e36;
        public static final int PlayerControlView_scrubber_enabled_size = 0x00003e37;
        public static final int PlayerControlView_show_fastforward_button = 0x00003e38;
        public static final int PlayerControlView_show_next_button = 0x00003e39;
        public static final int PlayerControlView_show_previous_button = 0x00003e3a;
        public static final int PlayerControlView_show_rewind_button = 0x00003e3b;
        public static final int PlayerControlView_show_shuffle_button = 0x00003e3c;
        public static final int PlayerControlView_show_timeout = 0x00003e3d;
        public static final int PlayerControlView_time_bar_min_update_interval = 0x00003e3e;
        public static final int PlayerControlView_touch_target_height = 0x00003e3f;
        public static final int PlayerControlView_unplayed_color = 0x00003e40;
        /**
         * PlayerView occupies 0x00003e41-0x00003e60, 32 entries, directly after
         * PlayerControlView's 25 at 0x00003e28-0x00003e40.
         */
        public static final int PlayerView_ad_marker_color = 0x00003e41;
        public static final int PlayerView_ad_marker_width = 0x00003e42;
        public static final int PlayerView_auto_show = 0x00003e43;
        public static final int PlayerView_bar_height = 0x00003e44;
        public static final int PlayerView_buffered_color = 0x00003e45;
        public static final int PlayerView_controller_layout_id = 0x00003e46;
        public static final int PlayerView_default_artwork = 0x00003e47;
        public static final int PlayerView_fastforward_increment = 0x00003e48;
        public static final int PlayerView_hide_during_ads = 0x00003e49;
        public static final int PlayerView_hide_on_touch = 0x00003e4a;
        public static final int PlayerView_keep_content_on_player_reset = 0x00003e4b;
        public static final int PlayerView_played_ad_marker_color = 0x00003e4c;
        public static final int PlayerView_played_color = 0x00003e4d;
        public static final int PlayerView_player_layout_id = 0x00003e4e;
        public static final int PlayerView_repeat_toggle_modes = 0x00003e4f;
        public static final int PlayerView_resize_mode = 0x00003e50;
        public static final int PlayerView_rewind_increment = 0x00003e51;
        public static final int PlayerView_scrubber_color = 0x00003e52;
        public static final int PlayerView_scrubber_disabled_size = 0x00003e53;
        public static final int PlayerView_scrubber_dragged_size = 0x00003e54;
        public static final int PlayerView_scrubber_drawable = 0x00003e55;
        public static final int PlayerView_scrubber_enabled_size = 0x00003e56;
        public static final int PlayerView_show_buffering = 0x00003e57;
        public static final int PlayerView_show_shuffle_button = 0x00003e58;
        public static final int PlayerView_show_timeout = 0x00003e59;
        public static final int PlayerView_shutter_background_color = 0x00003e5a;
        public static final int PlayerView_surface_type = 0x00003e5b;
        public static final int PlayerView_time_bar_min_update_interval = 0x00003e5c;
        public static final int PlayerView_touch_target_height = 0x00003e5d;
        public static final int PlayerView_unplayed_color = 0x00003e5e;
        public static final int PlayerView_use_artwork = 0x00003e5f;
        public static final int PlayerView_use_controller = 0x00003e60;
        /**
         * Listed ahead of the PopupWindow_ entries, but its value 0x00003e64 follows their block
         * 0x00003e61-0x00003e63.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x00003e64;
        public static final int PopupWindow_android_popupAnimationStyle = 0x00003e62;
        public static final int PopupWindow_android_popupBackground = 0x00003e61;
        public static final int PopupWindow_overlapAnchor = 0x00003e63;
        public static final int PreviewView_implementationMode = 0x00003e65;
        public static final int PreviewView_scaleType = 0x00003e66;
        /**
         * android_visibility at 0x00003e67 precedes android_alpha at 0x00003e68, the reverse of
         * their listed order.
         */
        public static final int PropertySet_android_alpha = 0x00003e68;
        public static final int PropertySet_android_visibility = 0x00003e67;
        public static final int PropertySet_layout_constraintTag = 0x00003e69;
        public static final int PropertySet_motionProgress = 0x00003e6a;
        public static final int PropertySet_visibilityMode = 0x00003e6b;
        /**
         * The group name runs through "Px_Layout_Layout", so these sort after PropertySet because
         * 'x' follows 'r'. Its 20 entries, 0x00003e6c-0x00003e7f, end the listing and hold its
         * highest values.
         */
        public static final int Px_Layout_Layout_layout_height_design = 0x00003e6c;
        public static final int Px_Layout_Layout_layout_height_px = 0x00003e6d;
        public static final int Px_Layout_Layout_layout_is_radio = 0x00003e6e;
        public static final int Px_Layout_Layout_layout_is_system_size = 0x00003e6f;
        public static final int Px_Layout_Layout_layout_marginBottom_px = 0x00003e70;
        public static final int Px_Layout_Layout_layout_marginEnd_px = 0x00003e71;
        public static final int Px_Layout_Layout_layout_marginLeft_px = 0x00003e72;
        public static final int Px_Layout_Layout_layout_marginRight_px = 0x00003e73;
        public static final int Px_Layout_Layout_layout_marginStart_px = 0x00003e74;
        public static final int Px_Layout_Layout_layout_marginTop_px = 0x00003e75;
        public static final int Px_Layout_Layout_layout_margin_px = 0x00003e76;
        public static final int Px_Layout_Layout_layout_maxHeight_px = 0x00003e77;
        public static final int Px_Layout_Layout_layout_maxWidth_px = 0x00003e78;
        public static final int Px_Layout_Layout_layout_minHeight_px = 0x00003e79;
        public static final int Px_Layout_Layout_layout_minWidth_px = 0x00003e7a;
        public static final int Px_Layout_Layout_layout_paddingBottom_px = 0x00003e7b;
        public static final int Px_Layout_Layout_layout_paddingLeft_px = 0x00003e7c;
        public static final int Px_Layout_Layout_layout_paddingRight_px = 0x00003e7d;
        public static final int Px_Layout_Layout_layout_paddingTop_px = 0x00003e7e;
        public static final int Px_Layout_Layout_layout_padding_px = 0x00003e7f;
    

    /**
     * Every field here is public static final with a literal initializer, which makes it a
     * compile-time constant. It may appear in annotation arguments and switch case labels, and the
     * compiler copies its value into each class that reads it. Changing a number here has no
     * effect on already compiled callers until they are rebuilt too. All values in this group are
     * distinct, and they must stay so: two equal values used as case labels in one switch would
     * stop that switch compiling.
     */
    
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
    
    
        /**
         * The constant TabLayout_tabIndicatorGravity.
         */


        public static final int TabLayout_tabIndicatorGravity = 0x000040f4;
        /**
         * The constant TabLayout_tabIndicatorHeight.
         */
        public static final int TabLayout_tabIndicatorHeight = 0x000040f5;
        /**
         * The constant TabLayout_tabInlineLabel.
         */
        public static final int TabLayout_tabInlineLabel = 0x000040f6;
        /**
         * The constant TabLayout_tabMaxWidth.
         */
        public static final int TabLayout_tabMaxWidth = 0x000040f7;
        /**
         * The constant TabLayout_tabMinWidth.
         */
        public static final int TabLayout_tabMinWidth = 0x000040f8;
        /**
         * The constant TabLayout_tabMode.
         */
        public static final int TabLayout_tabMode = 0x000040f9;
        /**
         * The constant TabLayout_tabPadding.
         */
        public static final int TabLayout_tabPadding = 0x000040fa;
        /**
         * The constant TabLayout_tabPaddingBottom.
         */
        public static final int TabLayout_tabPaddingBottom = 0x000040fb;
        /**
         * The constant TabLayout_tabPaddingEnd.
         */
        public static final int TabLayout_tabPaddingEnd = 0x000040fc;
        /**
         * The constant TabLayout_tabPaddingStart.
         */
        public static final int TabLayout_tabPaddingStart = 0x000040fd;
        /**
         * The constant TabLayout_tabPaddingTop.
         */
        public static final int TabLayout_tabPaddingTop = 0x000040fe;
        /**
         * The constant TabLayout_tabRippleColor.
         */
        public static final int TabLayout_tabRippleColor = 0x000040ff;
        /**
         * The constant TabLayout_tabSelectedTextAppearance.
         */
        public static final int TabLayout_tabSelectedTextAppearance = 0x00004100;
        /**
         * The constant TabLayout_tabSelectedTextColor.
         */
        public static final int TabLayout_tabSelectedTextColor = 0x00004101;
        /**
         * The constant TabLayout_tabTextAppearance.
         */
        public static final int TabLayout_tabTextAppearance = 0x00004102;
        /**
         * The constant TabLayout_tabTextColor.
         */
        public static final int TabLayout_tabTextColor = 0x00004103;
        /**
         * The constant TabLayout_tabUnboundedRipple.
         */
        public static final int TabLayout_tabUnboundedRipple = 0x00004104;
        /**
         * The constant TasksCompletedView_circleColor.
         */
        public static final int TasksCompletedView_circleColor = 0x00004105;
        /**
         * The constant TasksCompletedView_progressBgColor.
         */
        public static final int TasksCompletedView_progressBgColor = 0x00004106;
        /**
         * The constant TasksCompletedView_progressColor.
         */
        public static final int TasksCompletedView_progressColor = 0x00004107;
        /**
         * The constant TasksCompletedView_progressText.
         */
        public static final int TasksCompletedView_progressText = 0x00004108;
        /**
         * The constant TasksCompletedView_progressTextColor.
         */
        public static final int TasksCompletedView_progressTextColor = 0x00004109;
        /**
         * The constant TasksCompletedView_progressTextSize.
         */
        public static final int TasksCompletedView_progressTextSize = 0x0000410a;
        /**
         * The constant TasksCompletedView_progressWidth.
         */
        public static final int TasksCompletedView_progressWidth = 0x0000410b;
        /**
         * The constant TasksCompletedView_radius.
         */
        public static final int TasksCompletedView_radius = 0x0000410c;
        /**
         * The constant TextAppearance_android_fontFamily.
         */
        public static final int TextAppearance_android_fontFamily = 0x00004117;
        /**
         * The constant TextAppearance_android_shadowColor.
         */
        public static final int TextAppearance_android_shadowColor = 0x00004113;
        /**
         * The constant TextAppearance_android_shadowDx.
         */
        public static final int TextAppearance_android_shadowDx = 0x00004114;
        /**
         * The constant TextAppearance_android_shadowDy.
         */
        public static final int TextAppearance_android_shadowDy = 0x00004115;
        /**
         * The constant TextAppearance_android_shadowRadius.
         */
        public static final int TextAppearance_android_shadowRadius = 0x00004116;
        /**
         * The constant TextAppearance_android_textColor.
         */
        public static final int TextAppearance_android_textColor = 0x00004110;
        /**
         * The constant TextAppearance_android_textColorHint.
         */
        public static final int TextAppearance_android_textColorHint = 0x00004111;
        /**
         * The constant TextAppearance_android_textColorLink.
         */
        public static final int TextAppearance_android_textColorLink = 0x00004112;
        /**
         * The constant TextAppearance_android_textFontWeight.
         */
        public static final int TextAppearance_android_textFontWeight = 0x00004118;
        /**
         * The constant TextAppearance_android_textSize.
         */
        public static final int TextAppearance_android_textSize = 0x0000410d;
        /**
         * The constant TextAppearance_android_textStyle.
         */
        public static final int TextAppearance_android_textStyle = 0x0000410f;
        /**
         * The constant TextAppearance_android_typeface.
         */
        public static final int TextAppearance_android_typeface = 0x0000410e;
        /**
         * The constant TextAppearance_fontFamily.
         */
        public static final int TextAppearance_fontFamily = 0x00004119;
        /**
         * The constant TextAppearance_fontVariationSettings.
         */
        public static final int TextAppearance_fontVariationSettings = 0x0000411a;
        /**
         * The constant TextAppearance_textAllCaps.
         */
        public static final int TextAppearance_textAllCaps = 0x0000411b;
        /**
         * The constant TextAppearance_textLocale.
         */
        public static final int TextAppearance_textLocale = 0x0000411c;
        /**
         * The constant TextEffects_android_fontFamily.
         */
        public static final int TextEffects_android_fontFamily = 0x00004125;
        /**
         * The constant TextEffects_android_shadowColor.
         */
        public static final int TextEffects_android_shadowColor = 0x00004121;
        /**
         * The constant TextEffects_android_shadowDx.
         */
        public static final int TextEffects_android_shadowDx = 0x00004122;
        /**
         * The constant TextEffects_android_shadowDy.
         */
        public static final int TextEffects_android_shadowDy = 0x00004123;
        /**
         * The constant TextEffects_android_shadowRadius.
         */
        public static final int TextEffects_android_shadowRadius = 0x00004124;
        /**
         * The constant TextEffects_android_text.
         */
        public static final int TextEffects_android_text = 0x00004120;
        /**
         * The constant TextEffects_android_textSize.
         */
        public static final int TextEffects_android_textSize = 0x0000411d;
        /**
         * The constant TextEffects_android_textStyle.
         */
        public static final int TextEffects_android_textStyle = 0x0000411f;
        /**
         * The constant TextEffects_android_typeface.
         */
        public static final int TextEffects_android_typeface = 0x0000411e;
        /**
         * The constant TextEffects_borderRound.
         */
        public static final int TextEffects_borderRound = 0x00004126;
        /**
         * The constant TextEffects_borderRoundPercent.
         */
        public static final int TextEffects_borderRoundPercent = 0x00004127;
        /**
         * The constant TextEffects_textFillColor.
         */
        public static final int TextEffects_textFillColor = 0x00004128;
        /**
         * The constant TextEffects_textOutlineColor.
         */
        public static final int TextEffects_textOutlineColor = 0x00004129;
        /**
         * The constant TextEffects_textOutlineThickness.
         */
        public static final int TextEffects_textOutlineThickness = 0x0000412a;
        /**
         * The constant TextInputEditText_textInputLayoutFocusedRectEnabled.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x0000412b;
        /**
         * The constant TextInputLayout_android_enabled.
         */
        public static final int TextInputLayout_android_enabled = 0x0000412c;
        /**
         * The constant TextInputLayout_android_hint.
         */
        public static final int TextInputLayout_android_hint = 0x00004130;
        /**
         * The constant TextInputLayout_android_maxEms.
         */
        public static final int TextInputLayout_android_maxEms = 0x00004131;
        /**
         * The constant TextInputLayout_android_maxWidth.
         */
        public static final int TextInputLayout_android_maxWidth = 0x0000412e;
        /**
         * The constant TextInputLayout_android_minEms.
         */
        public static final int TextInputLayout_android_minEms = 0x00004132;
        /**
         * The constant TextInputLayout_android_minWidth.
         */
        public static final int TextInputLayout_android_minWidth = 0x0000412f;
        /**
         * The constant TextInputLayout_android_textColorHint.
         */
        public static final int TextInputLayout_android_textColorHint = 0x0000412d;
        /**
         * The constant TextInputLayout_boxBackgroundColor.
         */
        public static final int TextInputLayout_boxBackgroundColor = 0x00004133;
        /**
         * The constant TextInputLayout_boxBackgroundMode.
         */
        public static final int TextInputLayout_boxBackgroundMode = 0x00004134;
        /**
         * The constant TextInputLayout_boxCollapsedPaddingTop.
         */
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x00004135;
        /**
         * The constant TextInputLayout_boxCornerRadiusBottomEnd.
         */
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x00004136;
        /**
         * The constant TextInputLayout_boxCornerRadiusBottomStart.
         */
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x00004137;
        /**
         * The constant TextInputLayout_boxCornerRadiusTopEnd.
         */
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x00004138;
        /**
         * The constant TextInputLayout_boxCornerRadiusTopStart.
         */
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x00004139;
        /**
         * The constant TextInputLayout_boxStrokeColor.
         */
        public static final int TextInputLayout_boxStrokeColor = 0x0000413a;
        /**
         * The constant TextInputLayout_boxStrokeErrorColor.
         */
        public static final int TextInputLayout_boxStrokeErrorColor = 0x0000413b;
        /**
         * The constant TextInputLayout_boxStrokeWidth.
         */
        public static final int TextInputLayout_boxStrokeWidth = 0x0000413c;
        /**
         * The constant TextInputLayout_boxStrokeWidthFocused.
         */
        public static final int TextInputLayout_boxStrokeWidthFocused = 0x0000413d;
        /**
         * The constant TextInputLayout_counterEnabled.
         */
        public static final int TextInputLayout_counterEnabled = 0x0000413e;
        /**
         * The constant TextInputLayout_counterMaxLength.
         */
        public static final int TextInputLayout_counterMaxLength = 0x0000413f;
        /**
         * The constant TextInputLayout_counterOverflowTextAppearance.
         */
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x00004140;
        /**
         * The constant TextInputLayout_counterOverflowTextColor.
         */
        public static final int TextInputLayout_counterOverflowTextColor = 0x00004141;
        /**
         * The constant TextInputLayout_counterTextAppearance.
         */
        public static final int TextInputLayout_counterTextAppearance = 0x00004142;
        /**
         * The constant TextInputLayout_counterTextColor.
         */
        public static final int TextInputLayout_counterTextColor = 0x00004143;
        /**
         * The constant TextInputLayout_endIconCheckable.
         */
        public static final int TextInputLayout_endIconCheckable = 0x00004144;
        /**
         * The constant TextInputLayout_endIconContentDescription.
         */
        public static final int TextInputLayout_endIconContentDescription = 0x00004145;
        /**
         * The constant TextInputLayout_endIconDrawable.
         */
        public static final int TextInputLayout_endIconDrawable = 0x00004146;
        /**
         * The constant TextInputLayout_endIconMinSize.
         */
        public static final int TextInputLayout_endIconMinSize = 0x00004147;
        /**
         * The constant TextInputLayout_endIconMode.
         */
        public static final int TextInputLayout_endIconMode = 0x00004148;
        /**
         * The constant TextInputLayout_endIconScaleType.
         */
        public static final int TextInputLayout_endIconScaleType = 0x00004149;
        /**
         * The constant TextInputLayout_endIconTint.
         */
        public static final int TextInputLayout_endIconTint = 0x0000414a;
        /**
         * The constant TextInputLayout_endIconTintMode.
         */
        public static final int TextInputLayout_endIconTintMode = 0x0000414b;
        /**
         * The constant TextInputLayout_errorAccessibilityLiveRegion.
         */
        public static final int TextInputLayout_errorAccessibilityLiveRegion = 0x0000414c;
        /**
         * The constant TextInputLayout_errorContentDescription.
         */
        public static final int TextInputLayout_errorContentDescription = 0x0000414d;
        /**
         * The constant TextInputLayout_errorEnabled.
         */
        public static final int TextInputLayout_errorEnabled = 0x0000414e;
        /**
         * The constant TextInputLayout_errorIconDrawable.
         */
        public static final int TextInputLayout_errorIconDrawable = 0x0000414f;
        /**
         * The constant TextInputLayout_errorIconTint.
         */
        public static final int TextInputLayout_errorIconTint = 0x00004150;
        /**
         * The constant TextInputLayout_errorIconTintMode.
         */
        public static final int TextInputLayout_errorIconTintMode = 0x00004151;
        /**
         * The constant TextInputLayout_errorTextAppearance.
         */
        public static final int TextInputLayout_errorTextAppearance = 0x00004152;
        /**
         * The constant TextInputLayout_errorTextColor.
         */
        public static final int TextInputLayout_errorTextColor = 0x00004153;
        /**
         * The constant TextInputLayout_expandedHintEnabled.
         */
        public static final int TextInputLayout_expandedHintEnabled = 0x00004154;
        /**
         * The constant TextInputLayout_helperText.
         */
        public static final int TextInputLayout_helperText = 0x00004155;
        /**
         * The constant TextInputLayout_helperTextEnabled.
         */
        public static final int TextInputLayout_helperTextEnabled = 0x00004156;
        /**
         * The constant TextInputLayout_helperTextTextAppearance.
         */
        public static final int TextInputLayout_helperTextTextAppearance = 0x00004157;
        /**
         * The constant TextInputLayout_helperTextTextColor.
         */
        public static final int TextInputLayout_helperTextTextColor = 0x00004158;
        /**
         * The constant TextInputLayout_hintAnimationEnabled.
         */
        public static final int TextInputLayout_hintAnimationEnabled = 0x00004159;
        /**
         * The constant TextInputLayout_hintEnabled.
         */
        public static final int TextInputLayout_hintEnabled = 0x0000415a;
        /**
         * The constant TextInputLayout_hintTextAppearance.
         */
        public static final int TextInputLayout_hintTextAppearance = 0x0000415b;
        /**
         * The constant TextInputLayout_hintTextColor.
         */
        public static final int TextInputLayout_hintTextColor = 0x0000415c;
        /**
         * The constant TextInputLayout_passwordToggleContentDescription.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 0x0000415d;
        /**
         * The constant TextInputLayout_passwordToggleDrawable.
         */
        public static final int TextInputLayout_passwordToggleDrawable = 0x0000415e;
        /**
         * The constant TextInputLayout_passwordToggleEnabled.
         */
        public static final int TextInputLayout_passwordToggleEnabled = 0x0000415f;
        /**
         * The constant TextInputLayout_passwordToggleTint.
         */
        public static final int TextInputLayout_passwordToggleTint = 0x00004160;
        /**
         * The constant TextInputLayout_passwordToggleTintMode.
         */
        public static final int TextInputLayout_passwordToggleTintMode = 0x00004161;
        /**
         * The constant TextInputLayout_placeholderText.
         */
        public static final int TextInputLayout_placeholderText = 0x00004162;
        /**
         * The constant TextInputLayout_placeholderTextAppearance.
         */
        public static final int TextInputLayout_placeholderTextAppearance = 0x00004163;
        /**
         * The constant TextInputLayout_placeholderTextColor.
         */
        public static final int TextInputLayout_placeholderTextColor = 0x00004164;
        /**
         * The constant TextInputLayout_prefixText.
         */
        public static final int TextInputLayout_prefixText = 0x00004165;
        /**
         * The constant TextInputLayout_prefixTextAppearance.
         */
        public static final int TextInputLayout_prefixTextAppearance = 0x00004166;
        /**
         * The constant TextInputLayout_prefixTextColor.
         */
        public static final int TextInputLayout_prefixTextColor = 0x00004167;
        /**
         * The constant TextInputLayout_shapeAppearance.
         */
        public static final int TextInputLayout_shapeAppearance = 0x00004168;
        /**
         * The constant TextInputLayout_shapeAppearanceOverlay.
         */
        public static final int TextInputLayout_shapeAppearanceOverlay = 0x00004169;
        /**
         * The constant TextInputLayout_startIconCheckable.
         */
        public static final int TextInputLayout_startIconCheckable = 0x0000416a;
        /**
         * The constant TextInputLayout_startIconContentDescription.
         */
        public static final int TextInputLayout_startIconContentDescription = 0x0000416b;
        /**
         * The constant TextInputLayout_startIconDrawable.
         */
        public static final int TextInputLayout_startIconDrawable = 0x0000416c;
        /**
         * The constant TextInputLayout_startIconMinSize.
         */
        public static final int TextInputLayout_startIconMinSize = 0x0000416d;
        /**
         * The constant TextInputLayout_startIconScaleType.
         */
        public static final int TextInputLayout_startIconScaleType = 0x0000416e;
        /**
         * The constant TextInputLayout_startIconTint.
         */
        public static final int TextInputLayout_startIconTint = 0x0000416f;
        /**
         * The constant TextInputLayout_startIconTintMode.
         */
        public static final int TextInputLayout_startIconTintMode = 0x00004170;
        /**
         * The constant TextInputLayout_suffixText.
         */
        public static final int TextInputLayout_suffixText = 0x00004171;
        /**
         * The constant TextInputLayout_suffixTextAppearance.
         */
        public static final int TextInputLayout_suffixTextAppearance = 0x00004172;
        /**
         * The constant TextInputLayout_suffixTextColor.
         */
        public static final int TextInputLayout_suffixTextColor = 0x00004173;
        /**
         * The constant ThemeEnforcement_android_textAppearance.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0x00004174;
        /**
         * The constant ThemeEnforcement_enforceMaterialTheme.
         */
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x00004175;
        /**
         * The constant ThemeEnforcement_enforceTextAppearance.
         */
        public static final int ThemeEnforcement_enforceTextAppearance = 0x00004176;
        /**
         * The constant Toolbar_android_gravity.
         */
        public static final int Toolbar_android_gravity = 0x00004177;
        /**
         * The constant Toolbar_android_minHeight.
         */
        public static final int Toolbar_android_minHeight = 0x00004178;
        /**
         * The constant Toolbar_buttonGravity.
         */
        public static final int Toolbar_buttonGravity = 0x00004179;
        /**
         * The constant Toolbar_collapseContentDescription.
         */
        public static final int Toolbar_collapseContentDescription = 0x0000417a;
        /**
         * The constant Toolbar_collapseIcon.
         */
        public static final int Toolbar_collapseIcon = 0x0000417b;
        /**
         * The constant Toolbar_contentInsetEnd.
         */
        public static final int Toolbar_contentInsetEnd = 0x0000417c;
        /**
         * The constant Toolbar_contentInsetEndWithActions.
         */
        public static final int Toolbar_contentInsetEndWithActions = 0x0000417d;
        /**
         * The constant Toolbar_contentInsetLeft.
         */
        public static final int Toolbar_contentInsetLeft = 0x0000417e;
        /**
         * The constant Toolbar_contentInsetRight.
         */
        public static final int Toolbar_contentInsetRight = 0x0000417f;
        /**
         * The constant Toolbar_contentInsetStart.
         */
        public static final int Toolbar_contentInsetStart = 0x00004180;
        /**
         * The constant Toolbar_contentInsetStartWithNavigation.
         */
        public static final int Toolbar_contentInsetStartWithNavigation = 0x00004181;
        /**
         * The constant Toolbar_logo.
         */
        public static final int Toolbar_logo = 0x00004182;
        /**
         * The constant Toolbar_logoDescription.
         */
        public static final int Toolbar_logoDescription = 0x00004183;
        /**
         * The constant Toolbar_maxButtonHeight.
         */
        public static final int Toolbar_maxButtonHeight = 0x00004184;
        /**
         * The constant Toolbar_menu.
         */
        public static final int Toolbar_menu = 0x00004185;
        /**
         * The constant Toolbar_navigationContentDescription.
         */
        public static final int Toolbar_navigationContentDescription = 0x00004186;
        /**
         * The constant Toolbar_navigationIcon.
         */
        public static final int Toolbar_navigationIcon = 0x00004187;
        /**
         * The constant Toolbar_popupTheme.
         */
        public static final int Toolbar_popupTheme = 0x00004188;
        /**
         * The constant Toolbar_subtitle.
         */
        public static final int Toolbar_subtitle = 0x00004189;
        /**
         * The constant Toolbar_subtitleTextAppearance.
         */
        public static final int Toolbar_subtitleTextAppearance = 0x0000418a;
        /**
         * The constant Toolbar_subtitleTextColor.
         */
        public static final int Toolbar_subtitleTextColor = 0x0000418b;
        /**
         * The constant Toolbar_title.
         */
        public static final int Toolbar_title = 0x0000418c;
        /**
         * The constant Toolbar_titleMargin.
         */
        public static final int Toolbar_titleMargin = 0x0000418d;
        /**
         * The constant Toolbar_titleMarginBottom.
         */
        public static final int Toolbar_titleMarginBottom = 0x0000418e;
        /**
         * The constant Toolbar_titleMarginEnd.
         */
        public static final int Toolbar_titleMarginEnd = 0x0000418f;
        /**
         * The constant Toolbar_titleMarginStart.
         */
        public static final int Toolbar_titleMarginStart = 0x00004190;
        /**
         * The constant Toolbar_titleMarginTop.
         */
        public static final int Toolbar_titleMarginTop = 0x00004191;
        /**
         * The constant Toolbar_titleMargins.
         */
        public static final int Toolbar_titleMargins = 0x00004192;
        /**
         * The constant Toolbar_titleTextAppearance.
         */
        public static final int Toolbar_titleTextAppearance = 0x00004193;
        /**
         * The constant Toolbar_titleTextColor.
         */
        public static final int Toolbar_titleTextColor = 0x00004194;
        /**
         * The constant Tooltip_android_layout_margin.
         */
        public static final int Tooltip_android_layout_margin = 0x00004198;
        /**
         * The constant Tooltip_android_minHeight.
         */
        public static final int Tooltip_android_minHeight = 0x0000419a;
        /**
         * The constant Tooltip_android_minWidth.
         */
        public static final int Tooltip_android_minWidth = 0x00004199;
        /**
         * The constant Tooltip_android_padding.
         */
        public static final int Tooltip_android_padding = 0x00004197;
        /**
         * The constant Tooltip_android_text.
         */
        public static final int Tooltip_android_text = 0x0000419b;
        /**
         * The constant Tooltip_android_textAppearance.
         */
        public static final int Tooltip_android_textAppearance = 0x00004195;
        /**
         * The constant Tooltip_android_textColor.
         */
        public static final int Tooltip_android_textColor = 0x00004196;
        /**
         * The constant Tooltip_backgroundTint.
         */
        public static final int Tooltip_backgroundTint = 0x0000419c;
        /**
         * The constant Transform_android_elevation.
         */
        public static final int Transform_android_elevation = 0x000041a7;
        /**
         * The constant Transform_android_rotation.
         */
        public static final int Transform_android_rotation = 0x000041a3;
        /**
         * The constant Transform_android_rotationX.
         */
        public static final int Transform_android_rotationX = 0x000041a4;
        /**
         * The constant Transform_android_rotationY.
         */
        public static final int Transform_android_rotationY = 0x000041a5;
        /**
         * The constant Transform_android_scaleX.
         */
        public static final int Transform_android_scaleX = 0x000041a1;
        /**
         * The constant Transform_android_scaleY.
         */
        public static final int Transform_android_scaleY = 0x000041a2;
        /**
         * The constant Transform_android_transformPivotX.
         */
        public static final int Transform_android_transformPivotX = 0x0000419d;
        /**
         * The constant Transform_android_transformPivotY.
         */
        public static final int Transform_android_transformPivotY = 0x0000419e;
        /**
         * The constant Transform_android_translationX.
         */
        public static final int Transform_android_translationX = 0x0000419f;
        /**
         * The constant Transform_android_translationY.
         */
        public static final int Transform_android_translationY = 0x000041a0;
        /**
         * The constant Transform_android_translationZ.
         */
        public static final int Transform_android_translationZ = 0x000041a6;
        /**
         * The constant Transform_transformPivotTarget.
         */
        public static final int Transform_transformPivotTarget = 0x000041a8;
        /**
         * The constant Transition_android_id.
         */
        public static final int Transition_android_id = 0x000041a9;
        /**
         * The constant Transition_autoTransition.
         */
        public static final int Transition_autoTransition = 0x000041aa;
        /**
         * The constant Transition_constraintSetEnd.
         */
        public static final int Transition_constraintSetEnd = 0x000041ab;
        /**
         * The constant Transition_constraintSetStart.
         */
        public static final int Transition_constraintSetStart = 0x000041ac;
        /**
         * The constant Transition_duration.
         */
        public static final int Transition_duration = 0x000041ad;
        /**
         * The constant Transition_layoutDuringTransition.
         */
        public static final int Transition_layoutDuringTransition = 0x000041ae;
        /**
         * The constant Transition_motionInterpolator.
         */
        public static final int Transition_motionInterpolator = 0x000041af;
        /**
         * The constant Transition_pathMotionArc.
         */
        public static final int Transition_pathMotionArc = 0x000041b0;
        /**
         * The constant Transition_staggered.
         */
        public static final int Transition_staggered = 0x000041b1;
        /**
         * The constant Transition_transitionDisable.
         */
        public static final int Transition_transitionDisable = 0x000041b2;
        /**
         * The constant Transition_transitionFlags.
         */
        public static final int Transition_transitionFlags = 0x000041b3;
        /**
         * The constant Variant_constraints.
         */
        public static final int Variant_constraints = 0x000041b4;
        /**
         * The constant Variant_region_heightLessThan.
         */
        public static final int Variant_region_heightLessThan = 0x000041b5;
        /**
         * The constant Variant_region_heightMoreThan.
         */
        public static final int Variant_region_heightMoreThan = 0x000041b6;
        /**
         * The constant Variant_region_widthLessThan.
         */
        public static final int Variant_region_widthLessThan = 0x000041b7;
        /**
         * The constant Variant_region_widthMoreThan.
         */
        public static final int Variant_region_widthMoreThan = 0x000041b8;
        /**
         * The constant ViewBackgroundHelper_android_background.
         */
        public static final int ViewBackgroundHelper_android_background = 0x000041be;
        /**
         * The constant ViewBackgroundHelper_backgroundTint.
         */
        public static final int ViewBackgroundHelper_backgroundTint = 0x000041bf;
        /**
         * The constant ViewBackgroundHelper_backgroundTintMode.
         */
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x000041c0;
        /**
         * The constant ViewPager2_android_orientation.
         */
        public static final int ViewPager2_android_orientation = 0x000041c1;
        /**
         * The constant ViewStubCompat_android_id.
         */
        public static final int ViewStubCompat_android_id = 0x000041c2;
        /**
         * The constant ViewStubCompat_android_inflatedId.
         */
        public static final int ViewStubCompat_android_inflatedId = 0x000041c4;
        /**
         * The constant ViewStubCompat_android_layout.
         */
        public static final int ViewStubCompat_android_layout = 0x000041c3;
        /**
         * The constant ViewTransition_SharedValue.
         */
        public static final int ViewTransition_SharedValue = 0x000041c6;
        /**
         * The constant ViewTransition_SharedValueId.
         */
        public static final int ViewTransition_SharedValueId = 0x000041c7;
        /**
         * The constant ViewTransition_android_id.
         */
        public static final int ViewTransition_android_id = 0x000041c5;
        /**
         * The constant ViewTransition_clearsTag.
         */
        public static final int ViewTransition_clearsTag = 0x000041c8;
        /**
         * The constant ViewTransition_duration.
         */
        public static final int ViewTransition_duration = 0x000041c9;
        /**
         * The constant ViewTransition_ifTagNotSet.
         */
        public static final int ViewTransition_ifTagNotSet = 0x000041ca;
        /**
         * The constant ViewTransition_ifTagSet.
         */
        public static final int ViewTransition_ifTagSet = 0x000041cb;
        /**
         * The constant ViewTransition_motionInterpolator.
         */
        public static final int ViewTransition_motionInterpolator = 0x000041cc;
        /**
         * The constant ViewTransition_motionTarget.
         */
        public static final int ViewTransition_motionTarget = 0x000041cd;
        /**
         * The constant ViewTransition_onStateTransition.
         */
        public static final int ViewTransition_onStateTransition = 0x000041ce;
        /**
         * The constant ViewTransition_pathMotionArc.
         */
        public static final int ViewTransition_pathMotionArc = 0x000041cf;
        /**
         * The constant ViewTransition_setsTag.
         */
        public static final int ViewTransition_setsTag = 0x000041d0;
        /**
         * The constant ViewTransition_transitionDisable.
         */
        public static final int ViewTransition_transitionDisable = 0x000041d1;
        /**
         * The constant ViewTransition_upDuration.
         */
        public static final int ViewTransition_upDuration = 0x000041d2;
        /**
         * The constant ViewTransition_viewTransitionMode.
         */
        public static final int ViewTransition_viewTransitionMode = 0x000041d3;
        /**
         * The constant View_android_focusable.
         */
        public static final int View_android_focusable = 0x000041ba;
        /**
         * The constant View_android_theme.
         */
        public static final int View_android_theme = 0x000041b9;
        /**
         * The constant View_paddingEnd.
         */
        public static final int View_paddingEnd = 0x000041bb;
        /**
         * The constant View_paddingStart.
         */
        public static final int View_paddingStart = 0x000041bc;
        /**
         * The constant View_theme.
         */
        public static final int View_theme = 0x000041bd;
        /**
         * The constant ViewfinderView_vvFrameColor.
         */
        public static final int ViewfinderView_vvFrameColor = 0x000041d4;
        /**
         * The constant ViewfinderView_vvFrameCornerColor.
         */
        public static final int ViewfinderView_vvFrameCornerColor = 0x000041d5;
        /**
         * The constant ViewfinderView_vvFrameCornerSize.
         */
        public static final int ViewfinderView_vvFrameCornerSize = 0x000041d6;
        /**
         * The constant ViewfinderView_vvFrameCornerStrokeWidth.
         */
        public static final int ViewfinderView_vvFrameCornerStrokeWidth = 0x000041d7;
        /**
         * The constant ViewfinderView_vvFrameDrawable.
         */
        public static final int ViewfinderView_vvFrameDrawable = 0x000041d8;
        /**
         * The constant ViewfinderView_vvFrameGravity.
         */
        public static final int ViewfinderView_vvFrameGravity = 0x000041d9;
        /**
         * The constant ViewfinderView_vvFrameHeight.
         */
        public static final int ViewfinderView_vvFrameHeight = 0x000041da;
        /**
         * The constant ViewfinderView_vvFrameLineStrokeWidth.
         */
        public static final int ViewfinderView_vvFrameLineStrokeWidth = 0x000041db;
        /**
         * The constant ViewfinderView_vvFramePaddingBottom.
         */
        public static final int ViewfinderView_vvFramePaddingBottom = 0x000041dc;
        /**
         * The constant ViewfinderView_vvFramePaddingLeft.
         */
        public static final int ViewfinderView_vvFramePaddingLeft = 0x000041dd;
        /**
         * The constant ViewfinderView_vvFramePaddingRight.
         */
        public static final int ViewfinderView_vvFramePaddingRight = 0x000041de;
        /**
         * The constant ViewfinderView_vvFramePaddingTop.
         */
        public static final int ViewfinderView_vvFramePaddingTop = 0x000041df;
        /**
         * The constant ViewfinderView_vvFrameRatio.
         */
        public static final int ViewfinderView_vvFrameRatio = 0x000041e0;
        /**
         * The constant ViewfinderView_vvFrameWidth.
         */
        public static final int ViewfinderView_vvFrameWidth = 0x000041e1;
        /**
         * The constant ViewfinderView_vvLabelText.
         */
        public static final int ViewfinderView_vvLabelText = 0x000041e2;
        /**
         * The constant ViewfinderView_vvLabelTextColor.
         */
        public static final int ViewfinderView_vvLabelTextColor = 0x000041e3;
        /**
         * The constant ViewfinderView_vvLabelTextLocation.
         */
        public static final int ViewfinderView_vvLabelTextLocation = 0x000041e4;
        /**
         * The constant ViewfinderView_vvLabelTextPadding.
         */
        public static final int ViewfinderView_vvLabelTextPadding = 0x000041e5;
        /**
         * The constant ViewfinderView_vvLabelTextSize.
         */
        public static final int ViewfinderView_vvLabelTextSize = 0x000041e6;
        /**
         * The constant ViewfinderView_vvLabelTextWidth.
         */
        public static final int ViewfinderView_vvLabelTextWidth = 0x000041e7;
        /**
         * The constant ViewfinderView_vvLaserAnimationInterval.
         */
        public static final int ViewfinderView_vvLaserAnimationInterval = 0x000041e8;
        /**
         * The constant ViewfinderView_vvLaserColor.
         */
        public static final int ViewfinderView_vvLaserColor = 0x000041e9;
        /**
         * The constant ViewfinderView_vvLaserDrawable.
         */
        public static final int ViewfinderView_vvLaserDrawable = 0x000041ea;
        /**
         * The constant ViewfinderView_vvLaserDrawableRatio.
         */
        public static final int ViewfinderView_vvLaserDrawableRatio = 0x000041eb;
        /**
         * The constant ViewfinderView_vvLaserGridColumn.
         */
        public static final int ViewfinderView_vvLaserGridColumn = 0x000041ec;
        /**
         * The constant ViewfinderView_vvLaserGridHeight.
         */
        public static final int ViewfinderView_vvLaserGridHeight = 0x000041ed;
        /**
         * The constant ViewfinderView_vvLaserLineHeight.
         */
        public static final int ViewfinderView_vvLaserLineHeight = 0x000041ee;
        /**
         * The constant ViewfinderView_vvLaserMovementSpeed.
         */
        public static final int ViewfinderView_vvLaserMovementSpeed = 0x000041ef;
        /**
         * The constant ViewfinderView_vvLaserStyle.
         */
        public static final int ViewfinderView_vvLaserStyle = 0x000041f0;
        /**
         * The constant ViewfinderView_vvMaskColor.
         */
        public static final int ViewfinderView_vvMaskColor = 0x000041f1;
        /**
         * The constant ViewfinderView_vvPointAnimation.
         */
        public static final int ViewfinderView_vvPointAnimation = 0x000041f2;
        /**
         * The constant ViewfinderView_vvPointAnimationInterval.
         */
        public static final int ViewfinderView_vvPointAnimationInterval = 0x000041f3;
        /**
         * The constant ViewfinderView_vvPointColor.
         */
        public static final int ViewfinderView_vvPointColor = 0x000041f4;
        /**
         * The constant ViewfinderView_vvPointDrawable.
         */
        public static final int ViewfinderView_vvPointDrawable = 0x000041f5;
        /**
         * The constant ViewfinderView_vvPointRadius.
         */
        public static final int ViewfinderView_vvPointRadius = 0x000041f6;
        /**
         * The constant ViewfinderView_vvPointStrokeColor.
         */
        public static final int ViewfinderView_vvPointStrokeColor = 0x000041f7;
        /**
         * The constant ViewfinderView_vvPointStrokeRatio.
         */
        public static final int ViewfinderView_vvPointStrokeRatio = 0x000041f8;
        /**
         * The constant ViewfinderView_vvViewfinderStyle.
         */
        public static final int ViewfinderView_vvViewfinderStyle = 0x000041f9;
        /**
         * The constant XTabLayout_xTabBackgroundColor.
         */
        public static final int XTabLayout_xTabBackgroundColor = 0x000041fa;
        /**
         * The constant XTabLayout_xTabContentStart.
         */
        public static final int XTabLayout_xTabContentStart = 0x000041fb;
        /**
         * The constant XTabLayout_xTabDisplayNum.
         */
        public static final int XTabLayout_xTabDisplayNum = 0x000041fc;
        /**
         * The constant XTabLayout_xTabDividerColor.
         */
        public static final int XTabLayout_xTabDividerColor = 0x000041fd;
        /**
         * The constant XTabLayout_xTabDividerGravity.
         */
        public static final int XTabLayout_xTabDividerGravity = 0x000041fe;
        /**
         * The constant XTabLayout_xTabDividerHeight.
         */
        public static final int XTabLayout_xTabDividerHeight = 0x000041ff;
        /**
         * The constant XTabLayout_xTabDividerWidth.
         */
        public static final int XTabLayout_xTabDividerWidth = 0x00004200;
        /**
         * The constant XTabLayout_xTabDividerWidthWidthText.
         */
        public static final int XTabLayout_xTabDividerWidthWidthText = 0x00004201;
        /**
         * The constant XTabLayout_xTabGravity.
         */
        public static final int XTabLayout_xTabGravity = 0x00004202;
        /**
         * The constant XTabLayout_xTabIndicatorColor.
         */
        public static final int XTabLayout_xTabIndicatorColor = 0x00004203;
        /**
         * The constant XTabLayout_xTabIndicatorHeight.
         */
        public static final int XTabLayout_xTabIndicatorHeight = 0x00004204;
        /**
         * The constant XTabLayout_xTabIndicatorWidth.
         */
        public static final int XTabLayout_xTabIndicatorWidth = 0x00004205;
        /**
         * The constant XTabLayout_xTabMaxWidth.
         */
        public static final int XTabLayout_xTabMaxWidth = 0x00004206;
        /**
         * The constant XTabLayout_xTabMinWidth.
         */
        public static final int XTabLayout_xTabMinWidth = 0x00004207;
        /**
         * The constant XTabLayout_xTabMode.
         */
        public static final int XTabLayout_xTabMode = 0x00004208;
        /**
         * The constant XTabLayout_xTabPadding.
         */
        public static final int XTabLayout_xTabPadding = 0x00004209;
        /**
         * The constant XTabLayout_xTabPaddingBottom.
         */
        public static final int XTabLayout_xTabPaddingBottom = 0x0000420a;
        /**
         * The constant XTabLayout_xTabPaddingEnd.
         */
        public static final int XTabLayout_xTabPaddingEnd = 0x0000420b;
        /**
         * The constant XTabLayout_xTabPaddingStart.
         */
        public static final int XTabLayout_xTabPaddingStart = 0x0000420c;
        /**
         * The constant XTabLayout_xTabPaddingTop.
         */
        public static final int XTabLayout_xTabPaddingTop = 0x0000420d;
        /**
         * The constant XTabLayout_xTabSelectedBackgroundColor.
         */
        public static final int XTabLayout_xTabSelectedBackgroundColor = 0x0000420e;
        /**
         * The constant XTabLayout_xTabSelectedTextColor.
         */
        public static final int XTabLayout_xTabSelectedTextColor = 0x0000420f;
        /**
         * The constant XTabLayout_xTabSelectedTextSize.
         */
        public static final int XTabLayout_xTabSelectedTextSize = 0x00004210;
        /**
         * The constant XTabLayout_xTabTextAllCaps.
         */
        public static final int XTabLayout_xTabTextAllCaps = 0x00004211;
        /**
         * The constant XTabLayout_xTabTextAppearance.
         */
        public static final int XTabLayout_xTabTextAppearance = 0x00004212;
        /**
         * The constant XTabLayout_xTabTextBold.
         */
        public static final int XTabLayout_xTabTextBold = 0x00004213;
        /**
         * The constant XTabLayout_xTabTextColor.
         */
        public static final int XTabLayout_xTabTextColor = 0x00004214;
        /**
         * The constant XTabLayout_xTabTextSelectedBold.
         */
        public static final int XTabLayout_xTabTextSelectedBold = 0x00004215;
        /**
         * The constant XTabLayout_xTabTextSize.
         */
        public static final int XTabLayout_xTabTextSize = 0x00004216;
        /**
         * The constant include_constraintSet.
         */
        public static final int include_constraintSet = 0x00004217;
        /**
         * The constant pickerview_wheelview_dividerColor.
         */
        public static final int pickerview_wheelview_dividerColor = 0x00004218;
        /**
         * The constant pickerview_wheelview_gravity.
         */
        public static final int pickerview_wheelview_gravity = 0x00004219;
        /**
         * The constant pickerview_wheelview_lineSpacingMultiplier.
         */
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x0000421a;
        /**
         * The constant pickerview_wheelview_textColorCenter.
         */
        public static final int pickerview_wheelview_textColorCenter = 0x0000421b;
        /**
         * The constant pickerview_wheelview_textColorOut.
         */
        public static final int pickerview_wheelview_textColorOut = 0x0000421c;
        /**
         * The constant pickerview_wheelview_textSize.
         */
        public static final int pickerview_wheelview_textSize = 0x0000421d;
        /**
         * The constant vericationCodeInput_box.
         */
        public static final int vericationCodeInput_box = 0x0000421e;
        /**
         * The constant vericationCodeInput_box_bg_focus.
         */
        public static final int vericationCodeInput_box_bg_focus = 0x0000421f;
        /**
         * The constant vericationCodeInput_box_bg_normal.
         */
        public static final int vericationCodeInput_box_bg_normal = 0x00004220;
        /**
         * The constant vericationCodeInput_child_h_padding.
         */
        public static final int vericationCodeInput_child_h_padding = 0x00004221;
        /**
         * The constant vericationCodeInput_child_height.
         */
        public static final int vericationCodeInput_child_height = 0x00004222;
        /**
         * The constant vericationCodeInput_child_v_padding.
         */
        public static final int vericationCodeInput_child_v_padding = 0x00004223;
        /**
         * The constant vericationCodeInput_child_width.
         */
        public static final int vericationCodeInput_child_width = 0x00004224;
        /**
         * The constant vericationCodeInput_inputType.
         */
        public static final int vericationCodeInput_inputType = 0x00004225;
        /**
         * The constant vericationCodeInput_padding.
         */
        public static final int vericationCodeInput_padding = 0x00004226;
        /**
         * The constant vericationCodeInput_textSize.
         */
        public static final int vericationCodeInput_textSize = 0x00004227;
    }


    /**
     * Underscores here are part of flat field names, not nested classes.
     * AlertDialog_AppCompat_Light is a single constant beside AlertDialog, with no link between
     * the two values beyond what is written. Most values run from 0x314f to 0x3186, but
     * BaseAppTheme is 0x327b, outside that run. AutoCompleteTextView_Compat (0x3167) is declared
     * after AutoCompleteTextViewBase_Compat's neighbours, so file order again says nothing about
     * value order. Every value in this class is below 0x40f4, the lowest value in styleable, so no
     * style constant equals a styleable constant. Code that keeps ids from both classes in one
     * switch or one map relies on that, and a new style value at 0x40f4 or above could clash.
     */

    public static final class style {
        /**
         * The constant ActionBarBase.
         */


        public static final int ActionBarBase = 0x0000314f;
        /**
         * The constant ActionBarTitleTextBase.
         */
        public static final int ActionBarTitleTextBase = 0x00003150;
        /**
         * The constant ActionSheetDialogAnimation.
         */
        public static final int ActionSheetDialogAnimation = 0x00003151;
        /**
         * The constant ActionSheetDialogStyle.
         */
        public static final int ActionSheetDialogStyle = 0x00003152;
        /**
         * The constant ActivityTranslucent.
         */
        public static final int ActivityTranslucent = 0x00003153;
        /**
         * The constant AlertDialog.
         */
        public static final int AlertDialog = 0x00003154;
        /**
         * The constant AlertDialog_AppCompat.
         */
        public static final int AlertDialog_AppCompat = 0x00003155;
        /**
         * The constant AlertDialog_AppCompat_Light.
         */
        public static final int AlertDialog_AppCompat_Light = 0x00003156;
        /**
         * The constant AlphaAnimation.
         */
        public static final int AlphaAnimation = 0x00003157;
        /**
         * The constant Animation_AppCompat_Dialog.
         */
        public static final int Animation_AppCompat_Dialog = 0x00003158;
        /**
         * The constant Animation_AppCompat_DropDownUp.
         */
        public static final int Animation_AppCompat_DropDownUp = 0x00003159;
        /**
         * The constant Animation_AppCompat_Tooltip.
         */
        public static final int Animation_AppCompat_Tooltip = 0x0000315a;
        /**
         * The constant Animation_Design_BottomSheetDialog.
         */
        public static final int Animation_Design_BottomSheetDialog = 0x0000315b;
        /**
         * The constant Animation_Material3_BottomSheetDialog.
         */
        public static final int Animation_Material3_BottomSheetDialog = 0x0000315c;
        /**
         * The constant Animation_Material3_SideSheetDialog.
         */
        public static final int Animation_Material3_SideSheetDialog = 0x0000315d;
        /**
         * The constant Animation_MaterialComponents_BottomSheetDialog.
         */
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x0000315e;
        /**
         * The constant AppBaseTheme.
         */
        public static final int AppBaseTheme = 0x0000315f;
        /**
         * The constant AppBaseTheme_Compat.
         */
        public static final int AppBaseTheme_Compat = 0x00003160;
        /**
         * The constant AppConfigTheme.
         */
        public static final int AppConfigTheme = 0x00003161;
        /**
         * The constant AppConfigTheme_Compat.
         */
        public static final int AppConfigTheme_Compat = 0x00003162;
        /**
         * The constant AppRootTheme.
         */
        public static final int AppRootTheme = 0x00003163;
        /**
         * The constant AppRootTheme_Compat.
         */
        public static final int AppRootTheme_Compat = 0x00003164;
        /**
         * The constant AppTheme.
         */
        public static final int AppTheme = 0x00003165;
        /**
         * The constant AutoCompleteTextView.
         */
        public static final int AutoCompleteTextView = 0x00003166;
        /**
         * The constant AutoCompleteTextViewBase.
         */
        public static final int AutoCompleteTextViewBase = 0x00003168;
        /**
         * The constant AutoCompleteTextViewBase_Compat.
         */
        public static final int AutoCompleteTextViewBase_Compat = 0x00003169;
        /**
         * The constant AutoCompleteTextView_Compat.
         */
        public static final int AutoCompleteTextView_Compat = 0x00003167;
        /**
         * The constant BaseAppTheme.
         */
        public static final int BaseAppTheme = 0x0000327b;
        /**
         * The constant Base_AlertDialog_AppCompat.
         */
        public static final int Base_AlertDialog_AppCompat = 0x0000316a;
        /**
         * The constant Base_AlertDialog_AppCompat_Light.
         */
        public static final int Base_AlertDialog_AppCompat_Light = 0x0000316b;
        /**
         * The constant Base_Animation_AppCompat_Dialog.
         */
        public static final int Base_Animation_AppCompat_Dialog = 0x0000316c;
        /**
         * The constant Base_Animation_AppCompat_DropDownUp.
         */
        public static final int Base_Animation_AppCompat_DropDownUp = 0x0000316d;
        /**
         * The constant Base_Animation_AppCompat_Tooltip.
         */
        public static final int Base_Animation_AppCompat_Tooltip = 0x0000316e;
        /**
         * The constant Base_CardView.
         */
        public static final int Base_CardView = 0x0000316f;
        /**
         * The constant Base_DialogWindowTitleBackground_AppCompat.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x00003171;
        /**
         * The constant Base_DialogWindowTitle_AppCompat.
         */
        public static final int Base_DialogWindowTitle_AppCompat = 0x00003170;
        /**
         * The constant Base_MaterialAlertDialog_MaterialComponents_Title_Icon.
         */
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00003172;
        /**
         * The constant Base_MaterialAlertDialog_MaterialComponents_Title_Panel.
         */
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00003173;
        /**
         * The constant Base_MaterialAlertDialog_MaterialComponents_Title_Text.
         */
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x00003174;
        /**
         * The constant Base_TextAppearance_AppCompat.
         */
        public static final int Base_TextAppearance_AppCompat = 0x00003175;
        /**
         * The constant Base_TextAppearance_AppCompat_Body1.
         */
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x00003176;
        /**
         * The constant Base_TextAppearance_AppCompat_Body2.
         */
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x00003177;
        /**
         * The constant Base_TextAppearance_AppCompat_Button.
         */
        public static final int Base_TextAppearance_AppCompat_Button = 0x00003178;
        /**
         * The constant Base_TextAppearance_AppCompat_Caption.
         */
        public static final int Base_TextAppearance_AppCompat_Caption = 0x00003179;
        /**
         * The constant Base_TextAppearance_AppCompat_Display1.
         */
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x0000317a;
        /**
         * The constant Base_TextAppearance_AppCompat_Display2.
         */
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x0000317b;
        /**
         * The constant Base_TextAppearance_AppCompat_Display3.
         */
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x0000317c;
        /**
         * The constant Base_TextAppearance_AppCompat_Display4.
         */
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x0000317d;
        /**
         * The constant Base_TextAppearance_AppCompat_Headline.
         */
        public static final int Base_TextAppearance_AppCompat_Headline = 0x0000317e;
        /**
         * The constant Base_TextAppearance_AppCompat_Inverse.
         */
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x0000317f;
        /**
         * The constant Base_TextAppearance_AppCompat_Large.
         */
        public static final int Base_TextAppearance_AppCompat_Large = 0x00003180;
        /**
         * The constant Base_TextAppearance_AppCompat_Large_Inverse.
         */
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x00003181;
        /**
         * The constant Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x00003182;
        /**
         * The constant Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x00003183;
        /**
         * The constant Base_TextAppearance_AppCompat_Medium.
         */
        public static final int Base_TextAppearance_AppCompat_Medium = 0x00003184;
        /**
         * The constant Base_TextAppearance_AppCompat_Medium_Inverse.
         */
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x00003185;
        /**
         * The constant Base_TextAppearance_AppCompat_Menu.
         */
        public static final int Base_TextAppearance_AppCompat_Menu = 0x00003186;
    
  /**
   * Each field here is public static final with a literal initializer, so Java treats it as a
   * constant variable. The compiler copies the number into every class that reads it. If a value
   * is changed, every dependent class must be recompiled, or it keeps the old number. Because
   * these are compile-time constants, they may be used in annotation arguments and as switch case
   * labels, which a non-final or computed field could not.
   */
  
    /**
     * Fields are listed by name, not by value, so code that scans or searches these values must
     * not assume they are sorted. Within this first run the values do climb by one per line, from
     * 12679 to 12713.
     */
    public static final int Base_TextAppearance_AppCompat_SearchResult=12679;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=12680;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=12681;
    public static final int Base_TextAppearance_AppCompat_Small=12682;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=12683;
    public static final int Base_TextAppearance_AppCompat_Subhead=12684;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=12685;
    public static final int Base_TextAppearance_AppCompat_Title=12686;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=12687;
    public static final int Base_TextAppearance_AppCompat_Tooltip=12688;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=12689;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=12690;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=12691;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=12692;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=12693;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=12694;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=12695;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=12696;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=12697;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=12698;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=12699;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=12700;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=12701;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=12702;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=12703;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=12704;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=12705;
    public static final int Base_TextAppearance_Material3_Search=12706;
    public static final int Base_TextAppearance_MaterialComponents_Badge=12707;
    public static final int Base_TextAppearance_MaterialComponents_Button=12708;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=12709;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=12710;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=12711;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=12712;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=12713;
    /**
     * Here the listing order and value order part ways. Base_ThemeOverlay_AppCompat is 12756 but
     * is listed before Base_Theme_AppCompat, which is 12714. Any range check written against this
     * block has to use the actual numbers, not the position in the file.
     */
    public static final int Base_ThemeOverlay_AppCompat=12756;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=12757;
    public static final int Base_ThemeOverlay_AppCompat_Dark=12758;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=12759;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=12760;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=12761;
    public static final int Base_ThemeOverlay_AppCompat_Light=12762;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView=12763;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog=12764;
    public static final int Base_ThemeOverlay_Material3_Dialog=12765;
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog=12766;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText=12767;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=12768;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=12769;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=12770;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=12771;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=12772;
    /**
     * The Base_Theme_ entries take 12714 through 12755, just below the ThemeOverlay run above. The
     * two blocks are therefore adjacent in value but swapped in listing order.
     */
    public static final int Base_Theme_AppCompat=12714;
    public static final int Base_Theme_AppCompat_CompactMenu=12715;
    public static final int Base_Theme_AppCompat_Dialog=12716;
    /**
     * DialogWhenLarge is 12720, which is higher than the three Dialog_ entries listed after it
     * (12717 to 12719). The name order puts it first, so neighbouring lines are not always
     * consecutive numbers.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=12720;
    public static final int Base_Theme_AppCompat_Dialog_Alert=12717;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=12718;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=12719;
    public static final int Base_Theme_AppCompat_Light=12721;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=12722;
    public static final int Base_Theme_AppCompat_Light_Dialog=12723;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=12727;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=12724;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=12725;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=12726;
    public static final int Base_Theme_Material3_Dark=12728;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog=12729;
    public static final int Base_Theme_Material3_Dark_Dialog=12730;
    public static final int Base_Theme_Material3_Dark_SideSheetDialog=12731;
    public static final int Base_Theme_Material3_Light=12732;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog=12733;
    public static final int Base_Theme_Material3_Light_Dialog=12734;
    public static final int Base_Theme_Material3_Light_SideSheetDialog=12735;
    public static final int Base_Theme_MaterialComponents=12736;
    public static final int Base_Theme_MaterialComponents_Bridge=12737;
    public static final int Base_Theme_MaterialComponents_CompactMenu=12738;
    public static final int Base_Theme_MaterialComponents_Dialog=12739;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=12740;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=12741;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=12742;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=12743;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=12744;
    public static final int Base_Theme_MaterialComponents_Light=12745;
    public static final int Base_Theme_MaterialComponents_Light_Bridge=12746;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=12747;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=12748;
    public static final int Base_Theme_MaterialComponents_Light_Dialog=12749;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=12754;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=12750;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=12751;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=12752;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=12753;
    public static final int Base_Theme_NoActionBar=12755;
    /**
     * The V14 block lists its ThemeOverlay entries (12790 to 12795) ahead of its Theme entries
     * (12773 to 12789). This is the same name-over-value ordering seen above.
     */
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog=12790;
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog=12791;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=12792;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=12793;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=12794;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=12795;
    public static final int Base_V14_Theme_Material3_Dark=12773;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog=12774;
    public static final int Base_V14_Theme_Material3_Dark_Dialog=12775;
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog=12776;
    public static final int Base_V14_Theme_Material3_Light=12777;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog=12778;
    public static final int Base_V14_Theme_Material3_Light_Dialog=12779;
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog=12780;
    public static final int Base_V14_Theme_MaterialComponents=12781;
    public static final int Base_V14_Theme_MaterialComponents_Bridge=12782;
    public static final int Base_V14_Theme_MaterialComponents_Dialog=12783;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=12784;
    public static final int Base_V14_Theme_MaterialComponents_Light=12785;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=12786;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=12787;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=12788;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=12789;
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView=12796;
    /**
     * The V21 block repeats that pattern. The ThemeOverlay entries are 12805 to 12808, while the
     * Theme entries listed after them are 12797 to 12804.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=12805;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog=12806;
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog=12807;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=12808;
    public static final int Base_V21_Theme_AppCompat=12797;
    public static final int Base_V21_Theme_AppCompat_Dialog=12798;
    public static final int Base_V21_Theme_AppCompat_Light=12799;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=12800;
    public static final int Base_V21_Theme_MaterialComponents=12801;
    public static final int Base_V21_Theme_MaterialComponents_Dialog=12802;
    public static final int Base_V21_Theme_MaterialComponents_Light=12803;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=12804;
    public static final int Base_V22_Theme_AppCompat=12809;
    public static final int Base_V22_Theme_AppCompat_Light=12810;
    public static final int Base_V23_Theme_AppCompat=12811;
    public static final int Base_V23_Theme_AppCompat_Light=12812;
    public static final int Base_V24_Theme_Material3_Dark=12813;
    public static final int Base_V24_Theme_Material3_Dark_Dialog=12814;
    public static final int Base_V24_Theme_Material3_Light=12815;
    public static final int Base_V24_Theme_Material3_Light_Dialog=12816;
    public static final int Base_V26_Theme_AppCompat=12817;
    public static final int Base_V26_Theme_AppCompat_Light=12818;
    public static final int Base_V26_Widget_AppCompat_Toolbar=12819;
    public static final int Base_V28_Theme_AppCompat=12820;
    public static final int Base_V28_Theme_AppCompat_Light=12821;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=12826;
    public static final int Base_V7_Theme_AppCompat=12822;
    public static final int Base_V7_Theme_AppCompat_Dialog=12823;
    public static final int Base_V7_Theme_AppCompat_Light=12824;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=12825;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=12827;
    public static final int Base_V7_Widget_AppCompat_EditText=12828;
    public static final int Base_V7_Widget_AppCompat_Toolbar=12829;
    public static final int Base_Widget_AppCompat_ActionBar=12830;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=12831;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=12832;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=12833;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=12834;
    public static final int Base_Widget_AppCompat_ActionButton=12835;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=12836;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=12837;
    public static final int Base_Widget_AppCompat_ActionMode=12838;
    public static final int Base_Widget_AppCompat_ActivityChooserView=12839;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=12840;
    public static final int Base_Widget_AppCompat_Button=12841;
    public static final int Base_Widget_AppCompat_ButtonBar=12847;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=12848;
    public static final int Base_Widget_AppCompat_Button_Borderless=12842;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=12843;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=12844;
    public static final int Base_Widget_AppCompat_Button_Colored=12845;
    public static final int Base_Widget_AppCompat_Button_Small=12846;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=12849;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=12850;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=12851;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=12852;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=12853;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=12854;
    public static final int Base_Widget_AppCompat_EditText=12855;
    public static final int Base_Widget_AppCompat_ImageButton=12856;
    public static final int Base_Widget_AppCompat_Light_ActionBar=12857;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=12858;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=12859;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=12860;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=12861;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=12862;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=12863;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=12864;
    public static final int Base_Widget_AppCompat_ListMenuView=12865;
    public static final int Base_Widget_AppCompat_ListPopupWindow=12866;
    public static final int Base_Widget_AppCompat_ListView=12867;
    public static final int Base_Widget_AppCompat_ListView_DropDown=12868;
    public static final int Base_Widget_AppCompat_ListView_Menu=12869;
    public static final int Base_Widget_AppCompat_PopupMenu=12870;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=12871;
    public static final int Base_Widget_AppCompat_PopupWindow=12872;
    public static final int Base_Widget_AppCompat_ProgressBar=12873;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=12874;
    public static final int Base_Widget_AppCompat_RatingBar=12875;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=12876;
    public static final int Base_Widget_AppCompat_RatingBar_Small=12877;
    public static final int Base_Widget_AppCompat_SearchView=12878;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=12879;
    public static final int Base_Widget_AppCompat_SeekBar=12880;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=12881;
    public static final int Base_Widget_AppCompat_Spinner=12882;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=12883;
    public static final int Base_Widget_AppCompat_TextView=12884;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=12885;
    public static final int Base_Widget_AppCompat_Toolbar=12886;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=12887;
    public static final int Base_Widget_Design_TabLayout=12888;
    public static final int Base_Widget_Material3_ActionBar_Solid=12889;
    public static final int Base_Widget_Material3_ActionMode=12890;
    public static final int Base_Widget_Material3_BottomNavigationView=12891;
    public static final int Base_Widget_Material3_CardView=12892;
    public static final int Base_Widget_Material3_Chip=12893;
    public static final int Base_Widget_Material3_CollapsingToolbar=12894;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox=12895;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton=12896;
    public static final int Base_Widget_Material3_CompoundButton_Switch=12897;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=12898;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=12899;
    public static final int Base_Widget_Material3_FloatingActionButton=12900;
    public static final int Base_Widget_Material3_FloatingActionButton_Large=12901;
    public static final int Base_Widget_Material3_FloatingActionButton_Small=12902;
    public static final int Base_Widget_Material3_Light_ActionBar_Solid=12903;
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=12904;
    public static final int Base_Widget_Material3_Snackbar=12905;
    public static final int Base_Widget_Material3_TabLayout=12906;
    public static final int Base_Widget_Material3_TabLayout_OnSurface=12907;
    public static final int Base_Widget_Material3_TabLayout_Secondary=12908;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=12909;
    public static final int Base_Widget_MaterialComponents_CheckedTextView=12910;
    public static final int Base_Widget_MaterialComponents_Chip=12911;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=12912;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=12913;
    public static final int Base_Widget_MaterialComponents_PopupMenu=12914;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=12915;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=12916;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=12917;
    public static final int Base_Widget_MaterialComponents_Slider=12918;
    public static final int Base_Widget_MaterialComponents_Snackbar=12919;
    public static final int Base_Widget_MaterialComponents_TextInputEditText=12920;
    public static final int Base_Widget_MaterialComponents_TextInputLayout=12921;
    public static final int Base_Widget_MaterialComponents_TextView=12922;
    /**
     * No field in this class has the value 12923, so the numbers are not a gap-free range. One
     * constant cannot be derived from another by adding an offset across this point. For example,
     * 12922 + 2 gives Base_Translucent, not the next listed field.
     */
    public static final int Base_Translucent=12924;
    public static final int BottomAnimation=12925;
    public static final int BottomDialogStyle=12926;
    public static final int BottomSheetDialogTheme=12927;
    /**
     * The field name is used exactly as spelled. Any reference to it elsewhere must match this
     * spelling character for character, or it will not compile.
     */
    public static final int BottomViewTheme_Defalut=12928;
    public static final int Bullet_Bottom_Dialog_Animation=12929;
    public static final int Button=12930;
    public static final int Button_Compat=12931;
    public static final int ButtonBase=12932;
    public static final int ButtonBase_Compat=12933;
    public static final int CameraScanTheme=12934;
    public static final int CardView=12935;
    public static final int CardView_Dark=12936;
    public static final int CardView_Light=12937;
    public static final int CornerSize10Percent=12938;
    public static final int CornerSize50Percent=12939;
    public static final int Dialog=12940;
    public static final int Dialog_BottomSheet_Transparent=12941;
    public static final int DialogActivityTheme=12942;
    public static final int DropDownListView=12943;
    public static final int DropDownListView_Compat=12944;
    public static final int DropDownListViewBase=12945;
    public static final int DropDownListViewBase_Compat=12946;
    public static final int EC_Widget_Design_BottomSheet_Modal=12947;
    public static final int ECBaseDialogFragmentAnimation=12948;
    public static final int ECBottomInWindowAnimation=12949;
    public static final int ECBottomOutWindowAnimation=12950;
    public static final int ECHalfScreenAnchorV4Anime=12951;
    public static final int ECSlideInWindowAnimation=12952;
    public static final int ECSlideOutWindowAnimation=12953;
    public static final int EasyPermissions=12954;
    public static final int EasyPermissions_Transparent=12955;
    public static final int EditText=12956;
    public static final int EditText_Compat=12957;
    public static final int EditTextBase=12958;
    public static final int EditTextBase_Compat=12959;
    public static final int EditTextStyle=12960;
    public static final int ExoMediaButton=12961;
    public static final int ExoMediaButton_FastForward=12962;
    public static final int ExoMediaButton_Next=12963;
    public static final int ExoMediaButton_Pause=12964;
    public static final int ExoMediaButton_Play=12965;
    public static final int ExoMediaButton_Previous=12966;
    public static final int ExoMediaButton_Rewind=12967;
    public static final int ExoMediaButton_VR=12968;
    public static final int ExoStyledControls=12969;
    public static final int ExoStyledControls_Button=12970;
    public static final int ExoStyledControls_Button_Bottom=12971;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack=12972;
    public static final int ExoStyledControls_Button_Bottom_CC=12973;
    public static final int ExoStyledControls_Button_Bottom_FullScreen=12974;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide=12975;
    /**
     * The values jump from 12975 on the line above to 12988 here, and nothing in this class uses
     * 12976 through 12987. Code that steps through ExoStyledControls values one at a time would
     * reach numbers that no field here names.
     */
    public static final int ExoStyledControls_ButtonText=12988;
  

  /**
   * Every field here is a compile-time constant, so javac copies its value into each class that
   * reads it. After changing a number, recompile every user, or they keep the old value in their
   * bytecode. Because they are constants, these ids can also serve as switch case labels and
   * annotation arguments, which a non-constant int could not.
   */
  
    /**
     * Each value in this class is distinct. Two names sharing a number would make any switch or
     * comparison on them unable to tell the two styles apart, and a duplicate case label would not
     * compile. A new entry needs a number not already used here.
     */
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 12976;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 12977;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 12978;
    public static final int ExoStyledControls_Button_Bottom_Settings = 12979;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 12980;
    public static final int ExoStyledControls_Button_Bottom_VR = 12981;
    public static final int ExoStyledControls_Button_Center = 12982;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 12983;
    public static final int ExoStyledControls_Button_Center_Next = 12984;
    public static final int ExoStyledControls_Button_Center_PlayPause = 12985;
    public static final int ExoStyledControls_Button_Center_Previous = 12986;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 12987;
    /**
     * The ids are not contiguous: 12987 is followed by 12989. Never compute one id by adding an
     * offset to another.
     */
    public static final int ExoStyledControls_TimeBar = 12989;
    public static final int ExoStyledControls_TimeText = 12990;
    public static final int ExoStyledControls_TimeText_Duration = 12991;
    public static final int ExoStyledControls_TimeText_Position = 12992;
    public static final int ExoStyledControls_TimeText_Separator = 12993;
    public static final int ExpandAnimation = 12994;
    public static final int GridView = 12995;
    /**
     * Declaration order and id order differ. Fields are listed by name with '_' sorting after
     * letters, so GridViewBase (12997) is declared before GridView_Compat (12996). The ids instead
     * run GridView 12995, GridView_Compat 12996, GridViewBase 12997, GridViewBase_Compat 12998.
     * Pair a name with its id by the name itself, never by its position in this list.
     */
    public static final int GridViewBase = 12997;
    public static final int GridViewBase_Compat = 12998;
    public static final int GridView_Compat = 12996;
    public static final int ImageButton = 12999;
    public static final int ImageButtonBase = 13001;
    public static final int ImageButtonBase_Compat = 13002;
    public static final int ImageButton_Compat = 13000;
    public static final int JMTheme = 13003;
    public static final int JMTheme_DialogTheme = 13004;
    public static final int JMTheme_LoginTheme = 13005;
    public static final int JPushTheme = 13006;
    public static final int ListView = 13007;
    public static final int ListViewBase = 13009;
    public static final int ListViewBase_Compat = 13010;
    public static final int ListView_Compat = 13008;
    public static final int LivePromotionNoAnimationStyle = 13011;
    public static final int MD_ActionButton = 13012;
    public static final int MD_Dark = 13013;
    public static final int MD_Dialog_CheckPrompt = 13014;
    public static final int MD_Dialog_Icon = 13015;
    public static final int MD_Dialog_Message = 13016;
    public static final int MD_Dialog_ScrollView_FrameContent = 13017;
    public static final int MD_Dialog_Title_Text = 13018;
    public static final int MD_Light = 13019;
    public static final int MD_ListItem = 13020;
    public static final int MD_ListItemText = 13022;
    public static final int MD_ListItemText_Choice = 13023;
    /**
     * MD_ListItem_Choice (13021) lies between MD_ListItem (13020) and MD_ListItemText (13022) by
     * id, while the listing places it after MD_ListItemText_Choice.
     */
    public static final int MD_ListItem_Choice = 13021;
    public static final int MD_ListItem_Control = 13024;
    public static final int MD_WindowAnimation = 13025;
    public static final int MaterialAlertDialog_Material3 = 13026;
    public static final int MaterialAlertDialog_Material3_Animation = 13027;
    public static final int MaterialAlertDialog_Material3_Body_Text = 13028;
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 13029;
    public static final int MaterialAlertDialog_Material3_Title_Icon = 13030;
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 13031;
    public static final int MaterialAlertDialog_Material3_Title_Panel = 13032;
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 13033;
    public static final int MaterialAlertDialog_Material3_Title_Text = 13034;
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 13035;
    public static final int MaterialAlertDialog_MaterialComponents = 13036;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 13037;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 13038;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 13039;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 13040;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 13041;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 13042;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 13043;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 13044;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 13045;
    public static final int Matisse_Dracula = 13046;
    public static final int Matisse_Zhihu = 13047;
    public static final int MyDialogStyle = 13048;
    public static final int NoActionBarTheme = 13049;
    /**
     * This is the same split as GridView. The PictureTheme fields are listed first but hold 13054
     * to 13056. The Picture_Theme_AlertDialog through Picture_Theme_Translucent fields, declared
     * after them, hold the lower run 13050 to 13053.
     */
    public static final int PictureThemeDialogFragmentAnim = 13054;
    public static final int PictureThemeDialogWindowStyle = 13055;
    public static final int PictureThemeWindowStyle = 13056;
    public static final int Picture_Theme_AlertDialog = 13050;
    public static final int Picture_Theme_Dialog = 13051;
    public static final int Picture_Theme_Dialog_AudioStyle = 13052;
    public static final int Picture_Theme_Translucent = 13053;
    public static final int Platform_AppCompat = 13057;
    public static final int Platform_AppCompat_Light = 13058;
    public static final int Platform_MaterialComponents = 13059;
    public static final int Platform_MaterialComponents_Dialog = 13060;
    public static final int Platform_MaterialComponents_Light = 13061;
    public static final int Platform_MaterialComponents_Light_Dialog = 13062;
    public static final int Platform_ThemeOverlay_AppCompat = 13063;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 13064;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 13065;
    public static final int Platform_V21_AppCompat = 13066;
    public static final int Platform_V21_AppCompat_Light = 13067;
    public static final int Platform_V25_AppCompat = 13068;
    public static final int Platform_V25_AppCompat_Light = 13069;
    public static final int Platform_Widget_AppCompat_Spinner = 13070;
    public static final int PopupWindowFadeAnimationStyle = 13073;
    public static final int Popup_Dracula = 13071;
    public static final int Popup_Zhihu = 13072;
    public static final int QMUI = 13074;
    /**
     * QMUITextAppearance and its variants hold 13116 to 13122, after the whole QMUI_ block (13075
     * to 13115), although they are declared before it.
     */
    public static final int QMUITextAppearance = 13116;
    public static final int QMUITextAppearance_GridItem = 13117;
    public static final int QMUITextAppearance_GridItem_Small = 13118;
    public static final int QMUITextAppearance_ListItem = 13119;
    public static final int QMUITextAppearance_Title = 13120;
    public static final int QMUITextAppearance_Title_Gray = 13121;
    public static final int QMUITextAppearance_Title_Large = 13122;
    public static final int QMUI_Animation = 13075;
    public static final int QMUI_Animation_PopDownMenu = 13076;
    public static final int QMUI_Animation_PopDownMenu_Center = 13077;
    public static final int QMUI_Animation_PopDownMenu_Left = 13078;
    public static final int QMUI_Animation_PopDownMenu_Right = 13079;
    public static final int QMUI_Animation_PopUpMenu = 13080;
    public static final int QMUI_Animation_PopUpMenu_Center = 13081;
    public static final int QMUI_Animation_PopUpMenu_Left = 13082;
    public static final int QMUI_Animation_PopUpMenu_Right = 13083;
    public static final int QMUI_BottomSheet = 13084;
    public static final int QMUI_CollapsingTopBarLayoutCollapsed = 13085;
    public static final int QMUI_CollapsingTopBarLayoutExpanded = 13086;
    public static final int QMUI_CommonListItemView = 13087;
    public static final int QMUI_Compat = 13088;
    public static final int QMUI_Compat_NoActionBar = 13089;
    public static final int QMUI_Dialog = 13090;
    public static final int QMUI_Dialog_Action = 13091;
    public static final int QMUI_Dialog_ActionContainer = 13092;
    public static final int QMUI_Dialog_EditContent = 13093;
    public static final int QMUI_Dialog_FullWidth = 13094;
    public static final int QMUI_Dialog_FullWidth_NoAnimation = 13095;
    public static final int QMUI_Dialog_MenuContainer = 13096;
    /**
     * QMUI_Dialog_MenuItem sorts between MenuContainer (13096) and MessageContent (13097) by name,
     * yet it holds 13101, one past QMUI_Dialog_Wrapper_FullScreen (13100). Neither the declaration
     * order nor the neighbouring ids predict a value.
     */
    public static final int QMUI_Dialog_MenuItem = 13101;
    public static final int QMUI_Dialog_MessageContent = 13097;
    public static final int QMUI_Dialog_Title = 13098;
    public static final int QMUI_Dialog_Wrapper = 13099;
    public static final int QMUI_Dialog_Wrapper_FullScreen = 13100;
    public static final int QMUI_GroupListSectionView = 13102;
    public static final int QMUI_GroupListView = 13103;
    public static final int QMUI_Loading = 13104;
    public static final int QMUI_Loading_White = 13105;
    public static final int QMUI_NoActionBar = 13106;
    public static final int QMUI_PullRefreshLayout = 13107;
    public static final int QMUI_QQFaceView = 13108;
    public static final int QMUI_RadiusImageView = 13109;
    public static final int QMUI_RoundButton = 13110;
    public static final int QMUI_TabSegment = 13111;
    public static final int QMUI_TipDialog = 13112;
    public static final int QMUI_TipNew = 13113;
    public static final int QMUI_TipPoint = 13114;
    public static final int QMUI_TopBar = 13115;
    public static final int RatingBar_CustomColor = 13123;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 13124;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 13125;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 13126;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 13127;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 13128;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 13129;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 13130;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 13131;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 13132;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 13133;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 13134;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 13135;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 13136;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 13137;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 13138;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 13139;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 13140;
    public static final int SKUPanelDialogAnimation = 13141;
    /**
     * The ShapeAppearanceOverlay_ ids (13182 to 13200) come after the ShapeAppearance_ ids (13142
     * to 13181), even though the overlays are declared first.
     */
    public static final int ShapeAppearanceOverlay_Material3_Button = 13182;
    public static final int ShapeAppearanceOverlay_Material3_Chip = 13183;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 13184;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 13185;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 13186;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 13187;
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 13188;
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 13189;
    public static final int ShapeAppearanceOverlay_Material3_SearchBar = 13190;
    public static final int ShapeAppearanceOverlay_Material3_SearchView = 13191;
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 13192;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 13193;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 13194;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 13195;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 13196;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 13197;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 13198;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 13199;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 13200;
    public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 13142;
    public static final int ShapeAppearance_M3_Comp_Badge_Shape = 13143;
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 13144;
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 13145;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 13146;
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 13147;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 13148;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 13149;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 13150;
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 13151;
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 13152;
    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 13153;
    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 13154;
    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 13155;
    public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 13156;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 13157;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 13158;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 13159;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 13160;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 13161;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 13162;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 13163;
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 13164;
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 13165;
    public static final int ShapeAppearance_Material3_Corner_Full = 13166;
    public static final int ShapeAppearance_Material3_Corner_Large = 13167;
    public static final int ShapeAppearance_Material3_Corner_Medium = 13168;
    public static final int ShapeAppearance_Material3_Corner_None = 13169;
    public static final int ShapeAppearance_Material3_Corner_Small = 13170;
    public static final int ShapeAppearance_Material3_LargeComponent = 13171;
    public static final int ShapeAppearance_Material3_MediumComponent = 13172;
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 13173;
    public static final int ShapeAppearance_Material3_SmallComponent = 13174;
    public static final int ShapeAppearance_Material3_Tooltip = 13175;
    public static final int ShapeAppearance_MaterialComponents = 13176;
    public static final int ShapeAppearance_MaterialComponents_Badge = 13177;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 13178;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 13179;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 13180;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 13181;
    public static final int SlideAnimation = 13201;
    public static final int SmartRefreshStyle = 13202;
    public static final int SpeechRecognitionDialogAnimation = 13203;
    public static final int SpeechRecognitionDialogStyle = 13204;
    public static final int StoreAppBottomSheetStyle = 13205;
    /**
     * TextAppearanceBase is 13331, above every other id in this class; the highest other one is
     * 13285. Its value does not sit between its neighbours in the listing, even though the
     * TextAppearance_ run starting on the next line begins at 13206.
     */
    public static final int TextAppearanceBase = 13331;
    public static final int TextAppearance_AppCompat = 13206;
    public static final int TextAppearance_AppCompat_Body1 = 13207;
    public static final int TextAppearance_AppCompat_Body2 = 13208;
    public static final int TextAppearance_AppCompat_Button = 13209;
    public static final int TextAppearance_AppCompat_Caption = 13210;
    public static final int TextAppearance_AppCompat_Display1 = 13211;
    public static final int TextAppearance_AppCompat_Display2 = 13212;
    public static final int TextAppearance_AppCompat_Display3 = 13213;
    public static final int TextAppearance_AppCompat_Display4 = 13214;
    public static final int TextAppearance_AppCompat_Headline = 13215;
    public static final int TextAppearance_AppCompat_Inverse = 13216;
    public static final int TextAppearance_AppCompat_Large = 13217;
    public static final int TextAppearance_AppCompat_Large_Inverse = 13218;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 13219;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 13220;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 13221;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 13222;
    public static final int TextAppearance_AppCompat_Medium = 13223;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 13224;
    public static final int TextAppearance_AppCompat_Menu = 13225;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 13226;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 13227;
    public static final int TextAppearance_AppCompat_Small = 13228;
    public static final int TextAppearance_AppCompat_Small_Inverse = 13229;
    public static final int TextAppearance_AppCompat_Subhead = 13230;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 13231;
    public static final int TextAppearance_AppCompat_Title = 13232;
    public static final int TextAppearance_AppCompat_Title_Inverse = 13233;
    public static final int TextAppearance_AppCompat_Tooltip = 13234;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 13235;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 13236;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 13237;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 13238;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 13239;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 13240;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 13241;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 13242;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 13243;
    public static final int TextAppearance_AppCompat_Widget_Button = 13244;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 13245;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 13246;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 13247;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 13248;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 13249;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 13250;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 13251;
    public static final int TextAppearance_AppCompat_Widget_Switch = 13252;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 13253;
    public static final int TextAppearance_Compat_Notification = 13254;
    public static final int TextAppearance_Compat_Notification_Info = 13255;
    public static final int TextAppearance_Compat_Notification_Info_Media = 13256;
    public static final int TextAppearance_Compat_Notification_Line2 = 13257;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 13258;
    public static final int TextAppearance_Compat_Notification_Media = 13259;
    public static final int TextAppearance_Compat_Notification_Time = 13260;
    public static final int TextAppearance_Compat_Notification_Time_Media = 13261;
    public static final int TextAppearance_Compat_Notification_Title = 13262;
    public static final int TextAppearance_Compat_Notification_Title_Media = 13263;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 13264;
    public static final int TextAppearance_Design_Counter = 13265;
    public static final int TextAppearance_Design_Counter_Overflow = 13266;
    public static final int TextAppearance_Design_Error = 13267;
    public static final int TextAppearance_Design_HelperText = 13268;
    public static final int TextAppearance_Design_Hint = 13269;
    public static final int TextAppearance_Design_Placeholder = 13270;
    public static final int TextAppearance_Design_Prefix = 13271;
    public static final int TextAppearance_Design_Snackbar_Message = 13272;
    public static final int TextAppearance_Design_Suffix = 13273;
    public static final int TextAppearance_Design_Tab = 13274;
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 13275;
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 13276;
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 13277;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 13278;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 13279;
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 13280;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 13281;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 13282;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 13283;
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 13284;
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 13285;
  

	/**
	 * The fields are declared in plain ASCII name order, but the numbers follow a different order.
	 * Neither declaration position nor a neighbour's value tells you a field's id. Look each one
	 * up by name and never renumber by position.
	 */
	
		/**
		 * The TextAppearance entries run without gaps from 0x33E6 to 0x3412. That is 45 names, and
		 * 0x3412 - 0x33E6 = 0x2C = 44, plus 1 gives 45. Each value must stay unique in this class,
		 * or two names would stand for the same style.
		 */
		public static final int TextAppearance_M3_Sys_Typescale_LabelSmall=0x33E6;
		public static final int TextAppearance_M3_Sys_Typescale_TitleLarge=0x33E7;
		public static final int TextAppearance_M3_Sys_Typescale_TitleMedium=0x33E8;
		public static final int TextAppearance_M3_Sys_Typescale_TitleSmall=0x33E9;
		public static final int TextAppearance_Material3_ActionBar_Subtitle=0x33EA;
		public static final int TextAppearance_Material3_ActionBar_Title=0x33EB;
		public static final int TextAppearance_Material3_BodyLarge=0x33EC;
		public static final int TextAppearance_Material3_BodyMedium=0x33ED;
		public static final int TextAppearance_Material3_BodySmall=0x33EE;
		public static final int TextAppearance_Material3_DisplayLarge=0x33EF;
		public static final int TextAppearance_Material3_DisplayMedium=0x33F0;
		public static final int TextAppearance_Material3_DisplaySmall=0x33F1;
		public static final int TextAppearance_Material3_HeadlineLarge=0x33F2;
		public static final int TextAppearance_Material3_HeadlineMedium=0x33F3;
		public static final int TextAppearance_Material3_HeadlineSmall=0x33F4;
		public static final int TextAppearance_Material3_LabelLarge=0x33F5;
		public static final int TextAppearance_Material3_LabelMedium=0x33F6;
		public static final int TextAppearance_Material3_LabelSmall=0x33F7;
		public static final int TextAppearance_Material3_MaterialTimePicker_Title=0x33F8;
		public static final int TextAppearance_Material3_SearchBar=0x33F9;
		public static final int TextAppearance_Material3_SearchView=0x33FA;
		public static final int TextAppearance_Material3_SearchView_Prefix=0x33FB;
		public static final int TextAppearance_Material3_TitleLarge=0x33FC;
		public static final int TextAppearance_Material3_TitleMedium=0x33FD;
		public static final int TextAppearance_Material3_TitleSmall=0x33FE;
		public static final int TextAppearance_MaterialComponents_Badge=0x33FF;
		public static final int TextAppearance_MaterialComponents_Body1=0x3400;
		public static final int TextAppearance_MaterialComponents_Body2=0x3401;
		public static final int TextAppearance_MaterialComponents_Button=0x3402;
		public static final int TextAppearance_MaterialComponents_Caption=0x3403;
		public static final int TextAppearance_MaterialComponents_Chip=0x3404;
		public static final int TextAppearance_MaterialComponents_Headline1=0x3405;
		public static final int TextAppearance_MaterialComponents_Headline2=0x3406;
		public static final int TextAppearance_MaterialComponents_Headline3=0x3407;
		public static final int TextAppearance_MaterialComponents_Headline4=0x3408;
		public static final int TextAppearance_MaterialComponents_Headline5=0x3409;
		public static final int TextAppearance_MaterialComponents_Headline6=0x340A;
		public static final int TextAppearance_MaterialComponents_Overline=0x340B;
		public static final int TextAppearance_MaterialComponents_Subtitle1=0x340C;
		public static final int TextAppearance_MaterialComponents_Subtitle2=0x340D;
		public static final int TextAppearance_MaterialComponents_TimePicker_Title=0x340E;
		public static final int TextAppearance_MaterialComponents_Tooltip=0x340F;
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x3410;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x3411;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x3412;
		/**
		 * No field here holds 0x3413. The numbering jumps from 0x3412 on the line above to 0x3414,
		 * so the ids cannot be assumed to be contiguous across the whole class.
		 */
		public static final int TextView=0x3414;
		public static final int TextView_Compat=0x3415;
		/**
		 * ThemeOverlay is declared before Theme_ because 'O' (0x4F) sorts before '_' (0x5F) in
		 * ASCII. Its numbers, 0x3480 to 0x34EE, come after the whole Theme_ block, which ends at
		 * 0x347F. This block spans 0x34EE - 0x3480 + 1 = 111 values, one for each of the 111
		 * names.
		 */
		public static final int ThemeOverlay_AppCompat=0x3480;
		public static final int ThemeOverlay_AppCompat_ActionBar=0x3481;
		public static final int ThemeOverlay_AppCompat_Dark=0x3482;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x3483;
		public static final int ThemeOverlay_AppCompat_DayNight=0x3484;
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x3485;
		public static final int ThemeOverlay_AppCompat_Dialog=0x3486;
		public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x3487;
		public static final int ThemeOverlay_AppCompat_Light=0x3488;
		public static final int ThemeOverlay_Design_TextInputEditText=0x3489;
		public static final int ThemeOverlay_Material3=0x348A;
		public static final int ThemeOverlay_Material3_ActionBar=0x348B;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView=0x348C;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox=0x348D;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense=0x348E;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox=0x348F;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense=0x3490;
		public static final int ThemeOverlay_Material3_BottomAppBar=0x3491;
		public static final int ThemeOverlay_Material3_BottomAppBar_Legacy=0x3492;
		public static final int ThemeOverlay_Material3_BottomSheetDialog=0x3493;
		public static final int ThemeOverlay_Material3_Button=0x3494;
		public static final int ThemeOverlay_Material3_Button_ElevatedButton=0x3495;
		public static final int ThemeOverlay_Material3_Button_IconButton=0x3496;
		public static final int ThemeOverlay_Material3_Button_IconButton_Filled=0x3497;
		public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal=0x3498;
		public static final int ThemeOverlay_Material3_Button_TextButton=0x3499;
		public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar=0x349A;
		public static final int ThemeOverlay_Material3_Button_TonalButton=0x349B;
		public static final int ThemeOverlay_Material3_Chip=0x349C;
		public static final int ThemeOverlay_Material3_Chip_Assist=0x349D;
		public static final int ThemeOverlay_Material3_Dark=0x349E;
		public static final int ThemeOverlay_Material3_Dark_ActionBar=0x349F;
		public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog=0x34A0;
		public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog=0x34A1;
		public static final int ThemeOverlay_Material3_Dialog=0x34A2;
		public static final int ThemeOverlay_Material3_Dialog_Alert=0x34A3;
		public static final int ThemeOverlay_Material3_Dialog_Alert_Framework=0x34A4;
		public static final int ThemeOverlay_Material3_DynamicColors_Dark=0x34A5;
		public static final int ThemeOverlay_Material3_DynamicColors_DayNight=0x34A6;
		public static final int ThemeOverlay_Material3_DynamicColors_Light=0x34A7;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary=0x34A8;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary=0x34A9;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface=0x34AA;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary=0x34AB;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Primary=0x34AC;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary=0x34AD;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Surface=0x34AE;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary=0x34AF;
		public static final int ThemeOverlay_Material3_HarmonizedColors=0x34B0;
		public static final int ThemeOverlay_Material3_HarmonizedColors_Empty=0x34B1;
		public static final int ThemeOverlay_Material3_Light=0x34B2;
		public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework=0x34B3;
		public static final int ThemeOverlay_Material3_MaterialAlertDialog=0x34B4;
		public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered=0x34B5;
		public static final int ThemeOverlay_Material3_MaterialCalendar=0x34B6;
		public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen=0x34B7;
		public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton=0x34B8;
		public static final int ThemeOverlay_Material3_MaterialTimePicker=0x34B9;
		public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText=0x34BA;
		public static final int ThemeOverlay_Material3_NavigationView=0x34BB;
		public static final int ThemeOverlay_Material3_PersonalizedColors=0x34BC;
		public static final int ThemeOverlay_Material3_Search=0x34BD;
		public static final int ThemeOverlay_Material3_SideSheetDialog=0x34BE;
		public static final int ThemeOverlay_Material3_Snackbar=0x34BF;
		public static final int ThemeOverlay_Material3_TextInputEditText=0x34C0;
		public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox=0x34C1;
		public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense=0x34C2;
		public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox=0x34C3;
		public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense=0x34C4;
		public static final int ThemeOverlay_Material3_Toolbar_Surface=0x34C5;
		public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon=0x34C6;
		public static final int ThemeOverlay_MaterialComponents=0x34C7;
		public static final int ThemeOverlay_MaterialComponents_ActionBar=0x34C8;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x34C9;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x34CA;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x34CB;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x34CC;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x34CD;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x34CE;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x34CF;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x34D0;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x34D1;
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x34D2;
		public static final int ThemeOverlay_MaterialComponents_Dark=0x34D3;
		public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x34D4;
		public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x34D5;
		public static final int ThemeOverlay_MaterialComponents_Dialog=0x34D6;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x34D7;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x34D8;
		public static final int ThemeOverlay_MaterialComponents_Light=0x34D9;
		public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x34DA;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x34DB;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x34DC;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x34DD;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x34DE;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x34DF;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x34E0;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x34E1;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x34E2;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x34E3;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x34E4;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x34E5;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x34E6;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x34E7;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x34E8;
		public static final int ThemeOverlay_MaterialComponents_TimePicker=0x34E9;
		public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=0x34EA;
		public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText=0x34EB;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary=0x34EC;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x34ED;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x34EE;
		/**
		 * The Theme_ block starts at 0x3416, right after TextView_Compat at 0x3415, and runs
		 * without gaps to 0x347F. That covers 106 names, since 0x347F - 0x3416 = 0x69 = 105, plus
		 * 1. So in the numbering, an underscore sorts before any letter, which is the reverse of
		 * the declaration order.
		 */
		public static final int Theme_ActivityDialogStyle=0x3416;
		public static final int Theme_AppCompat=0x3417;
		public static final int Theme_AppCompat_CompactMenu=0x3418;
		public static final int Theme_AppCompat_DayNight=0x3419;
		public static final int Theme_AppCompat_DayNight_DarkActionBar=0x341A;
		public static final int Theme_AppCompat_DayNight_Dialog=0x341B;
		/**
		 * DialogWhenLarge is declared before Dialog_Alert and Dialog_MinWidth, because 'W' sorts
		 * before '_' in ASCII. It still gets the higher id, 0x341E, after 0x341C and 0x341D. This
		 * is the same underscore-first rule as above.
		 */
		public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x341E;
		public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x341C;
		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x341D;
		public static final int Theme_AppCompat_DayNight_NoActionBar=0x341F;
		public static final int Theme_AppCompat_Dialog=0x3420;
		/**
		 * Same pattern as above. DialogWhenLarge is 0x3423, above Dialog_Alert at 0x3421 and
		 * Dialog_MinWidth at 0x3422, even though it is declared before them.
		 */
		public static final int Theme_AppCompat_DialogWhenLarge=0x3423;
		public static final int Theme_AppCompat_Dialog_Alert=0x3421;
		public static final int Theme_AppCompat_Dialog_MinWidth=0x3422;
		public static final int Theme_AppCompat_Empty=0x3424;
		public static final int Theme_AppCompat_Light=0x3425;
		public static final int Theme_AppCompat_Light_DarkActionBar=0x3426;
		public static final int Theme_AppCompat_Light_Dialog=0x3427;
		public static final int Theme_AppCompat_Light_DialogWhenLarge=0x342A;
		public static final int Theme_AppCompat_Light_Dialog_Alert=0x3428;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x3429;
		public static final int Theme_AppCompat_Light_NoActionBar=0x342B;
		public static final int Theme_AppCompat_NoActionBar=0x342C;
		public static final int Theme_Captcha_Transparent=0x342D;
		public static final int Theme_Design=0x342E;
		public static final int Theme_Design_BottomSheetDialog=0x342F;
		public static final int Theme_Design_Light=0x3430;
		public static final int Theme_Design_Light_BottomSheetDialog=0x3431;
		public static final int Theme_Design_Light_NoActionBar=0x3432;
		public static final int Theme_Design_NoActionBar=0x3433;
		public static final int Theme_Dialog_TTDownload=0x3434;
		public static final int Theme_Dialog_TTDownloadOld=0x3435;
		public static final int Theme_Material3_Dark=0x3436;
		public static final int Theme_Material3_Dark_BottomSheetDialog=0x3437;
		public static final int Theme_Material3_Dark_Dialog=0x3438;
		public static final int Theme_Material3_Dark_DialogWhenLarge=0x343B;
		public static final int Theme_Material3_Dark_Dialog_Alert=0x3439;
		public static final int Theme_Material3_Dark_Dialog_MinWidth=0x343A;
		public static final int Theme_Material3_Dark_NoActionBar=0x343C;
		public static final int Theme_Material3_Dark_SideSheetDialog=0x343D;
		public static final int Theme_Material3_DayNight=0x343E;
		public static final int Theme_Material3_DayNight_BottomSheetDialog=0x343F;
		public static final int Theme_Material3_DayNight_Dialog=0x3440;
		public static final int Theme_Material3_DayNight_DialogWhenLarge=0x3443;
		public static final int Theme_Material3_DayNight_Dialog_Alert=0x3441;
		public static final int Theme_Material3_DayNight_Dialog_MinWidth=0x3442;
		public static final int Theme_Material3_DayNight_NoActionBar=0x3444;
		public static final int Theme_Material3_DayNight_SideSheetDialog=0x3445;
		public static final int Theme_Material3_DynamicColors_Dark=0x3446;
		public static final int Theme_Material3_DynamicColors_DayNight=0x3447;
		public static final int Theme_Material3_DynamicColors_Light=0x3448;
		public static final int Theme_Material3_Light=0x3449;
		public static final int Theme_Material3_Light_BottomSheetDialog=0x344A;
		public static final int Theme_Material3_Light_Dialog=0x344B;
		public static final int Theme_Material3_Light_DialogWhenLarge=0x344E;
		public static final int Theme_Material3_Light_Dialog_Alert=0x344C;
		public static final int Theme_Material3_Light_Dialog_MinWidth=0x344D;
		public static final int Theme_Material3_Light_NoActionBar=0x344F;
		public static final int Theme_Material3_Light_SideSheetDialog=0x3450;
		public static final int Theme_MaterialComponents=0x3451;
		public static final int Theme_MaterialComponents_BottomSheetDialog=0x3452;
		public static final int Theme_MaterialComponents_Bridge=0x3453;
		public static final int Theme_MaterialComponents_CompactMenu=0x3454;
		public static final int Theme_MaterialComponents_DayNight=0x3455;
		public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x3456;
		public static final int Theme_MaterialComponents_DayNight_Bridge=0x3457;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x3458;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x3459;
		public static final int Theme_MaterialComponents_DayNight_Dialog=0x345A;
		/**
		 * DialogWhenLarge is numbered 0x3462, after all eight DayNight_Dialog_* entries from
		 * 0x345A to 0x3461, although it is declared before them.
		 */
		public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x3462;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x345B;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x345C;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x345D;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x345E;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x345F;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x3460;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x3461;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x3463;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x3464;
		public static final int Theme_MaterialComponents_Dialog=0x3465;
		/**
		 * The plain Dialog_* entries from 0x3466 to 0x346C come before DialogWhenLarge at 0x346D,
		 * so the gap from 0x3465 is filled by the lines that follow.
		 */
		public static final int Theme_MaterialComponents_DialogWhenLarge=0x346D;
		public static final int Theme_MaterialComponents_Dialog_Alert=0x3466;
		public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x3467;
		public static final int Theme_MaterialComponents_Dialog_Bridge=0x3468;
		public static final int Theme_MaterialComponents_Dialog_FixedSize=0x3469;
		public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x346A;
		public static final int Theme_MaterialComponents_Dialog_MinWidth=0x346B;
		public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x346C;
		public static final int Theme_MaterialComponents_Light=0x346E;
		public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x346F;
		public static final int Theme_MaterialComponents_Light_Bridge=0x3470;
		public static final int Theme_MaterialComponents_Light_DarkActionBar=0x3471;
		public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x3472;
		public static final int Theme_MaterialComponents_Light_Dialog=0x3473;
		public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x347B;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x3474;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x3475;
		public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x3476;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x3477;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x3478;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x3479;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x347A;
		public static final int Theme_MaterialComponents_Light_NoActionBar=0x347C;
		public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x347D;
		public static final int Theme_MaterialComponents_NoActionBar=0x347E;
		public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x347F;
		/**
		 * Numbering resumes at 0x34EF, one past the last ThemeOverlay value, 0x34EE. The entries
		 * from here on are again in both name order and id order, up to the Button entries below.
		 */
		public static final int Toolbar_Dracula=0x34EF;
		public static final int Toolbar_Zhihu=0x34F0;
		public static final int TransparentDialog=0x34F1;
		public static final int Widget_AppCompat_ActionBar=0x34F2;
		public static final int Widget_AppCompat_ActionBar_Solid=0x34F3;
		public static final int Widget_AppCompat_ActionBar_TabBar=0x34F4;
		public static final int Widget_AppCompat_ActionBar_TabText=0x34F5;
		public static final int Widget_AppCompat_ActionBar_TabView=0x34F6;
		public static final int Widget_AppCompat_ActionButton=0x34F7;
		public static final int Widget_AppCompat_ActionButton_CloseMode=0x34F8;
		public static final int Widget_AppCompat_ActionButton_Overflow=0x34F9;
		public static final int Widget_AppCompat_ActionMode=0x34FA;
		public static final int Widget_AppCompat_ActivityChooserView=0x34FB;
		public static final int Widget_AppCompat_AutoCompleteTextView=0x34FC;
		public static final int Widget_AppCompat_Button=0x34FD;
		/**
		 * ButtonBar is declared before Button_Borderless because 'B' sorts before '_' in ASCII.
		 * Its id, 0x3503, is still above every Button_* id from 0x34FE to 0x3501.
		 */
		public static final int Widget_AppCompat_ButtonBar=0x3503;
		public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x3504;
		public static final int Widget_AppCompat_Button_Borderless=0x34FE;
		public static final int Widget_AppCompat_Button_Borderless_Colored=0x34FF;
		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x3500;
		public static final int Widget_AppCompat_Button_Colored=0x3501;
	}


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


  /**
   * Each constant is a compile-time constant, so the compiler copies its number into every class
   * that reads it. Editing a value here therefore has no effect on code compiled earlier until
   * that code is rebuilt too. Being constant expressions, these values may also appear as switch
   * case labels and annotation arguments.
   */

    public static final class id {
    /**
     * The trailing decimal comment must always equal the hex literal on its line. For example,
     * 0x2504 is 2*4096 + 5*256 + 4 = 9476. The comment is not checked by the compiler, so a value
     * edited in only one of the two places makes them disagree without any error.
     */
    public static final int ttdp_view_cancel1 = 0x2504; // 9476
    public static final int ttdp_view_draw_guide_hand = 0x2505; // 9477
    public static final int ttdp_view_flipper = 0x2506; // 9478
    public static final int ttdp_view_music_layout_box = 0x2507; // 9479
    public static final int ttdp_view_music_layout_icon = 0x2508; // 9480
    public static final int ttdp_view_music_layout_note = 0x2509; // 9481
    public static final int ttdp_view_pager = 0x250a; // 9482
    public static final int ttdp_watch_video = 0x250b; // 9483
    public static final int ttdp_word_layout = 0x250c; // 9484
    /**
     * In the sort, "ttdp_..." comes before "ttpd_..." because 'd' (0x64) is lower than 'p' (0x70).
     * This places the one "ttpd" name after all the "ttdp" names and before every "tv" name.
     */
    public static final int ttpd_author2_draw_mix_layout = 0x250d; // 9485
    /**
     * A bare prefix sorts before any longer name that starts with it. That is why "tv" (9486)
     * comes before "tv2See" (9487).
     */
    public static final int tv = 0x250e; // 9486
    /**
     * Digits are lower than uppercase letters in character code: '2' is 0x32 and 'A' is 0x41. So
     * "tv2..." names come before "tvA..." names.
     */
    public static final int tv2See = 0x250f; // 9487
    public static final int tv2Submit = 0x2510; // 9488
    public static final int tv2Top = 0x2511; // 9489
    public static final int tvAccountTag = 0x2512; // 9490
    public static final int tvAction01 = 0x2513; // 9491
    public static final int tvAction02 = 0x2514; // 9492
    public static final int tvAdd = 0x2515; // 9493
    public static final int tvAgentName = 0x2516; // 9494
    public static final int tvAgentNotice = 0x2517; // 9495
    public static final int tvBackResult = 0x2518; // 9496
    public static final int tvBannerContent1 = 0x2519; // 9497
    public static final int tvBannerContent2 = 0x251a; // 9498
    public static final int tvBannerTitle = 0x251b; // 9499
    public static final int tvBossName = 0x251c; // 9500
    public static final int tvButton = 0x251d; // 9501
    public static final int tvButtonContent = 0x251e; // 9502
    public static final int tvCacheSize = 0x251f; // 9503
    public static final int tvCall = 0x2520; // 9504
    public static final int tvCallPhone = 0x2521; // 9505
    public static final int tvCamera = 0x2522; // 9506
    public static final int tvCancel = 0x2523; // 9507
    public static final int tvCarType = 0x2524; // 9508
    public static final int tvCardLoad = 0x2525; // 9509
    public static final int tvCargoNum = 0x2526; // 9510
    public static final int tvChange = 0x2527; // 9511
    public static final int tvCheck = 0x2528; // 9512
    public static final int tvCollect = 0x2529; // 9513
    public static final int tvCommit = 0x252a; // 9514
    public static final int tvComplaintReason = 0x252b; // 9515
    public static final int tvConfirm = 0x252c; // 9516
    public static final int tvContact = 0x252d; // 9517
    public static final int tvContent = 0x252e; // 9518
    public static final int tvDelete = 0x252f; // 9519
    public static final int tvDepartureTime = 0x2530; // 9520
    public static final int tvDepositAmount = 0x2531; // 9521
    public static final int tvDistanceMsg = 0x2532; // 9522
    public static final int tvExpanse01 = 0x2533; // 9523
    public static final int tvExpanse02 = 0x2534; // 9524
    /**
     * This pair shows that the order is by raw character code, not case-insensitive. 'M' (0x4D) is
     * lower than 'l' (0x6C), so tvFaMsg (9525) comes before tvFalse (9526). A case-insensitive
     * sort would put them the other way round and shift both numbers.
     */
    public static final int tvFaMsg = 0x2535; // 9525
    public static final int tvFalse = 0x2536; // 9526
    public static final int tvFeeAmount = 0x2537; // 9527
    public static final int tvFinish01 = 0x2538; // 9528
    public static final int tvFinish02 = 0x2539; // 9529
    public static final int tvGoOn = 0x253a; // 9530
    public static final int tvHasPay = 0x253b; // 9531
    public static final int tvHistoryTag = 0x253c; // 9532
    public static final int tvInteriorNum = 0x253d; // 9533
    public static final int tvInteriorNumStr = 0x253e; // 9534
    public static final int tvMessage = 0x253f; // 9535
    public static final int tvMoney = 0x2540; // 9536
    public static final int tvMoneyTag = 0x2541; // 9537
    public static final int tvMoneyValue = 0x2542; // 9538
    public static final int tvMsgAmount = 0x2543; // 9539
    public static final int tvMsgStatus = 0x2544; // 9540
    public static final int tvName = 0x2545; // 9541
    public static final int tvNo = 0x2546; // 9542
    public static final int tvNotice = 0x2547; // 9543
    public static final int tvNotice1 = 0x2548; // 9544
    public static final int tvNotice2 = 0x2549; // 9545
    public static final int tvNotice3 = 0x254a; // 9546
    public static final int tvNoticeContent = 0x254b; // 9547
    public static final int tvNumber = 0x254c; // 9548
    public static final int tvOnlyFamiliar = 0x254d; // 9549
    public static final int tvPay = 0x254e; // 9550
    public static final int tvPayDay = 0x254f; // 9551
    public static final int tvPayMethod = 0x2550; // 9552
    public static final int tvPayType = 0x2551; // 9553
    public static final int tvPerformanceDeal = 0x2552; // 9554
    public static final int tvPerformanceManager = 0x2553; // 9555
    public static final int tvPerformanceMoney = 0x2554; // 9556
    public static final int tvPerformanceName = 0x2555; // 9557
    public static final int tvPerformanceNotice = 0x2556; // 9558
    public static final int tvPerformanceRule = 0x2557; // 9559
    public static final int tvPerformanceState = 0x2558; // 9560
    public static final int tvPhone = 0x2559; // 9561
    public static final int tvPhoneNum = 0x255a; // 9562
    public static final int tvPlateColor = 0x255b; // 9563
    public static final int tvPlatform = 0x255c; // 9564
    public static final int tvPointDistance = 0x255d; // 9565
    public static final int tvPriceUnit = 0x255e; // 9566
    public static final int tvQuit = 0x255f; // 9567
    public static final int tvReComplaint = 0x2560; // 9568
    public static final int tvReason = 0x2561; // 9569
    public static final int tvRefresh = 0x2562; // 9570
    public static final int tvRemark = 0x2563; // 9571
    public static final int tvRollback = 0x2564; // 9572
    public static final int tvRule = 0x2565; // 9573
    public static final int tvSaveImage = 0x2566; // 9574
    public static final int tvSetAgent = 0x2567; // 9575
    public static final int tvSetting = 0x2568; // 9576
    public static final int tvShowDialog = 0x2569; // 9577
    public static final int tvShowText = 0x256a; // 9578
    public static final int tvSinglePrice = 0x256b; // 9579
    public static final int tvSinglePriceUnit = 0x256c; // 9580
    public static final int tvSourceNum = 0x256d; // 9581
    public static final int tvStatus = 0x256e; // 9582
    public static final int tvStatusContent = 0x256f; // 9583
    public static final int tvStatusName = 0x2570; // 9584
    public static final int tvSubmit = 0x2571; // 9585
    public static final int tvSure = 0x2572; // 9586
    public static final int tvTag01 = 0x2573; // 9587
    public static final int tvTag02 = 0x2574; // 9588
    public static final int tvTextNum = 0x2575; // 9589
    public static final int tvTimer = 0x2576; // 9590
    public static final int tvTitle = 0x2577; // 9591
    public static final int tvTotal = 0x2578; // 9592
    public static final int tvTrue = 0x2579; // 9593
    public static final int tvWidgetTag = 0x257a; // 9594
    public static final int tvXieyi = 0x257b; // 9595
    public static final int tvXmlyAuthAgreement = 0x257c; // 9596
    public static final int tvXmlyAuthBenefitMain = 0x257d; // 9597
    public static final int tvXmlyAuthBenefitSub = 0x257e; // 9598
    public static final int tvXmlyAuthBenefitTitle = 0x257f; // 9599
    public static final int tvXmlyAuthCancel = 0x2580; // 9600
    public static final int tvXmlyAuthConfirm = 0x2581; // 9601
    public static final int tvXmlyAuthDescription = 0x2582; // 9602
    public static final int tvXmlyAuthPrivacyText = 0x2583; // 9603
    public static final int tvXmlyAuthTitle = 0x2584; // 9604
    /**
     * Uppercase letters are all lower than '_' (0x5F), and '_' is lower than every lowercase
     * letter. So the whole camel-case "tvX..." group ends here at 9605, and the snake-case
     * "tv_..." group starts at 9606.
     */
    public static final int tvYardman = 0x2585; // 9605
    /**
     * '1' (0x31) is lower than 'a' (0x61), so the numbered names tv_1 to tv_7 (9606 to 9612) come
     * before tv_activity_total (9613).
     */
    public static final int tv_1 = 0x2586; // 9606
    public static final int tv_2 = 0x2587; // 9607
    public static final int tv_3 = 0x2588; // 9608
    public static final int tv_4 = 0x2589; // 9609
    public static final int tv_5 = 0x258a; // 9610
    public static final int tv_6 = 0x258b; // 9611
    public static final int tv_7 = 0x258c; // 9612
    public static final int tv_activity_total = 0x258d; // 9613
    public static final int tv_add = 0x258e; // 9614
    public static final int tv_add_line = 0x258f; // 9615
    public static final int tv_address = 0x2590; // 9616
    public static final int tv_address_detail = 0x2591; // 9617
    public static final int tv_address_tag = 0x2592; // 9618
    public static final int tv_agent_name = 0x2593; // 9619
    public static final int tv_agent_type = 0x2594; // 9620
    public static final int tv_album = 0x2595; // 9621
    public static final int tv_app_detail = 0x2596; // 9622
    public static final int tv_app_developer = 0x2597; // 9623
    public static final int tv_app_name = 0x2598; // 9624
    public static final int tv_app_privacy = 0x2599; // 9625
    public static final int tv_app_version = 0x259a; // 9626
    public static final int tv_arrvialPay = 0x259b; // 9627
    public static final int tv_audio_name = 0x259c; // 9628
    public static final int tv_auth_err_reason = 0x259d; // 9629
    public static final int tv_bb_name = 0x259e; // 9630
    public static final int tv_bb_name_agent = 0x259f; // 9631
    public static final int tv_bb_name_c = 0x25a0; // 9632
    public static final int tv_bb_name_r = 0x25a1; // 9633
    public static final int tv_bottom = 0x25a2; // 9634
    public static final int tv_buchong = 0x25a3; // 9635
    public static final int tv_bulk_price = 0x25a4; // 9636
    public static final int tv_bulk_tips = 0x25a5; // 9637
    public static final int tv_call_service_phone = 0x25a6; // 9638
    /**
     * tv_cancel (9639), tvCancel (9507), tv_cancle (9643) and txt_cancel (9991) are four separate
     * constants with four different numbers. Each is a distinct identifier, and using one in place
     * of another refers to a different id.
     */
    public static final int tv_cancel = 0x25a7; // 9639
    public static final int tv_cancel_badge = 0x25a8; // 9640
    public static final int tv_cancel_time = 0x25a9; // 9641
    public static final int tv_cancel_tips = 0x25aa; // 9642
    public static final int tv_cancle = 0x25ab; // 9643
    public static final int tv_car = 0x25ac; // 9644
    public static final int tv_car_height = 0x25ad; // 9645
    public static final int tv_car_id = 0x25ae; // 9646
    public static final int tv_car_info = 0x25af; // 9647
    public static final int tv_car_info2 = 0x25b0; // 9648
    public static final int tv_car_info3 = 0x25b1; // 9649
    public static final int tv_car_info4_head = 0x25b2; // 9650
    public static final int tv_car_num = 0x25b3; // 9651
    public static final int tv_car_number = 0x25b4; // 9652
    public static final int tv_car_tag = 0x25b5; // 9653
    public static final int tv_car_type = 0x25b6; // 9654
    public static final int tv_card = 0x25b7; // 9655
    public static final int tv_card_status = 0x25b8; // 9656
    public static final int tv_card_tag = 0x25b9; // 9657
    public static final int tv_card_tips = 0x25ba; // 9658
    public static final int tv_center = 0x25bb; // 9659
    public static final int tv_cg_name = 0x25bc; // 9660
    public static final int tv_circle = 0x25bd; // 9661
    public static final int tv_city = 0x25be; // 9662
    public static final int tv_city_separator = 0x25bf; // 9663
    public static final int tv_clean = 0x25c0; // 9664
    public static final int tv_close = 0x25c1; // 9665
    public static final int tv_collectionMoney = 0x25c2; // 9666
    public static final int tv_complainCode = 0x25c3; // 9667
    public static final int tv_complaint = 0x25c4; // 9668
    public static final int tv_complete_certificate = 0x25c5; // 9669
    public static final int tv_confirm = 0x25c6; // 9670
    public static final int tv_content = 0x25c7; // 9671
    /**
     * A name followed by a digit sorts after the bare name, so tv_content (9671) comes before
     * tv_content1 (9672). tv_content_me (9675) follows tv_content3 (9674) because '_' (0x5F) is
     * higher than '3' (0x33).
     */
    public static final int tv_content1 = 0x25c8; // 9672
    public static final int tv_content2 = 0x25c9; // 9673
    public static final int tv_content3 = 0x25ca; // 9674
    public static final int tv_content_me = 0x25cb; // 9675
    public static final int tv_content_remind = 0x25cc; // 9676
    public static final int tv_copy = 0x25cd; // 9677
    public static final int tv_countdown = 0x25ce; // 9678
    public static final int tv_cp = 0x25cf; // 9679
    public static final int tv_create_time = 0x25d0; // 9680
    public static final int tv_current_data_time = 0x25d1; // 9681
    public static final int tv_current_time = 0x25d2; // 9682
    public static final int tv_daishou = 0x25d3; // 9683
    public static final int tv_daishou_tag = 0x25d4; // 9684
    public static final int tv_data_empty = 0x25d5; // 9685
    public static final int tv_delete = 0x25d6; // 9686
    public static final int tv_departure_time = 0x25d7; // 9687
    public static final int tv_deposit = 0x25d8; // 9688
    public static final int tv_deposit1 = 0x25d9; // 9689
    public static final int tv_deposit2 = 0x25da; // 9690
    public static final int tv_deposit3 = 0x25db; // 9691
    public static final int tv_deposit4 = 0x25dc; // 9692
    public static final int tv_deposit5 = 0x25dd; // 9693
    public static final int tv_deposit_main_tag = 0x25de; // 9694
    public static final int tv_deposit_state = 0x25df; // 9695
    public static final int tv_deposit_tag = 0x25e0; // 9696
    public static final int tv_desc = 0x25e1; // 9697
    public static final int tv_detail = 0x25e2; // 9698
    public static final int tv_detail_nav = 0x25e3; // 9699
    public static final int tv_dis = 0x25e4; // 9700
    public static final int tv_distance = 0x25e5; // 9701
    public static final int tv_distance_me = 0x25e6; // 9702
    public static final int tv_distance_str = 0x25e7; // 9703
    public static final int tv_distance_tag = 0x25e8; // 9704
    public static final int tv_driver_car_number = 0x25e9; // 9705
    public static final int tv_driver_code = 0x25ea; // 9706
    public static final int tv_driver_info1 = 0x25eb; // 9707
    public static final int tv_driver_info2 = 0x25ec; // 9708
    public static final int tv_driver_info3 = 0x25ed; // 9709
    public static final int tv_driver_info4 = 0x25ee; // 9710
    public static final int tv_duration = 0x25ef; // 9711
    public static final int tv_edit = 0x25f0; // 9712
    public static final int tv_emblem_message = 0x25f1; // 9713
    public static final int tv_empty = 0x25f2; // 9714
    public static final int tv_empty_content = 0x25f3; // 9715
    public static final int tv_empty_show = 0x25f4; // 9716
    public static final int tv_end = 0x25f5; // 9717
    public static final int tv_end_address = 0x25f6; // 9718
    public static final int tv_end_place = 0x25f7; // 9719
    public static final int tv_end_tag = 0x25f8; // 9720
    public static final int tv_end_time = 0x25f9; // 9721
    public static final int tv_err = 0x25fa; // 9722
    public static final int tv_examine_tip = 0x25fb; // 9723
    public static final int tv_face = 0x25fc; // 9724
    public static final int tv_fahuo_num = 0x25fd; // 9725
    public static final int tv_fahuo_num_agent = 0x25fe; // 9726
    public static final int tv_fahuo_num_c = 0x25ff; // 9727
    /**
     * The hex literal crosses from 0x25ff (9727) to 0x2600 (9728) here. The step is still exactly
     * one, and the decimal comment confirms this.
     */
    public static final int tv_fahuo_num_r = 0x2600; // 9728
    public static final int tv_fail = 0x2601; // 9729
    public static final int tv_fee_tip = 0x2602; // 9730
    public static final int tv_first = 0x2603; // 9731
    public static final int tv_first_address = 0x2604; // 9732
    public static final int tv_folder_name = 0x2605; // 9733
    public static final int tv_from = 0x2606; // 9734
    public static final int tv_from_city = 0x2607; // 9735
    public static final int tv_fuhao = 0x2608; // 9736
    public static final int tv_give_up = 0x2609; // 9737
    public static final int tv_goods_info = 0x260a; // 9738
    public static final int tv_goods_tag = 0x260b; // 9739
    public static final int tv_head = 0x260c; // 9740
    public static final int tv_header = 0x260d; // 9741
    public static final int tv_hint_1 = 0x260e; // 9742
    public static final int tv_hint_2 = 0x260f; // 9743
    public static final int tv_hint_3 = 0x2610; // 9744
    public static final int tv_hint_4 = 0x2611; // 9745
    public static final int tv_hint_5 = 0x2612; // 9746
    public static final int tv_hint_6 = 0x2613; // 9747
    public static final int tv_hint_7 = 0x2614; // 9748
    public static final int tv_hint_err = 0x2615; // 9749
    public static final int tv_huidan = 0x2616; // 9750
    public static final int tv_huidan_info = 0x2617; // 9751
    public static final int tv_huidan_tag = 0x2618; // 9752
    public static final int tv_icp_number = 0x2619; // 9753
    public static final int tv_image_hint = 0x261a; // 9754
    public static final int tv_img_tips = 0x261b; // 9755
    public static final int tv_index = 0x261c; // 9756
    public static final int tv_info = 0x261d; // 9757
    public static final int tv_input = 0x261e; // 9758
    public static final int tv_insurance_bottom_left = 0x261f; // 9759
    public static final int tv_insurance_bottom_right = 0x2620; // 9760
    public static final int tv_insurance_money = 0x2621; // 9761
    public static final int tv_insurance_top_left = 0x2622; // 9762
    public static final int tv_insurance_top_right = 0x2623; // 9763
    public static final int tv_invite = 0x2624; // 9764
    public static final int tv_key = 0x2625; // 9765
    public static final int tv_late = 0x2626; // 9766
    public static final int tv_left = 0x2627; // 9767
    public static final int tv_left2 = 0x2628; // 9768
    public static final int tv_left3 = 0x2629; // 9769
    public static final int tv_left4 = 0x262a; // 9770
    public static final int tv_left5 = 0x262b; // 9771
    public static final int tv_light = 0x262c; // 9772
    public static final int tv_lines_num = 0x262d; // 9773
    public static final int tv_location = 0x262e; // 9774
    public static final int tv_loss_price = 0x262f; // 9775
    public static final int tv_loss_price_tag = 0x2630; // 9776
    public static final int tv_loss_tag = 0x2631; // 9777
    public static final int tv_main = 0x2632; // 9778
    public static final int tv_make_choice = 0x2633; // 9779
    public static final int tv_max = 0x2634; // 9780
    public static final int tv_media_tag = 0x2635; // 9781
    public static final int tv_message_money_hint = 0x2636; // 9782
    public static final int tv_modify_tip = 0x2637; // 9783
    public static final int tv_money = 0x2638; // 9784
    public static final int tv_money_type = 0x2639; // 9785
    public static final int tv_more = 0x263a; // 9786
    public static final int tv_more_failed = 0x263b; // 9787
    public static final int tv_more_source = 0x263c; // 9788
    public static final int tv_my_distance = 0x263d; // 9789
    public static final int tv_my_price = 0x263e; // 9790
    public static final int tv_name = 0x263f; // 9791
    public static final int tv_next = 0x2640; // 9792
    public static final int tv_no_more = 0x2641; // 9793
    public static final int tv_notification_text = 0x2642; // 9794
    public static final int tv_num = 0x2643; // 9795
    public static final int tv_number = 0x2644; // 9796
    public static final int tv_number_title = 0x2645; // 9797
    public static final int tv_one_key = 0x2646; // 9798
    public static final int tv_order_create_time = 0x2647; // 9799
    public static final int tv_order_hint = 0x2648; // 9800
    public static final int tv_order_num = 0x2649; // 9801
    public static final int tv_order_number = 0x264a; // 9802
    public static final int tv_order_number_title = 0x264b; // 9803
    public static final int tv_order_path_enter = 0x264c; // 9804
    public static final int tv_order_platform = 0x264d; // 9805
    public static final int tv_order_type = 0x264e; // 9806
    public static final int tv_ordernum = 0x264f; // 9807
    public static final int tv_ordernumber = 0x2650; // 9808
    public static final int tv_package_info = 0x2651; // 9809
    public static final int tv_package_name = 0x2652; // 9810
    public static final int tv_package_tag = 0x2653; // 9811
    public static final int tv_path = 0x2654; // 9812
    public static final int tv_path_sub_title_1 = 0x2655; // 9813
    public static final int tv_path_sub_title_2 = 0x2656; // 9814
    public static final int tv_path_title = 0x2657; // 9815
    public static final int tv_pay_amount = 0x2658; // 9816
    public static final int tv_pay_info = 0x2659; // 9817
    public static final int tv_pay_status = 0x265a; // 9818
    public static final int tv_pay_tag = 0x265b; // 9819
    public static final int tv_pengyouquan = 0x265c; // 9820
    public static final int tv_permission_description = 0x265d; // 9821
    public static final int tv_permission_title = 0x265e; // 9822
    public static final int tv_persion = 0x265f; // 9823
    /**
     * tv_persion (9823) sorts before tv_person (9824) because 'i' is lower than 'o'. They are
     * separate constants with separate numbers.
     */
    public static final int tv_person = 0x2660; // 9824
    public static final int tv_person_message = 0x2661; // 9825
    public static final int tv_phone = 0x2662; // 9826
    public static final int tv_phone_number = 0x2663; // 9827
    public static final int tv_photo_tips = 0x2664; // 9828
    public static final int tv_pm_status = 0x2665; // 9829
    public static final int tv_pmr_content = 0x2666; // 9830
    public static final int tv_pmr_head = 0x2667; // 9831
    public static final int tv_portrait_message = 0x2668; // 9832
    public static final int tv_position = 0x2669; // 9833
    public static final int tv_premium_amount = 0x266a; // 9834
    public static final int tv_premium_tips = 0x266b; // 9835
    public static final int tv_price = 0x266c; // 9836
    public static final int tv_price_driver = 0x266d; // 9837
    public static final int tv_price_get = 0x266e; // 9838
    public static final int tv_price_shipper = 0x266f; // 9839
    public static final int tv_price_state = 0x2670; // 9840
    public static final int tv_price_tag = 0x2671; // 9841
    public static final int tv_process = 0x2672; // 9842
    public static final int tv_prompt = 0x2673; // 9843
    public static final int tv_protection_instructions = 0x2674; // 9844
    public static final int tv_protocol = 0x2675; // 9845
    public static final int tv_province = 0x2676; // 9846
    public static final int tv_re_money = 0x2677; // 9847
    public static final int tv_reason = 0x2678; // 9848
    public static final int tv_receipt_image_hint = 0x2679; // 9849
    public static final int tv_recommend_title = 0x267a; // 9850
    public static final int tv_red_tag = 0x267b; // 9851
    public static final int tv_red_tag_widget = 0x267c; // 9852
    public static final int tv_red_tips = 0x267d; // 9853
    public static final int tv_refresh_tip = 0x267e; // 9854
    public static final int tv_refuse = 0x267f; // 9855
    public static final int tv_remark_info = 0x2680; // 9856
    public static final int tv_remark_tag = 0x2681; // 9857
    public static final int tv_rfm_btm_left = 0x2682; // 9858
    public static final int tv_rfm_btm_right = 0x2683; // 9859
    public static final int tv_rfm_btm_right2 = 0x2684; // 9860
    public static final int tv_rfm_btm_right3 = 0x2685; // 9861
    public static final int tv_rfm_money = 0x2686; // 9862
    public static final int tv_rfm_money2 = 0x2687; // 9863
    public static final int tv_right = 0x2688; // 9864
    public static final int tv_road_end_time = 0x2689; // 9865
    public static final int tv_road_start_time = 0x268a; // 9866
    public static final int tv_rule = 0x268b; // 9867
    public static final int tv_rule_num = 0x268c; // 9868
    public static final int tv_search = 0x268d; // 9869
    public static final int tv_second_key = 0x268e; // 9870
    public static final int tv_second_tips = 0x268f; // 9871
    public static final int tv_select_auth_mode = 0x2690; // 9872
    public static final int tv_select_pic_1 = 0x2691; // 9873
    public static final int tv_select_pic_2 = 0x2692; // 9874
    public static final int tv_select_tag = 0x2693; // 9875
    public static final int tv_serloacation = 0x2694; // 9876
    public static final int tv_service = 0x2695; // 9877
    public static final int tv_set_replace = 0x2696; // 9878
    public static final int tv_setting = 0x2697; // 9879
    public static final int tv_shanyan = 0x2698; // 9880
    public static final int tv_shensu_reason = 0x2699; // 9881
    public static final int tv_shipper_name = 0x269a; // 9882
    public static final int tv_shipper_price = 0x269b; // 9883
    public static final int tv_shipper_tag = 0x269c; // 9884
    public static final int tv_shipper_type = 0x269d; // 9885
    public static final int tv_show_tag = 0x269e; // 9886
    public static final int tv_siji = 0x269f; // 9887
    public static final int tv_sort = 0x26a0; // 9888
    public static final int tv_source_name = 0x26a1; // 9889
    public static final int tv_source_name_tag = 0x26a2; // 9890
    public static final int tv_source_tag = 0x26a3; // 9891
    public static final int tv_start = 0x26a4; // 9892
    public static final int tv_start_address = 0x26a5; // 9893
    public static final int tv_start_place = 0x26a6; // 9894
    public static final int tv_start_tag = 0x26a7; // 9895
    public static final int tv_start_time = 0x26a8; // 9896
    public static final int tv_state = 0x26a9; // 9897
    public static final int tv_state_content = 0x26aa; // 9898
    public static final int tv_state_str = 0x26ab; // 9899
    public static final int tv_status = 0x26ac; // 9900
    public static final int tv_step = 0x26ad; // 9901
    public static final int tv_step1 = 0x26ae; // 9902
    public static final int tv_step2 = 0x26af; // 9903
    public static final int tv_step3 = 0x26b0; // 9904
    public static final int tv_sub_tag = 0x26b1; // 9905
    public static final int tv_subtitel = 0x26b2; // 9906
    /**
     * tv_sure (9907) and tvSure (9586) differ only in naming style, yet they are 321 apart and are
     * not interchangeable.
     */
    public static final int tv_sure = 0x26b3; // 9907
    public static final int tv_tag1 = 0x26b4; // 9908
    public static final int tv_tag2 = 0x26b5; // 9909
    public static final int tv_tag3 = 0x26b6; // 9910
    public static final int tv_tag4 = 0x26b7; // 9911
    public static final int tv_tag5 = 0x26b8; // 9912
    public static final int tv_tag_name = 0x26b9; // 9913
    public static final int tv_tagging_record = 0x26ba; // 9914
    public static final int tv_take_photo = 0x26bb; // 9915
    public static final int tv_take_pic_1 = 0x26bc; // 9916
    public static final int tv_take_pic_2 = 0x26bd; // 9917
    public static final int tv_tel = 0x26be; // 9918
    public static final int tv_third_tips = 0x26bf; // 9919
    public static final int tv_time = 0x26c0; // 9920
    public static final int tv_time_hint = 0x26c1; // 9921
    public static final int tv_time_info = 0x26c2; // 9922
    public static final int tv_time_select = 0x26c3; // 9923
    public static final int tv_time_tag = 0x26c4; // 9924
    public static final int tv_time_tips = 0x26c5; // 9925
    public static final int tv_times = 0x26c6; // 9926
    public static final int tv_tip1 = 0x26c7; // 9927
    public static final int tv_tip2 = 0x26c8; // 9928
    public static final int tv_tips = 0x26c9; // 9929
    public static final int tv_tips1 = 0x26ca; // 9930
    public static final int tv_tips2 = 0x26cb; // 9931
    public static final int tv_tips_na = 0x26cc; // 9932
    public static final int tv_tips_po = 0x26cd; // 9933
    public static final int tv_title = 0x26ce; // 9934
    public static final int tv_title1 = 0x26cf; // 9935
    public static final int tv_title2 = 0x26d0; // 9936
    public static final int tv_title_content = 0x26d1; // 9937
    public static final int tv_title_order = 0x26d2; // 9938
    public static final int tv_title_remind = 0x26d3; // 9939
    public static final int tv_to_city = 0x26d4; // 9940
    public static final int tv_total = 0x26d5; // 9941
    public static final int tv_total_distance = 0x26d6; // 9942
    public static final int tv_total_duration = 0x26d7; // 9943
    public static final int tv_transport_requirement = 0x26d8; // 9944
    public static final int tv_type = 0x26d9; // 9945
    public static final int tv_unit = 0x26da; // 9946
    public static final int tv_unit2 = 0x26db; // 9947
    public static final int tv_unit3 = 0x26dc; // 9948
    public static final int tv_unit4 = 0x26dd; // 9949
    public static final int tv_unit5 = 0x26de; // 9950
    public static final int tv_update_content = 0x26df; // 9951
    public static final int tv_update_price = 0x26e0; // 9952
    public static final int tv_update_title = 0x26e1; // 9953
    public static final int tv_url = 0x26e2; // 9954
    public static final int tv_use_times = 0x26e3; // 9955
    public static final int tv_user_type = 0x26e4; // 9956
    public static final int tv_value = 0x26e5; // 9957
    public static final int tv_version = 0x26e6; // 9958
    public static final int tv_view = 0x26e7; // 9959
    public static final int tv_volume = 0x26e8; // 9960
    public static final int tv_volume_must = 0x26e9; // 9961
    public static final int tv_volume_xie = 0x26ea; // 9962
    public static final int tv_warn_info = 0x26eb; // 9963
    public static final int tv_warn_remind = 0x26ec; // 9964
    public static final int tv_weight = 0x26ed; // 9965
    public static final int tv_weight_tag = 0x26ee; // 9966
    public static final int tv_weight_xie = 0x26ef; // 9967
    public static final int tv_weixin = 0x26f0; // 9968
    public static final int tv_weixin_mark = 0x26f1; // 9969
    public static final int tv_wt = 0x26f2; // 9970
    public static final int tv_wt_txt = 0x26f3; // 9971
    public static final int tv_xie_time = 0x26f4; // 9972
    public static final int tv_xieyi_1 = 0x26f5; // 9973
    public static final int tv_xieyi_2 = 0x26f6; // 9974
    public static final int tv_xieyi_3 = 0x26f7; // 9975
    public static final int tv_xieyi_4 = 0x26f8; // 9976
    public static final int tv_xieyi_cancel33 = 0x26f9; // 9977
    public static final int tv_xs_msg = 0x26fa; // 9978
    public static final int tv_xs_status = 0x26fb; // 9979
    public static final int tv_xs_title = 0x26fc; // 9980
    public static final int tv_zhuang_time = 0x26fd; // 9981
    /**
     * "tv_..." names all come before "txt_..." names because 'v' (0x76) is lower than 'x' (0x78).
     * The "txt_" block therefore starts at 9982, just after tv_zhuang_time (9981).
     */
    public static final int txt_action = 0x26fe; // 9982
    public static final int txt_add_time = 0x26ff; // 9983
    public static final int txt_address = 0x2700; // 9984
    public static final int txt_address_get = 0x2701; // 9985
    public static final int txt_agreement = 0x2702; // 9986
    public static final int txt_assign_name = 0x2703; // 9987
    public static final int txt_back = 0x2704; // 9988
    public static final int txt_bank_card = 0x2705; // 9989
    public static final int txt_bank_name = 0x2706; // 9990
    public static final int txt_cancel = 0x2707; // 9991
    public static final int txt_car = 0x2708; // 9992
    public static final int txt_car_color = 0x2709; // 9993
    public static final int txt_car_end = 0x270a; // 9994
    public static final int txt_car_length = 0x270b; // 9995
    public static final int txt_car_load = 0x270c; // 9996
    public static final int txt_car_money = 0x270d; // 9997
    public static final int txt_car_number = 0x270e; // 9998
    /**
     * The decimal value reaches 9999 at txt_car_start and 10000 on the next line. This is only
     * where the numbering happens to pass that mark; the one-per-name rule continues unchanged.
     */
    public static final int txt_car_start = 0x270f; // 9999
    /**
     * This is the highest value in the class, 0x2710 = 2*4096 + 7*256 + 16 = 10000. A name added
     * after it in sort order would take 0x2711 (10001). A name added anywhere earlier would push
     * this one past 10000.
     */
    public static final int txt_car_status = 0x2710; // 10000
  }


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
    

    /**
     * Ids here run from 4837 to 4996, which is 160 values in name order. Neither group in this
     * class uses the numbers between 2615 and 4837.
     */
    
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
}
