package com.calroza.common;

/**
 * All members are static final ints set from literals, so they are compile-time constants. Callers
 * get the number copied into their own class files, so a class built against an older R2 keeps the
 * old numbers until it is recompiled.
 */
public final class R2 {

  /**
   * Being constant expressions, these values can serve as switch case labels and annotation
   * arguments, where ordinary static fields cannot. Two constants with the same value in one
   * switch would not compile, so the values here must stay distinct.
   */
  public static final class styleable {
    /**
     * Values rise by exactly one per declaration from 0x854 to 0x990. That is 0x990 - 0x854 + 1 =
     * 317 constants in one unbroken run. Inserting or removing a name inside the run without
     * renumbering would create a duplicate or a skip.
     */
    public static final int ActionBar_background = 0x00000854;
    public static final int ActionBar_backgroundSplit = 0x00000855;
    public static final int ActionBar_backgroundStacked = 0x00000856;
    public static final int ActionBar_contentInsetEnd = 0x00000857;
    public static final int ActionBar_contentInsetEndWithActions = 0x00000858;
    public static final int ActionBar_contentInsetLeft = 0x00000859;
    public static final int ActionBar_contentInsetRight = 0x0000085A;
    public static final int ActionBar_contentInsetStart = 0x0000085B;
    public static final int ActionBar_contentInsetStartWithNavigation = 0x0000085C;
    public static final int ActionBar_customNavigationLayout = 0x0000085D;
    public static final int ActionBar_displayOptions = 0x0000085E;
    public static final int ActionBar_divider = 0x0000085F;
    /**
     * This elevation constant is separate from the AppBarLayout, BottomNavigationView and
     * FloatingActionButton elevation constants (0x892, 0x92B, 0x974). A shared attribute name
     * never means a shared value, so always pick the constant for the matching group.
     */
    public static final int ActionBar_elevation = 0x00000860;
    public static final int ActionBar_height = 0x00000861;
    public static final int ActionBar_hideOnContentScroll = 0x00000862;
    /**
     * Differs from AppCompatTheme_homeAsUpIndicator (0x8F7), even though the suffix is the same.
     */
    public static final int ActionBar_homeAsUpIndicator = 0x00000863;
    public static final int ActionBar_homeLayout = 0x00000864;
    public static final int ActionBar_icon = 0x00000865;
    public static final int ActionBar_indeterminateProgressStyle = 0x00000866;
    public static final int ActionBar_itemPadding = 0x00000867;
    public static final int ActionBar_logo = 0x00000868;
    public static final int ActionBar_navigationMode = 0x00000869;
    public static final int ActionBar_popupTheme = 0x0000086A;
    public static final int ActionBar_progressBarPadding = 0x0000086B;
    public static final int ActionBar_progressBarStyle = 0x0000086C;
    public static final int ActionBar_subtitle = 0x0000086D;
    public static final int ActionBar_subtitleTextStyle = 0x0000086E;
    /**
     * Differs from CollapsingToolbarLayout_title (0x950). Code that handles both groups must test
     * each value on its own.
     */
    public static final int ActionBar_title = 0x0000086F;
    public static final int ActionBar_titleTextStyle = 0x00000870;
    /**
     * The android_ part belongs to the name. ActionBarLayout_android_layout_gravity (0x871) and
     * CoordinatorLayout_Layout_android_layout_gravity (0x95F) are two different values.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0x00000871;
    public static final int ActionMenuItemView_android_minWidth = 0x00000872;
    public static final int ActionMode_background = 0x00000873;
    public static final int ActionMode_backgroundSplit = 0x00000874;
    public static final int ActionMode_closeItemLayout = 0x00000875;
    public static final int ActionMode_height = 0x00000876;
    public static final int ActionMode_subtitleTextStyle = 0x00000877;
    public static final int ActionMode_titleTextStyle = 0x00000878;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00000879;
    public static final int ActivityChooserView_initialActivityCount = 0x0000087A;
    public static final int AlertDialog_android_layout = 0x0000087B;
    public static final int AlertDialog_buttonIconDimen = 0x0000087C;
    public static final int AlertDialog_buttonPanelSideLayout = 0x0000087D;
    public static final int AlertDialog_listItemLayout = 0x0000087E;
    public static final int AlertDialog_listLayout = 0x0000087F;
    public static final int AlertDialog_multiChoiceItemLayout = 0x00000880;
    public static final int AlertDialog_showTitle = 0x00000881;
    public static final int AlertDialog_singleChoiceItemLayout = 0x00000882;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00000883;
    public static final int AnimatedStateListDrawableCompat_android_dither = 0x00000884;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00000885;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00000886;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00000887;
    public static final int AnimatedStateListDrawableCompat_android_visible = 0x00000888;
    public static final int AnimatedStateListDrawableItem_android_drawable = 0x00000889;
    public static final int AnimatedStateListDrawableItem_android_id = 0x0000088A;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 0x0000088B;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 0x0000088C;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 0x0000088D;
    public static final int AnimatedStateListDrawableTransition_android_toId = 0x0000088E;
    public static final int AppBarLayout_android_background = 0x0000088F;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00000890;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00000891;
    public static final int AppBarLayout_elevation = 0x00000892;
    public static final int AppBarLayout_expanded = 0x00000893;
    /**
     * The AppBarLayoutStates constants sit between AppBarLayout_expanded and
     * AppBarLayout_Layout_*. Any code that treats one prefix as a contiguous range must also
     * account for these two values.
     */
    public static final int AppBarLayoutStates_state_collapsed = 0x00000894;
    public static final int AppBarLayoutStates_state_collapsible = 0x00000895;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00000896;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00000897;
    public static final int AppCompatImageView_android_src = 0x00000898;
    public static final int AppCompatImageView_srcCompat = 0x00000899;
    public static final int AppCompatImageView_tint = 0x0000089A;
    public static final int AppCompatImageView_tintMode = 0x0000089B;
    public static final int AppCompatSeekBar_android_thumb = 0x0000089C;
    public static final int AppCompatSeekBar_tickMark = 0x0000089D;
    public static final int AppCompatSeekBar_tickMarkTint = 0x0000089E;
    public static final int AppCompatSeekBar_tickMarkTintMode = 0x0000089F;
    public static final int AppCompatTextHelper_android_drawableBottom = 0x000008A0;
    public static final int AppCompatTextHelper_android_drawableEnd = 0x000008A1;
    public static final int AppCompatTextHelper_android_drawableLeft = 0x000008A2;
    public static final int AppCompatTextHelper_android_drawableRight = 0x000008A3;
    public static final int AppCompatTextHelper_android_drawableStart = 0x000008A4;
    public static final int AppCompatTextHelper_android_drawableTop = 0x000008A5;
    public static final int AppCompatTextHelper_android_textAppearance = 0x000008A6;
    public static final int AppCompatTextView_android_textAppearance = 0x000008A7;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 0x000008A8;
    public static final int AppCompatTextView_autoSizeMinTextSize = 0x000008A9;
    public static final int AppCompatTextView_autoSizePresetSizes = 0x000008AA;
    public static final int AppCompatTextView_autoSizeStepGranularity = 0x000008AB;
    public static final int AppCompatTextView_autoSizeTextType = 0x000008AC;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 0x000008AD;
    public static final int AppCompatTextView_fontFamily = 0x000008AE;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x000008AF;
    public static final int AppCompatTextView_lineHeight = 0x000008B0;
    public static final int AppCompatTextView_textAllCaps = 0x000008B1;
    public static final int AppCompatTheme_actionBarDivider = 0x000008B2;
    public static final int AppCompatTheme_actionBarItemBackground = 0x000008B3;
    public static final int AppCompatTheme_actionBarPopupTheme = 0x000008B4;
    public static final int AppCompatTheme_actionBarSize = 0x000008B5;
    public static final int AppCompatTheme_actionBarSplitStyle = 0x000008B6;
    public static final int AppCompatTheme_actionBarStyle = 0x000008B7;
    public static final int AppCompatTheme_actionBarTabBarStyle = 0x000008B8;
    public static final int AppCompatTheme_actionBarTabStyle = 0x000008B9;
    public static final int AppCompatTheme_actionBarTabTextStyle = 0x000008BA;
    public static final int AppCompatTheme_actionBarTheme = 0x000008BB;
    public static final int AppCompatTheme_actionBarWidgetTheme = 0x000008BC;
    public static final int AppCompatTheme_actionButtonStyle = 0x000008BD;
    public static final int AppCompatTheme_actionDropDownStyle = 0x000008BE;
    public static final int AppCompatTheme_actionMenuTextAppearance = 0x000008BF;
    public static final int AppCompatTheme_actionMenuTextColor = 0x000008C0;
    public static final int AppCompatTheme_actionModeBackground = 0x000008C1;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x000008C2;
    public static final int AppCompatTheme_actionModeCloseDrawable = 0x000008C3;
    public static final int AppCompatTheme_actionModeCopyDrawable = 0x000008C4;
    public static final int AppCompatTheme_actionModeCutDrawable = 0x000008C5;
    public static final int AppCompatTheme_actionModeFindDrawable = 0x000008C6;
    public static final int AppCompatTheme_actionModePasteDrawable = 0x000008C7;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 0x000008C8;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x000008C9;
    public static final int AppCompatTheme_actionModeShareDrawable = 0x000008CA;
    public static final int AppCompatTheme_actionModeSplitBackground = 0x000008CB;
    public static final int AppCompatTheme_actionModeStyle = 0x000008CC;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x000008CD;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 0x000008CE;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 0x000008CF;
    public static final int AppCompatTheme_activityChooserViewStyle = 0x000008D0;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x000008D1;
    public static final int AppCompatTheme_alertDialogCenterButtons = 0x000008D2;
    public static final int AppCompatTheme_alertDialogStyle = 0x000008D3;
    public static final int AppCompatTheme_alertDialogTheme = 0x000008D4;
    public static final int AppCompatTheme_android_windowAnimationStyle = 0x000008D5;
    public static final int AppCompatTheme_android_windowIsFloating = 0x000008D6;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x000008D7;
    public static final int AppCompatTheme_borderlessButtonStyle = 0x000008D8;
    public static final int AppCompatTheme_buttonBarButtonStyle = 0x000008D9;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x000008DA;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x000008DB;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x000008DC;
    public static final int AppCompatTheme_buttonBarStyle = 0x000008DD;
    public static final int AppCompatTheme_buttonStyle = 0x000008DE;
    public static final int AppCompatTheme_buttonStyleSmall = 0x000008DF;
    public static final int AppCompatTheme_checkboxStyle = 0x000008E0;
    public static final int AppCompatTheme_checkedTextViewStyle = 0x000008E1;
    public static final int AppCompatTheme_colorAccent = 0x000008E2;
    public static final int AppCompatTheme_colorBackgroundFloating = 0x000008E3;
    public static final int AppCompatTheme_colorButtonNormal = 0x000008E4;
    public static final int AppCompatTheme_colorControlActivated = 0x000008E5;
    public static final int AppCompatTheme_colorControlHighlight = 0x000008E6;
    public static final int AppCompatTheme_colorControlNormal = 0x000008E7;
    public static final int AppCompatTheme_colorError = 0x000008E8;
    public static final int AppCompatTheme_colorPrimary = 0x000008E9;
    public static final int AppCompatTheme_colorPrimaryDark = 0x000008EA;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 0x000008EB;
    public static final int AppCompatTheme_controlBackground = 0x000008EC;
    public static final int AppCompatTheme_dialogCornerRadius = 0x000008ED;
    public static final int AppCompatTheme_dialogPreferredPadding = 0x000008EE;
    public static final int AppCompatTheme_dialogTheme = 0x000008EF;
    public static final int AppCompatTheme_dividerHorizontal = 0x000008F0;
    public static final int AppCompatTheme_dividerVertical = 0x000008F1;
    public static final int AppCompatTheme_dropDownListViewStyle = 0x000008F2;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x000008F3;
    public static final int AppCompatTheme_editTextBackground = 0x000008F4;
    public static final int AppCompatTheme_editTextColor = 0x000008F5;
    public static final int AppCompatTheme_editTextStyle = 0x000008F6;
    public static final int AppCompatTheme_homeAsUpIndicator = 0x000008F7;
    public static final int AppCompatTheme_imageButtonStyle = 0x000008F8;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x000008F9;
    public static final int AppCompatTheme_listDividerAlertDialog = 0x000008FA;
    public static final int AppCompatTheme_listMenuViewStyle = 0x000008FB;
    public static final int AppCompatTheme_listPopupWindowStyle = 0x000008FC;
    public static final int AppCompatTheme_listPreferredItemHeight = 0x000008FD;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x000008FE;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x000008FF;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00000900;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00000901;
    public static final int AppCompatTheme_panelBackground = 0x00000902;
    public static final int AppCompatTheme_panelMenuListTheme = 0x00000903;
    public static final int AppCompatTheme_panelMenuListWidth = 0x00000904;
    public static final int AppCompatTheme_popupMenuStyle = 0x00000905;
    public static final int AppCompatTheme_popupWindowStyle = 0x00000906;
    public static final int AppCompatTheme_radioButtonStyle = 0x00000907;
    public static final int AppCompatTheme_ratingBarStyle = 0x00000908;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00000909;
    public static final int AppCompatTheme_ratingBarStyleSmall = 0x0000090A;
    public static final int AppCompatTheme_searchViewStyle = 0x0000090B;
    public static final int AppCompatTheme_seekBarStyle = 0x0000090C;
    public static final int AppCompatTheme_selectableItemBackground = 0x0000090D;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x0000090E;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x0000090F;
    public static final int AppCompatTheme_spinnerStyle = 0x00000910;
    public static final int AppCompatTheme_switchStyle = 0x00000911;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00000912;
    public static final int AppCompatTheme_textAppearanceListItem = 0x00000913;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00000914;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00000915;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00000916;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00000917;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00000918;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00000919;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 0x0000091A;
    public static final int AppCompatTheme_textColorSearchUrl = 0x0000091B;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x0000091C;
    public static final int AppCompatTheme_toolbarStyle = 0x0000091D;
    public static final int AppCompatTheme_tooltipForegroundColor = 0x0000091E;
    public static final int AppCompatTheme_tooltipFrameBackground = 0x0000091F;
    public static final int AppCompatTheme_viewInflaterClass = 0x00000920;
    public static final int AppCompatTheme_windowActionBar = 0x00000921;
    public static final int AppCompatTheme_windowActionBarOverlay = 0x00000922;
    public static final int AppCompatTheme_windowActionModeOverlay = 0x00000923;
    public static final int AppCompatTheme_windowFixedHeightMajor = 0x00000924;
    public static final int AppCompatTheme_windowFixedHeightMinor = 0x00000925;
    public static final int AppCompatTheme_windowFixedWidthMajor = 0x00000926;
    public static final int AppCompatTheme_windowFixedWidthMinor = 0x00000927;
    public static final int AppCompatTheme_windowMinWidthMajor = 0x00000928;
    public static final int AppCompatTheme_windowMinWidthMinor = 0x00000929;
    public static final int AppCompatTheme_windowNoTitle = 0x0000092A;
    public static final int BottomNavigationView_elevation = 0x0000092B;
    public static final int BottomNavigationView_itemBackground = 0x0000092C;
    public static final int BottomNavigationView_itemIconTint = 0x0000092D;
    public static final int BottomNavigationView_itemTextColor = 0x0000092E;
    public static final int BottomNavigationView_menu = 0x0000092F;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00000930;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00000931;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00000932;
    public static final int ButtonBarLayout_allowStacking = 0x00000933;
    public static final int Capability_queryPatterns = 0x00000934;
    public static final int Capability_shortcutMatchRequired = 0x00000935;
    public static final int CardView_android_minHeight = 0x00000936;
    public static final int CardView_android_minWidth = 0x00000937;
    public static final int CardView_cardBackgroundColor = 0x00000938;
    public static final int CardView_cardCornerRadius = 0x00000939;
    public static final int CardView_cardElevation = 0x0000093A;
    public static final int CardView_cardMaxElevation = 0x0000093B;
    public static final int CardView_cardPreventCornerOverlap = 0x0000093C;
    public static final int CardView_cardUseCompatPadding = 0x0000093D;
    public static final int CardView_contentPadding = 0x0000093E;
    public static final int CardView_contentPaddingBottom = 0x0000093F;
    public static final int CardView_contentPaddingLeft = 0x00000940;
    public static final int CardView_contentPaddingRight = 0x00000941;
    public static final int CardView_contentPaddingTop = 0x00000942;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00000943;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00000944;
    public static final int CollapsingToolbarLayout_contentScrim = 0x00000945;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00000946;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00000947;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00000948;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00000949;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x0000094A;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x0000094B;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x0000094C;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x0000094D;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x0000094E;
    public static final int CollapsingToolbarLayout_statusBarScrim = 0x0000094F;
    public static final int CollapsingToolbarLayout_title = 0x00000950;
    public static final int CollapsingToolbarLayout_titleEnabled = 0x00000951;
    public static final int CollapsingToolbarLayout_toolbarId = 0x00000952;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00000953;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00000954;
    /**
     * ColorStateListItem_alpha and ColorStateListItem_android_alpha (0x955 and 0x956) are two
     * separate constants, and the same holds for lStar (0x959 and 0x958). Handling only one
     * spelling of a pair leaves the other unmatched.
     */
    public static final int ColorStateListItem_alpha = 0x00000955;
    public static final int ColorStateListItem_android_alpha = 0x00000956;
    public static final int ColorStateListItem_android_color = 0x00000957;
    public static final int ColorStateListItem_android_lStar = 0x00000958;
    public static final int ColorStateListItem_lStar = 0x00000959;
    public static final int CompoundButton_android_button = 0x0000095A;
    public static final int CompoundButton_buttonTint = 0x0000095B;
    public static final int CompoundButton_buttonTintMode = 0x0000095C;
    public static final int CoordinatorLayout_keylines = 0x0000095D;
    public static final int CoordinatorLayout_statusBarBackground = 0x0000095E;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x0000095F;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x00000960;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00000961;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x00000962;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00000963;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00000964;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x00000965;
    public static final int DesignTheme_bottomSheetDialogTheme = 0x00000966;
    public static final int DesignTheme_bottomSheetStyle = 0x00000967;
    public static final int DesignTheme_textColorError = 0x00000968;
    public static final int DrawerArrowToggle_arrowHeadLength = 0x00000969;
    public static final int DrawerArrowToggle_arrowShaftLength = 0x0000096A;
    public static final int DrawerArrowToggle_barLength = 0x0000096B;
    public static final int DrawerArrowToggle_color = 0x0000096C;
    public static final int DrawerArrowToggle_drawableSize = 0x0000096D;
    public static final int DrawerArrowToggle_gapBetweenBars = 0x0000096E;
    public static final int DrawerArrowToggle_spinBars = 0x0000096F;
    public static final int DrawerArrowToggle_thickness = 0x00000970;
    public static final int FloatingActionButton_backgroundTint = 0x00000971;
    public static final int FloatingActionButton_backgroundTintMode = 0x00000972;
    public static final int FloatingActionButton_borderWidth = 0x00000973;
    public static final int FloatingActionButton_elevation = 0x00000974;
    public static final int FloatingActionButton_fabCustomSize = 0x00000975;
    public static final int FloatingActionButton_fabSize = 0x00000976;
    public static final int FloatingActionButton_pressedTranslationZ = 0x00000977;
    public static final int FloatingActionButton_rippleColor = 0x00000978;
    public static final int FloatingActionButton_useCompatPadding = 0x00000979;
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x0000097A;
    public static final int FontFamily_fontProviderAuthority = 0x0000097B;
    public static final int FontFamily_fontProviderCerts = 0x0000097C;
    public static final int FontFamily_fontProviderFetchStrategy = 0x0000097D;
    public static final int FontFamily_fontProviderFetchTimeout = 0x0000097E;
    public static final int FontFamily_fontProviderPackage = 0x0000097F;
    public static final int FontFamily_fontProviderQuery = 0x00000980;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x00000981;
    /**
     * Each FontFamilyFont attribute comes in two forms, with and without android_. The android_
     * forms are 0x982 to 0x986 and the plain forms are 0x987 to 0x98B, always five apart. That
     * spacing holds only for this group and cannot be relied on elsewhere.
     */
    public static final int FontFamilyFont_android_font = 0x00000982;
    public static final int FontFamilyFont_android_fontStyle = 0x00000983;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000984;
    public static final int FontFamilyFont_android_fontWeight = 0x00000985;
    public static final int FontFamilyFont_android_ttcIndex = 0x00000986;
    public static final int FontFamilyFont_font = 0x00000987;
    public static final int FontFamilyFont_fontStyle = 0x00000988;
    public static final int FontFamilyFont_fontVariationSettings = 0x00000989;
    public static final int FontFamilyFont_fontWeight = 0x0000098A;
    public static final int FontFamilyFont_ttcIndex = 0x0000098B;
    public static final int ForegroundLinearLayout_android_foreground = 0x0000098C;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x0000098D;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x0000098E;
    public static final int GradientColor_android_centerColor = 0x0000098F;
    /**
     * GradientColor_android_centerX (0x990) ends the unbroken run.
     */
    public static final int GradientColor_android_centerX = 0x00000990;
    /**
     * Numbering jumps here from 0x990 to 0x99B, a step of 11 rather than 1, so no value between
     * 0x991 and 0x99A is declared in this class. Code must not get one constant by adding 1 to
     * another, or assume every value from 0x854 to 0x99C has a name. The class holds 317 + 2 = 319
     * constants in all.
     */
    public static final int GradientColorItem_android_color = 0x0000099B;
    public static final int GradientColorItem_android_offset = 0x0000099C;
  }
}
