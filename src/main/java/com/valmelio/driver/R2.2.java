package com.valmelio.driver;

/**
 * Tells tools that honour the "all" token to report no warnings for this class or its nested
 * class. That includes naming checks on the lowercase name styleable.
 */
@SuppressWarnings("all")
public final class R2 {
  /**
   * Every field is a static final int set from an int literal, which makes it a constant variable
   * in Java. The compiler copies its value into each class that uses it, so changing a number here
   * does not reach already compiled callers until they are recompiled as well. As constant
   * expressions, these fields can also appear in annotation arguments and switch case labels,
   * where non-final fields cannot. The class is static, so reading a field needs no R2 instance.
   */
  public static final class styleable {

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
  }
}
