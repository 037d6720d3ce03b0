package com.valmelio.driver;

/**
 * Holds only int constants grouped in nested classes. Every field is static and final, so callers
 * read them without an instance, and final on the class stops subclassing. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, including
 * annotation arguments and switch case labels. A changed value reaches a caller only after that
 * caller is recompiled. A class compiled earlier keeps the old number.
 */
public final class R2 {
    public static final class styleable {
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
    }
}
