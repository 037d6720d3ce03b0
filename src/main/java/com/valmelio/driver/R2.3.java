package com.valmelio.driver;

/**
 * Holds nothing but int constants: no methods, no instance state, and both this class and the
 * nested one are final. Every field is public static final and set from a literal, so each is a
 * compile-time constant. javac copies the value into every class that reads it, which is what lets
 * these names appear as switch case labels and annotation arguments. It also means a changed value
 * here has no effect on already-compiled callers until they are rebuilt as well.
 */
public final class R2 {
    /**
     * Callers reach these constants as R2.styleable.NAME, so renaming this lowercase nested class
     * or any field breaks every reference. Fields are listed in plain character order of their
     * names, where '_' sorts after every letter. Listed order is therefore not value order; look
     * up the number rather than assuming a neighbour's value plus one.
     */
    public static final class styleable {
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
    }
}
