/*
 * Declares a fixed table of named int constants, split into six nested classes (styleable, style,
 * integer, layout, string, id) that callers reach as R2.group.name. There is no state and there
 * are no methods. Every field is public static final with a literal initializer, so each one is a
 * compile-time constant that javac copies into any class that reads it; a changed value reaches a
 * caller only when that caller is recompiled. The numbers form one running sequence across the
 * groups: id starts at 1246, then integer, layout, string, style and styleable each pick up where
 * the group before stopped. Unassigned stretches occur only inside style and styleable. No two
 * constants in the file share a value, but that comes from the literals themselves; the compiler
 * does not check it.
 */
package com.calroza.common;

/**
 * R2 declares no fields of its own; every constant lives in a nested class. Because R2 is final it
 * cannot be extended, so a new group would have to be added here as another nested static class.
 * The source lists the groups as styleable, style, integer, layout, string, id, which is not their
 * numeric order. Numerically, id holds the smallest values (1246 to 1502) and styleable the
 * largest (up to 2898). Since all values differ, any mix of these constants can serve as case
 * labels in one switch; two names sharing a value would make such a switch fail to compile.
 */
public final class R2 {


    /**
     * Holds two runs written in different notations. The first uses hexadecimal literals from
     * 0x00000854 to 0x0000099C, which is 2132 to 2460 in decimal; the second uses plain decimal
     * literals from 2738 to 2898. The notation does not change the int that is stored, so a new
     * value must be checked against both runs in one base. For example, 0x0000086A is 2154, which
     * is taken in the hex run even though no decimal literal reads 2154.
     */
    public static final class styleable {
    /**
     * The first value, 0x854, is 8*256 + 5*16 + 4 = 2132, one above the last style value (2131).
     * The seam between the style and styleable groups therefore leaves no gap.
     */
    public static final int ActionBar_background = 0x00000854;
    public static final int ActionBar_backgroundSplit = 0x00000855;
    public static final int ActionBar_backgroundStacked = 0x00000856;
    public static final int ActionBar_contentInsetEnd = 0x00000857;
    public static final int ActionBar_contentInsetEndWithActions = 0x00000858;
    public static final int ActionBar_contentInsetLeft = 0x00000859;
    /**
     * The sequence runs through the hex digits A to F before the next place rolls over. So
     * 0x0000085F (2143) is followed by 0x00000860 (2144) a few lines down, and each line still
     * adds exactly one.
     */
    public static final int ActionBar_contentInsetRight = 0x0000085A;
    public static final int ActionBar_contentInsetStart = 0x0000085B;
    public static final int ActionBar_contentInsetStartWithNavigation = 0x0000085C;
    public static final int ActionBar_customNavigationLayout = 0x0000085D;
    public static final int ActionBar_displayOptions = 0x0000085E;
    public static final int ActionBar_divider = 0x0000085F;
    public static final int ActionBar_elevation = 0x00000860;
    public static final int ActionBar_height = 0x00000861;
    public static final int ActionBar_hideOnContentScroll = 0x00000862;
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
    public static final int ActionBar_title = 0x0000086F;
    public static final int ActionBar_titleTextStyle = 0x00000870;
    /**
     * A new name prefix starts here, yet the numbering simply continues from
     * ActionBar_titleTextStyle at 0x870 (2160). Prefixes do not begin at round numbers, so the
     * first value of a prefix can only be found by reading its line.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0x00000871;
    /**
     * This prefix has a single constant, 0x872. The next prefix follows directly at 0x873, so no
     * room is left between prefixes for later additions.
     */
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
    /**
     * AnimatedStateListDrawableCompat_android_constantSize is 0x883 (2179), while
     * StateListDrawable_android_constantSize in the decimal run is 2790. Constants with the same
     * suffix under different prefixes are separate values and cannot stand in for one another.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00000883;
    public static final int AnimatedStateListDrawableCompat_android_dither = 0x00000884;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00000885;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00000886;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00000887;
    public static final int AnimatedStateListDrawableCompat_android_visible = 0x00000888;
    /**
     * The Item and Transition prefixes each have their own android_drawable constant (0x889 and
     * 0x88B). A third, StateListDrawableItem_android_drawable, is 2796. All three are distinct
     * ints.
     */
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
     * The AppBarLayoutStates constants (0x894, 0x895) sit between AppBarLayout_expanded (0x893)
     * and the AppBarLayout_Layout constants (0x896 onward). Names that share the AppBarLayout
     * start are therefore not numbered as one block, and a lookup by prefix cannot assume adjacent
     * values.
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
    /**
     * This has the same suffix as AppCompatTextHelper_android_textAppearance on the line above,
     * yet it is one higher: 0x8A7 is 2215 against 0x8A6 at 2214. A third textAppearance constant,
     * TextAppearance_android_textAppearance style names aside, appears only under other prefixes
     * in the decimal run.
     */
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
    /**
     * The AppCompatTheme names run without a break from 0x8B2 to 0x92A, which is 2226 to 2346 in
     * decimal. That gives 2346 - 2226 + 1 = 121 consecutive constants, one per line through
     * AppCompatTheme_windowNoTitle.
     */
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
    /**
     * Names containing an android segment are ordinary int fields like their neighbours. Here
     * AppCompatTheme_android_windowAnimationStyle is 0x8D5, sitting between alertDialogTheme
     * (0x8D4) and android_windowIsFloating (0x8D6).
     */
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
    /**
     * Five constants end in _elevation, each with its own value: ActionBar 0x860 (2144),
     * AppBarLayout 0x892 (2194), BottomNavigationView 0x92B (2347), FloatingActionButton 0x974
     * (2420) and SnackbarLayout 2783. Code that picks one by suffix alone would get a different
     * int for each prefix.
     */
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
     * The alpha and android_alpha constants are distinct: 0x955 (2389) and 0x956 (2390). Likewise
     * android_lStar is 0x958 (2392) and lStar is 0x959 (2393). Each pair holds two separate
     * values, not aliases.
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
    /**
     * FloatingActionButton_backgroundTint is 0x971 (2417), while
     * ViewBackgroundHelper_backgroundTint in the decimal run is 2894. The shared suffix does not
     * imply a shared value.
     */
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
     * The android_font and font constants here differ: 0x982 (2434) and 0x987 (2439). The same
     * split holds for fontStyle, fontVariationSettings, fontWeight and ttcIndex, with the android
     * versions numbered 0x983 to 0x986 and the plain ones 0x988 to 0x98B.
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
     * At 0x990, which is 2448, this is the last value of the unbroken stretch that began at 0x854.
     * All 317 values from 2132 to 2448 are used, one per line.
     */
    public static final int GradientColor_android_centerX = 0x00000990;
    /**
     * The sequence jumps from 0x990 to 0x99B here. The ten values 0x991 to 0x99A (2449 to 2458)
     * belong to no constant in this file, so this one is 2459 rather than 2449.
     */
    public static final int GradientColorItem_android_color = 0x0000099B;
    /**
     * At 0x99C (2460), this is the last hex literal in the group. The decimal run below resumes at
     * 2738.
     */
    public static final int GradientColorItem_android_offset = 0x0000099C;
  

    
        /**
         * From here the group switches to unpadded decimal literals at a deeper indent, starting
         * at 2738. The 277 values from 2461 to 2737 between the two runs are not assigned in this
         * file. A decimal literal here must not gain a leading zero to line up with the hex ones,
         * because Java reads 0-prefixed digits as octal: 02738 would not compile, and 02700 would
         * mean 1472.
         */
        public static final int QMUITopBar_qmui_topbar_separator_height = 2738;
        public static final int QMUITopBar_qmui_topbar_subtitle_color = 2739;
        public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 2740;
        public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 2741;
        public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 2742;
        public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 2743;
        public static final int QMUITopBar_qmui_topbar_title_color = 2744;
        public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 2745;
        public static final int QMUITopBar_qmui_topbar_title_gravity = 2746;
        public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 2747;
        public static final int QMUITopBar_qmui_topbar_title_text_size = 2748;
        public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 2749;
        public static final int RecycleListView_paddingBottomNoButtons = 2750;
        public static final int RecycleListView_paddingTopNoTitle = 2751;
        public static final int RecyclerView_android_descendantFocusability = 2752;
        public static final int RecyclerView_android_orientation = 2753;
        public static final int RecyclerView_fastScrollEnabled = 2754;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2755;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2756;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2757;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2758;
        public static final int RecyclerView_layoutManager = 2759;
        public static final int RecyclerView_reverseLayout = 2760;
        public static final int RecyclerView_spanCount = 2761;
        public static final int RecyclerView_stackFromEnd = 2762;
        public static final int ScrimInsetsFrameLayout_insetForeground = 2763;
        /**
         * This prefix has only one constant. Its value, 2764, follows
         * ScrimInsetsFrameLayout_insetForeground at 2763 with no gap.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 2764;
        public static final int SearchView_android_focusable = 2765;
        public static final int SearchView_android_imeOptions = 2766;
        public static final int SearchView_android_inputType = 2767;
        public static final int SearchView_android_maxWidth = 2768;
        public static final int SearchView_closeIcon = 2769;
        public static final int SearchView_commitIcon = 2770;
        public static final int SearchView_defaultQueryHint = 2771;
        public static final int SearchView_goIcon = 2772;
        public static final int SearchView_iconifiedByDefault = 2773;
        public static final int SearchView_layout = 2774;
        public static final int SearchView_queryBackground = 2775;
        public static final int SearchView_queryHint = 2776;
        public static final int SearchView_searchHintIcon = 2777;
        public static final int SearchView_searchIcon = 2778;
        public static final int SearchView_submitBackground = 2779;
        public static final int SearchView_suggestionRowLayout = 2780;
        public static final int SearchView_voiceIcon = 2781;
        /**
         * SnackbarLayout_android_maxWidth (2782) and SearchView_android_maxWidth (2768) are
         * different values. Each prefix owns its own copy of a shared suffix.
         */
        public static final int SnackbarLayout_android_maxWidth = 2782;
        public static final int SnackbarLayout_elevation = 2783;
        public static final int SnackbarLayout_maxActionInlineWidth = 2784;
        public static final int Spinner_android_dropDownWidth = 2785;
        public static final int Spinner_android_entries = 2786;
        public static final int Spinner_android_popupBackground = 2787;
        public static final int Spinner_android_prompt = 2788;
        public static final int Spinner_popupTheme = 2789;
        /**
         * This line is declared before the StateListDrawable_ constants but holds 2796, after
         * their 2790 to 2795. Source order and numeric order part ways here, so the next free
         * value after a block cannot be read from the block's last line.
         */
        public static final int StateListDrawableItem_android_drawable = 2796;
        /**
         * 2790 continues directly from Spinner_popupTheme at 2789, even though a line holding 2796
         * sits between them in the source.
         */
        public static final int StateListDrawable_android_constantSize = 2790;
        public static final int StateListDrawable_android_dither = 2791;
        public static final int StateListDrawable_android_enterFadeDuration = 2792;
        public static final int StateListDrawable_android_exitFadeDuration = 2793;
        public static final int StateListDrawable_android_variablePadding = 2794;
        public static final int StateListDrawable_android_visible = 2795;
        /**
         * The sequence resumes at 2797, one past StateListDrawableItem_android_drawable. So 2789
         * through 2797 are all taken despite the reordering above.
         */
        public static final int SwitchCompat_android_textOff = 2797;
        public static final int SwitchCompat_android_textOn = 2798;
        public static final int SwitchCompat_android_thumb = 2799;
        public static final int SwitchCompat_showText = 2800;
        public static final int SwitchCompat_splitTrack = 2801;
        public static final int SwitchCompat_switchMinWidth = 2802;
        public static final int SwitchCompat_switchPadding = 2803;
        public static final int SwitchCompat_switchTextAppearance = 2804;
        public static final int SwitchCompat_thumbTextPadding = 2805;
        public static final int SwitchCompat_thumbTint = 2806;
        public static final int SwitchCompat_thumbTintMode = 2807;
        public static final int SwitchCompat_track = 2808;
        public static final int SwitchCompat_trackTint = 2809;
        public static final int SwitchCompat_trackTintMode = 2810;
        public static final int TabItem_android_icon = 2811;
        public static final int TabItem_android_layout = 2812;
        public static final int TabItem_android_text = 2813;
        public static final int TabLayout_tabBackground = 2814;
        public static final int TabLayout_tabContentStart = 2815;
        public static final int TabLayout_tabGravity = 2816;
        public static final int TabLayout_tabIndicatorColor = 2817;
        public static final int TabLayout_tabIndicatorHeight = 2818;
        public static final int TabLayout_tabMaxWidth = 2819;
        public static final int TabLayout_tabMinWidth = 2820;
        public static final int TabLayout_tabMode = 2821;
        public static final int TabLayout_tabPadding = 2822;
        public static final int TabLayout_tabPaddingBottom = 2823;
        public static final int TabLayout_tabPaddingEnd = 2824;
        public static final int TabLayout_tabPaddingStart = 2825;
        public static final int TabLayout_tabPaddingTop = 2826;
        public static final int TabLayout_tabSelectedTextColor = 2827;
        public static final int TabLayout_tabTextAppearance = 2828;
        public static final int TabLayout_tabTextColor = 2829;
        public static final int TextAppearance_android_fontFamily = 2830;
        public static final int TextAppearance_android_shadowColor = 2831;
        public static final int TextAppearance_android_shadowDx = 2832;
        public static final int TextAppearance_android_shadowDy = 2833;
        public static final int TextAppearance_android_shadowRadius = 2834;
        public static final int TextAppearance_android_textColor = 2835;
        public static final int TextAppearance_android_textColorHint = 2836;
        public static final int TextAppearance_android_textColorLink = 2837;
        public static final int TextAppearance_android_textSize = 2838;
        public static final int TextAppearance_android_textStyle = 2839;
        public static final int TextAppearance_android_typeface = 2840;
        /**
         * TextAppearance_fontFamily (2841) and TextAppearance_android_fontFamily (2830) are
         * separate constants. A third fontFamily value, AppCompatTextView_fontFamily at 0x8AE
         * (2222), sits in the hex run.
         */
        public static final int TextAppearance_fontFamily = 2841;
        public static final int TextAppearance_textAllCaps = 2842;
        public static final int TextInputLayout_android_hint = 2843;
        public static final int TextInputLayout_android_textColorHint = 2844;
        public static final int TextInputLayout_counterEnabled = 2845;
        public static final int TextInputLayout_counterMaxLength = 2846;
        public static final int TextInputLayout_counterOverflowTextAppearance = 2847;
        public static final int TextInputLayout_counterTextAppearance = 2848;
        public static final int TextInputLayout_errorEnabled = 2849;
        public static final int TextInputLayout_errorTextAppearance = 2850;
        public static final int TextInputLayout_hintAnimationEnabled = 2851;
        public static final int TextInputLayout_hintEnabled = 2852;
        public static final int TextInputLayout_hintTextAppearance = 2853;
        public static final int TextInputLayout_passwordToggleContentDescription = 2854;
        public static final int TextInputLayout_passwordToggleDrawable = 2855;
        public static final int TextInputLayout_passwordToggleEnabled = 2856;
        public static final int TextInputLayout_passwordToggleTint = 2857;
        public static final int TextInputLayout_passwordToggleTintMode = 2858;
        public static final int Toolbar_android_gravity = 2859;
        public static final int Toolbar_android_minHeight = 2860;
        public static final int Toolbar_buttonGravity = 2861;
        public static final int Toolbar_collapseContentDescription = 2862;
        public static final int Toolbar_collapseIcon = 2863;
        /**
         * Toolbar_contentInsetEnd is 2864, while ActionBar_contentInsetEnd is 0x857 (2135). The
         * two contentInset families share suffixes but hold unrelated values.
         */
        public static final int Toolbar_contentInsetEnd = 2864;
        public static final int Toolbar_contentInsetEndWithActions = 2865;
        public static final int Toolbar_contentInsetLeft = 2866;
        public static final int Toolbar_contentInsetRight = 2867;
        public static final int Toolbar_contentInsetStart = 2868;
        public static final int Toolbar_contentInsetStartWithNavigation = 2869;
        public static final int Toolbar_logo = 2870;
        public static final int Toolbar_logoDescription = 2871;
        public static final int Toolbar_maxButtonHeight = 2872;
        public static final int Toolbar_navigationContentDescription = 2873;
        public static final int Toolbar_navigationIcon = 2874;
        public static final int Toolbar_popupTheme = 2875;
        public static final int Toolbar_subtitle = 2876;
        public static final int Toolbar_subtitleTextAppearance = 2877;
        public static final int Toolbar_subtitleTextColor = 2878;
        public static final int Toolbar_title = 2879;
        public static final int Toolbar_titleMargin = 2880;
        public static final int Toolbar_titleMarginBottom = 2881;
        public static final int Toolbar_titleMarginEnd = 2882;
        public static final int Toolbar_titleMarginStart = 2883;
        public static final int Toolbar_titleMarginTop = 2884;
        public static final int Toolbar_titleMargins = 2885;
        public static final int Toolbar_titleTextAppearance = 2886;
        public static final int Toolbar_titleTextColor = 2887;
        /**
         * View_android_theme (2889) and View_theme (2892) are distinct. The View_paddingEnd and
         * View_paddingStart constants are numbered between them.
         */
        public static final int View_android_focusable = 2888;
        public static final int View_android_theme = 2889;
        public static final int View_paddingEnd = 2890;
        public static final int View_paddingStart = 2891;
        public static final int View_theme = 2892;
        public static final int ViewBackgroundHelper_android_background = 2893;
        public static final int ViewBackgroundHelper_backgroundTint = 2894;
        public static final int ViewBackgroundHelper_backgroundTintMode = 2895;
        public static final int ViewStubCompat_android_id = 2896;
        public static final int ViewStubCompat_android_inflatedId = 2897;
        /**
         * At 2898, this is the largest value in the file and the last in the shared sequence.
         */
        public static final int ViewStubCompat_android_layout = 2898;

    }


    /**
     * The style group runs from 1655, one above string's last value (1654), through 1808. It then
     * skips to 2120–2131 for the twelve names at its end. The 311 values from 1809 to 2119 are
     * unassigned here.
     */
    public static final class style {
        public static final int ActionBarBase = 1655;
        public static final int ActionBarTitleTextBase = 1656;
        public static final int AlertDialog_AppCompat = 1657;
        public static final int AlertDialog_AppCompat_Light = 1658;
        public static final int Animation_AppCompat_Dialog = 1659;
        public static final int Animation_AppCompat_DropDownUp = 1660;
        public static final int Animation_AppCompat_Tooltip = 1661;
        public static final int Animation_Design_BottomSheetDialog = 1662;
        public static final int AppBaseTheme = 1663;
        public static final int AppBaseTheme_Compat = 1664;
        public static final int AppConfigTheme = 1665;
        public static final int AppConfigTheme_Compat = 1666;
        public static final int AppRootTheme = 1667;
        public static final int AppRootTheme_Compat = 1668;
        public static final int AutoCompleteTextView = 1669;
        public static final int AutoCompleteTextViewBase = 1670;
        public static final int AutoCompleteTextViewBase_Compat = 1671;
        public static final int AutoCompleteTextView_Compat = 1672;
        public static final int BaseAppTheme = 1673;
        public static final int Base_AlertDialog_AppCompat = 1674;
        public static final int Base_AlertDialog_AppCompat_Light = 1675;
        public static final int Base_Animation_AppCompat_Dialog = 1676;
        public static final int Base_Animation_AppCompat_DropDownUp = 1677;
        public static final int Base_Animation_AppCompat_Tooltip = 1678;
        public static final int Base_CardView = 1679;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1680;
        public static final int Base_DialogWindowTitle_AppCompat = 1681;
        public static final int Base_TextAppearance_AppCompat = 1682;
        public static final int Base_TextAppearance_AppCompat_Body1 = 1683;
        public static final int Base_TextAppearance_AppCompat_Body2 = 1684;
        public static final int Base_TextAppearance_AppCompat_Button = 1685;
        public static final int Base_TextAppearance_AppCompat_Caption = 1686;
        public static final int Base_TextAppearance_AppCompat_Display1 = 1687;
        public static final int Base_TextAppearance_AppCompat_Display2 = 1688;
        public static final int Base_TextAppearance_AppCompat_Display3 = 1689;
        public static final int Base_TextAppearance_AppCompat_Display4 = 1690;
        public static final int Base_TextAppearance_AppCompat_Headline = 1691;
        public static final int Base_TextAppearance_AppCompat_Inverse = 1692;
        public static final int Base_TextAppearance_AppCompat_Large = 1693;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1694;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1695;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1696;
        public static final int Base_TextAppearance_AppCompat_Medium = 1697;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1698;
        public static final int Base_TextAppearance_AppCompat_Menu = 1699;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1700;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1701;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1702;
        public static final int Base_TextAppearance_AppCompat_Small = 1703;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1704;
        public static final int Base_TextAppearance_AppCompat_Subhead = 1705;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1706;
        public static final int Base_TextAppearance_AppCompat_Title = 1707;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1708;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1709;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1710;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1711;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1712;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1713;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1714;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1715;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1716;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1717;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1718;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1719;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1720;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1721;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1722;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1723;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1724;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1725;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1726;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1727;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1728;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1729;
        /**
         * Underscores are part of each identifier, so Base_ThemeOverlay_AppCompat is a single
         * field reached as R2.style.Base_ThemeOverlay_AppCompat, not a path of nested names. The
         * same holds for every dotted-looking name in this group.
         */
        public static final int Base_ThemeOverlay_AppCompat = 1730;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1731;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1732;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1733;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1734;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1735;
        public static final int Base_ThemeOverlay_AppCompat_Light = 1736;
        public static final int Base_Theme_AppCompat = 1737;
        public static final int Base_Theme_AppCompat_CompactMenu = 1738;
        public static final int Base_Theme_AppCompat_Dialog = 1739;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1740;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1741;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1742;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1743;
        public static final int Base_Theme_AppCompat_Light = 1744;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1745;
        public static final int Base_Theme_AppCompat_Light_Dialog = 1746;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1747;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1748;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1749;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1750;
        /**
         * In this stretch, values follow the character order of the names. So Base_V7 entries
         * (1768 onward) come after Base_V28 (1766, 1767), because '7' sorts after '2'. Where a new
         * Base_V entry lands in the sequence depends on character order, not on the number in its
         * name.
         */
        public static final int Base_V14_Widget_Design_AppBarLayout = 1751;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1752;
        public static final int Base_V21_Theme_AppCompat = 1753;
        public static final int Base_V21_Theme_AppCompat_Dialog = 1754;
        public static final int Base_V21_Theme_AppCompat_Light = 1755;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1756;
        public static final int Base_V21_Widget_Design_AppBarLayout = 1757;
        public static final int Base_V22_Theme_AppCompat = 1758;
        public static final int Base_V22_Theme_AppCompat_Light = 1759;
        public static final int Base_V23_Theme_AppCompat = 1760;
        public static final int Base_V23_Theme_AppCompat_Light = 1761;
        public static final int Base_V26_Theme_AppCompat = 1762;
        public static final int Base_V26_Theme_AppCompat_Light = 1763;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1764;
        public static final int Base_V26_Widget_Design_AppBarLayout = 1765;
        public static final int Base_V28_Theme_AppCompat = 1766;
        public static final int Base_V28_Theme_AppCompat_Light = 1767;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1768;
        public static final int Base_V7_Theme_AppCompat = 1769;
        public static final int Base_V7_Theme_AppCompat_Dialog = 1770;
        public static final int Base_V7_Theme_AppCompat_Light = 1771;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1772;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1773;
        public static final int Base_V7_Widget_AppCompat_EditText = 1774;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1775;
        public static final int Base_Widget_AppCompat_ActionBar = 1776;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 1777;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1778;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 1779;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 1780;
        public static final int Base_Widget_AppCompat_ActionButton = 1781;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1782;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1783;
        public static final int Base_Widget_AppCompat_ActionMode = 1784;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 1785;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1786;
        public static final int Base_Widget_AppCompat_Button = 1787;
        public static final int Base_Widget_AppCompat_ButtonBar = 1788;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1789;
        public static final int Base_Widget_AppCompat_Button_Borderless = 1790;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1791;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1792;
        public static final int Base_Widget_AppCompat_Button_Colored = 1793;
        public static final int Base_Widget_AppCompat_Button_Small = 1794;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1795;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1796;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1797;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1798;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1799;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1800;
        public static final int Base_Widget_AppCompat_EditText = 1801;
        public static final int Base_Widget_AppCompat_ImageButton = 1802;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 1803;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1804;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1805;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1806;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1807;
        /**
         * At 1808, this is the last value of the first style run. The next declaration jumps to
         * 2120.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1808;
    

  
    /**
     * These fields are still inside style, despite the shallower indent. The closing brace after
     * qmui_tip_dialog_wrap ends the group, so these twelve are read as
     * R2.style.Widget_Design_CollapsingToolbar and so on, with values 2120 to 2131.
     */
    public static final int Widget_Design_CollapsingToolbar=2120;
    public static final int Widget_Design_CoordinatorLayout=2121;
    public static final int Widget_Design_FloatingActionButton=2122;
    public static final int Widget_Design_NavigationView=2123;
    public static final int Widget_Design_ScrimInsetsFrameLayout=2124;
    public static final int Widget_Design_Snackbar=2125;
    public static final int Widget_Design_TabLayout=2126;
    public static final int Widget_Design_TextInputLayout=2127;
    public static final int Widget_Support_CoordinatorLayout=2128;
    public static final int qmui_dialog_wrap=2129;
    public static final int qmui_tab_sign_count_view=2130;
    /**
     * At 2131, this is the highest style value. styleable's first value, 0x854, is 2132.
     */
    public static final int qmui_tip_dialog_wrap=2131;
  }



    /**
     * The integer group holds 11 constants, from 1503 (one above id's last, 1502) to 1513, each
     * one above the line before. A field's value is only its slot in the sequence; for example,
     * qmui_anim_duration holds 1511 and status_bar_notification_info_maxnum holds 1513, whatever
     * their names suggest.
     */
    public static final class integer {
    public static final int abc_config_activityDefaultDur=1503;
    public static final int abc_config_activityShortDur=1504;
    public static final int app_bar_elevation_anim_duration=1505;
    public static final int bottom_sheet_slide_duration=1506;
    public static final int cancel_button_image_alpha=1507;
    public static final int config_tooltipAnimTime=1508;
    public static final int design_snackbar_text_max_lines=1509;
    public static final int hide_password_duration=1510;
    public static final int qmui_anim_duration=1511;
    public static final int show_password_duration=1512;
    /**
     * At 1513, this is the last integer value. The layout group starts at 1514.
     */
    public static final int status_bar_notification_info_maxnum=1513;
  }



    /**
     * The layout group holds 78 constants, 1514 to 1591, each one higher than the line above.
     * Inserting a name mid-list while keeping that property would shift every value after it, and
     * would push up against string's first value, 1592.
     */
    public static final class layout {
    public static final int abc_action_bar_title_item=1514;
    public static final int abc_action_bar_up_container=1515;
    public static final int abc_action_menu_item_layout=1516;
    public static final int abc_action_menu_layout=1517;
    public static final int abc_action_mode_bar=1518;
    public static final int abc_action_mode_close_item_material=1519;
    public static final int abc_activity_chooser_view=1520;
    public static final int abc_activity_chooser_view_list_item=1521;
    public static final int abc_alert_dialog_button_bar_material=1522;
    public static final int abc_alert_dialog_material=1523;
    public static final int abc_alert_dialog_title_material=1524;
    public static final int abc_cascading_menu_item_layout=1525;
    public static final int abc_dialog_title_material=1526;
    public static final int abc_expanded_menu_layout=1527;
    public static final int abc_list_menu_item_checkbox=1528;
    public static final int abc_list_menu_item_icon=1529;
    public static final int abc_list_menu_item_layout=1530;
    public static final int abc_list_menu_item_radio=1531;
    public static final int abc_popup_menu_header_item_layout=1532;
    public static final int abc_popup_menu_item_layout=1533;
    public static final int abc_screen_content_include=1534;
    public static final int abc_screen_simple=1535;
    public static final int abc_screen_simple_overlay_action_mode=1536;
    public static final int abc_screen_toolbar=1537;
    public static final int abc_search_dropdown_item_icons_2line=1538;
    public static final int abc_search_view=1539;
    public static final int abc_select_dialog_material=1540;
    public static final int abc_tooltip=1541;
    /**
     * Names from different naming families are interleaved in one numeric run.
     * brvah_quick_view_load_more (1542) sits between abc_tooltip (1541) and custom_dialog (1543)
     * purely by name order.
     */
    public static final int brvah_quick_view_load_more=1542;
    public static final int custom_dialog=1543;
    public static final int design_bottom_navigation_item=1544;
    public static final int design_bottom_sheet_dialog=1545;
    public static final int design_layout_snackbar=1546;
    public static final int design_layout_snackbar_include=1547;
    public static final int design_layout_tab_icon=1548;
    public static final int design_layout_tab_text=1549;
    public static final int design_menu_item_action_area=1550;
    public static final int design_navigation_item=1551;
    public static final int design_navigation_item_header=1552;
    public static final int design_navigation_item_separator=1553;
    public static final int design_navigation_item_subheader=1554;
    public static final int design_navigation_menu=1555;
    public static final int design_navigation_menu_item=1556;
    public static final int design_text_input_password_icon=1557;
    public static final int ime_base_split_test_activity=1558;
    public static final int ime_secondary_split_test_activity=1559;
    public static final int notification_action=1560;
    public static final int notification_action_tombstone=1561;
    public static final int notification_media_action=1562;
    public static final int notification_media_cancel_action=1563;
    public static final int notification_template_big_media=1564;
    public static final int notification_template_big_media_custom=1565;
    public static final int notification_template_big_media_narrow=1566;
    public static final int notification_template_big_media_narrow_custom=1567;
    public static final int notification_template_custom_big=1568;
    public static final int notification_template_icon_group=1569;
    public static final int notification_template_lines_media=1570;
    public static final int notification_template_media=1571;
    public static final int notification_template_media_custom=1572;
    public static final int notification_template_part_chronometer=1573;
    public static final int notification_template_part_time=1574;
    public static final int qmui_bottom_sheet_grid=1575;
    public static final int qmui_bottom_sheet_grid_item=1576;
    public static final int qmui_bottom_sheet_grid_item_subscript=1577;
    public static final int qmui_bottom_sheet_list=1578;
    public static final int qmui_bottom_sheet_list_item=1579;
    public static final int qmui_bottom_sheet_list_item_mark=1580;
    public static final int qmui_common_list_item=1581;
    public static final int qmui_common_list_item_tip_new_layout=1582;
    public static final int qmui_dialog_layout=1583;
    public static final int qmui_empty_view=1584;
    public static final int qmui_group_list_section_layout=1585;
    public static final int qmui_popup_layout=1586;
    public static final int qmui_tip_dialog_layout=1587;
    public static final int select_dialog_item_material=1588;
    public static final int select_dialog_multichoice_material=1589;
    public static final int select_dialog_singlechoice_material=1590;
    /**
     * At 1591, this is the last layout value. The string group starts at 1592.
     */
    public static final int support_simple_spinner_dropdown_item=1591;
  }



    /**
     * The string group holds 63 constants, 1592 to 1654. Each field is an int, not text: app_name
     * is the int 1631, and nothing in this file maps it to characters.
     */
    public static final class string {
    public static final int abc_action_bar_home_description=1592;
    public static final int abc_action_bar_up_description=1593;
    public static final int abc_action_menu_overflow_description=1594;
    public static final int abc_action_mode_done=1595;
    public static final int abc_activity_chooser_view_see_all=1596;
    public static final int abc_activitychooserview_choose_application=1597;
    public static final int abc_capital_off=1598;
    public static final int abc_capital_on=1599;
    public static final int abc_font_family_body_1_material=1600;
    public static final int abc_font_family_body_2_material=1601;
    public static final int abc_font_family_button_material=1602;
    public static final int abc_font_family_caption_material=1603;
    public static final int abc_font_family_display_1_material=1604;
    public static final int abc_font_family_display_2_material=1605;
    public static final int abc_font_family_display_3_material=1606;
    public static final int abc_font_family_display_4_material=1607;
    public static final int abc_font_family_headline_material=1608;
    public static final int abc_font_family_menu_material=1609;
    public static final int abc_font_family_subhead_material=1610;
    public static final int abc_font_family_title_material=1611;
    public static final int abc_menu_alt_shortcut_label=1612;
    public static final int abc_menu_ctrl_shortcut_label=1613;
    public static final int abc_menu_delete_shortcut_label=1614;
    public static final int abc_menu_enter_shortcut_label=1615;
    public static final int abc_menu_function_shortcut_label=1616;
    public static final int abc_menu_meta_shortcut_label=1617;
    public static final int abc_menu_shift_shortcut_label=1618;
    public static final int abc_menu_space_shortcut_label=1619;
    public static final int abc_menu_sym_shortcut_label=1620;
    public static final int abc_prepend_shortcut_label=1621;
    public static final int abc_search_hint=1622;
    public static final int abc_searchview_description_clear=1623;
    public static final int abc_searchview_description_query=1624;
    public static final int abc_searchview_description_search=1625;
    public static final int abc_searchview_description_submit=1626;
    public static final int abc_searchview_description_voice=1627;
    public static final int abc_shareactionprovider_share_with=1628;
    public static final int abc_shareactionprovider_share_with_application=1629;
    public static final int abc_toolbar_collapse_description=1630;
    /**
     * app_name is 1631, between abc_toolbar_collapse_description (1630) and
     * appbar_scrolling_view_behavior (1632), following the same name-order numbering as the rest
     * of the group.
     */
    public static final int app_name=1631;
    public static final int appbar_scrolling_view_behavior=1632;
    public static final int bottom_sheet_behavior=1633;
    public static final int brvah_app_name=1634;
    public static final int brvah_load_end=1635;
    public static final int brvah_load_failed=1636;
    public static final int brvah_loading=1637;
    public static final int call_notification_answer_action=1638;
    public static final int call_notification_answer_video_action=1639;
    public static final int call_notification_decline_action=1640;
    public static final int call_notification_hang_up_action=1641;
    public static final int call_notification_incoming_text=1642;
    public static final int call_notification_ongoing_text=1643;
    public static final int call_notification_screening_text=1644;
    public static final int character_counter_pattern=1645;
    public static final int loading=1646;
    public static final int password_toggle_content_description=1647;
    public static final int path_password_eye=1648;
    public static final int path_password_eye_mask_strike_through=1649;
    public static final int path_password_eye_mask_visible=1650;
    public static final int path_password_strike_through=1651;
    public static final int qmui_tool_fixellipsize=1652;
    public static final int search_menu_title=1653;
    /**
     * At 1654, this is the last string value. The style group starts at 1655.
     */
    public static final int status_bar_notification_info_overflow=1654;
  }



    /**
     * The id group holds the 257 smallest values in the file, 1246 to 1502, even though it is
     * declared last. Within it, values follow the character-code order of the names: capitals
     * before lowercase letters, and digits before the underscore.
     */
    public static final class id {
    /**
     * Capitalized names sort first by character code ('B' is 66, 'a' is 97). That is why these
     * four take 1246 to 1249, ahead of the accessibility_ names.
     */
    public static final int BaseQuickAdapter_databinding_support=1246;
    public static final int BaseQuickAdapter_dragging_support=1247;
    public static final int BaseQuickAdapter_swiping_support=1248;
    public static final int BaseQuickAdapter_viewholder_support=1249;
    public static final int accessibility_action_clickable_span=1250;
    /**
     * The numeric suffixes are ordered as text, not as numbers. _0 is 1251, _1 is 1252, _10 to _19
     * are 1253 to 1262, and _2 is 1263. A value therefore cannot be computed as 1251 plus the
     * suffix; for suffix 2 that would give 1253, which is actually _10.
     */
    public static final int accessibility_custom_action_0=1251;
    public static final int accessibility_custom_action_1=1252;
    public static final int accessibility_custom_action_10=1253;
    public static final int accessibility_custom_action_11=1254;
    public static final int accessibility_custom_action_12=1255;
    public static final int accessibility_custom_action_13=1256;
    public static final int accessibility_custom_action_14=1257;
    public static final int accessibility_custom_action_15=1258;
    public static final int accessibility_custom_action_16=1259;
    public static final int accessibility_custom_action_17=1260;
    public static final int accessibility_custom_action_18=1261;
    public static final int accessibility_custom_action_19=1262;
    /**
     * _2 comes after _19 both in the source and in value (1263). After it, _20 to _29 take 1264 to
     * 1273, and _3 takes 1274.
     */
    public static final int accessibility_custom_action_2=1263;
    public static final int accessibility_custom_action_20=1264;
    public static final int accessibility_custom_action_21=1265;
    public static final int accessibility_custom_action_22=1266;
    public static final int accessibility_custom_action_23=1267;
    public static final int accessibility_custom_action_24=1268;
    public static final int accessibility_custom_action_25=1269;
    public static final int accessibility_custom_action_26=1270;
    public static final int accessibility_custom_action_27=1271;
    public static final int accessibility_custom_action_28=1272;
    public static final int accessibility_custom_action_29=1273;
    public static final int accessibility_custom_action_3=1274;
    public static final int accessibility_custom_action_30=1275;
    public static final int accessibility_custom_action_31=1276;
    public static final int accessibility_custom_action_4=1277;
    public static final int accessibility_custom_action_5=1278;
    public static final int accessibility_custom_action_6=1279;
    public static final int accessibility_custom_action_7=1280;
    public static final int accessibility_custom_action_8=1281;
    public static final int accessibility_custom_action_9=1282;
    /**
     * action0 (1283) precedes action_bar (1284) because '0' (48) sorts before '_' (95).
     */
    public static final int action0=1283;
    public static final int action_bar=1284;
    public static final int action_bar_activity_content=1285;
    public static final int action_bar_container=1286;
    public static final int action_bar_root=1287;
    public static final int action_bar_spinner=1288;
    public static final int action_bar_subtitle=1289;
    public static final int action_bar_title=1290;
    public static final int action_container=1291;
    public static final int action_context_bar=1292;
    public static final int action_divider=1293;
    public static final int action_image=1294;
    public static final int action_menu_divider=1295;
    public static final int action_menu_presenter=1296;
    public static final int action_mode_bar=1297;
    public static final int action_mode_bar_stub=1298;
    public static final int action_mode_close_button=1299;
    public static final int action_text=1300;
    public static final int actions=1301;
    public static final int activity_chooser_view_content=1302;
    public static final int add=1303;
    public static final int alertTitle=1304;
    public static final int anchor_bottom=1305;
    public static final int anchor_top=1306;
    public static final int arrow_down=1307;
    public static final int arrow_up=1308;
    public static final int async=1309;
    public static final int auto=1310;
    public static final int blocking=1311;
    public static final int bottom=1312;
    public static final int bottom_dialog_list_item_img=1313;
    public static final int bottom_dialog_list_item_mark=1314;
    public static final int bottom_dialog_list_item_mark_view_stub=1315;
    public static final int bottom_dialog_list_item_point=1316;
    public static final int bottom_dialog_list_item_title=1317;
    public static final int bottom_sheet_button_container=1318;
    public static final int bottom_sheet_close_button=1319;
    public static final int bottom_sheet_first_linear_layout=1320;
    public static final int bottom_sheet_second_linear_layout=1321;
    public static final int box=1322;
    public static final int buttonPanel=1323;
    public static final int cancel_action=1324;
    public static final int center=1325;
    public static final int checkbox=1326;
    public static final int chevron=1327;
    public static final int chronometer=1328;
    public static final int container=1329;
    public static final int content=1330;
    public static final int contentPanel=1331;
    public static final int contentWrap=1332;
    public static final int coordinator=1333;
    public static final int custom=1334;
    public static final int customPanel=1335;
    public static final int decor_content_parent=1336;
    public static final int default_activity_button=1337;
    public static final int design_bottom_sheet=1338;
    public static final int design_menu_item_action_area=1339;
    public static final int design_menu_item_action_area_stub=1340;
    public static final int design_menu_item_text=1341;
    public static final int design_navigation_view=1342;
    public static final int dialog=1343;
    public static final int dialog_button=1344;
    public static final int dialog_wrapper=1345;
    public static final int edit_query=1346;
    public static final int edit_text_id=1347;
    public static final int empty_view_button=1348;
    public static final int empty_view_detail=1349;
    public static final int empty_view_loading=1350;
    public static final int empty_view_title=1351;
    public static final int end=1352;
    public static final int end_padder=1353;
    public static final int expand_activities_button=1354;
    public static final int expanded_menu=1355;
    public static final int fill=1356;
    public static final int fixed=1357;
    public static final int forever=1358;
    public static final int ghost_view=1359;
    public static final int glide_custom_view_target_tag=1360;
    public static final int grid_item_image=1361;
    public static final int grid_item_subscript=1362;
    public static final int grid_item_title=1363;
    public static final int group_divider=1364;
    public static final int group_list_item_accessoryView=1365;
    public static final int group_list_item_detailTextView=1366;
    public static final int group_list_item_imageView=1367;
    public static final int group_list_item_space=1368;
    public static final int group_list_item_textContainer=1369;
    public static final int group_list_item_textView=1370;
    public static final int group_list_item_tips_dot=1371;
    public static final int group_list_item_tips_new=1372;
    public static final int group_list_section_header_textView=1373;
    public static final int hide_ime_id=1374;
    public static final int home=1375;
    public static final int horizontal=1376;
    public static final int icon=1377;
    public static final int icon_group=1378;
    public static final int image=1379;
    public static final int info=1380;
    public static final int italic=1381;
    public static final int item_touch_helper_previous_elevation=1382;
    public static final int largeLabel=1383;
    public static final int left=1384;
    public static final int left_center=1385;
    public static final int line1=1386;
    public static final int line3=1387;
    /**
     * The order listMode (1388), list_item (1389), listview (1390) follows character codes: 'M' is
     * 77, '_' is 95 and 'v' is 118.
     */
    public static final int listMode=1388;
    public static final int list_item=1389;
    public static final int listview=1390;
    public static final int load_more_load_end_view=1391;
    public static final int load_more_load_fail_view=1392;
    public static final int load_more_loading_view=1393;
    public static final int loading_progress=1394;
    public static final int loading_text=1395;
    public static final int masked=1396;
    public static final int media_actions=1397;
    public static final int message=1398;
    public static final int mini=1399;
    public static final int multiply=1400;
    public static final int navigation_header_container=1401;
    public static final int none=1402;
    public static final int normal=1403;
    public static final int notification_background=1404;
    public static final int notification_main_column=1405;
    public static final int notification_main_column_container=1406;
    public static final int parallax=1407;
    public static final int parentPanel=1408;
    public static final int parent_matrix=1409;
    public static final int pin=1410;
    public static final int progress_circular=1411;
    public static final int progress_horizontal=1412;
    public static final int qmui_dialog_edit_input=1413;
    public static final int qmui_dialog_edit_right_icon=1414;
    public static final int qmui_tab_segment_item_id=1415;
    public static final int qmui_topbar_item_left_back=1416;
    public static final int qmui_view_can_not_cache_tag=1417;
    public static final int qmui_view_offset_helper=1418;
    public static final int radio=1419;
    public static final int right=1420;
    public static final int right_icon=1421;
    public static final int right_side=1422;
    public static final int save_image_matrix=1423;
    public static final int save_non_transition_alpha=1424;
    public static final int save_scale_type=1425;
    public static final int screen=1426;
    public static final int scrollIndicatorDown=1427;
    public static final int scrollIndicatorUp=1428;
    public static final int scrollView=1429;
    public static final int scrollable=1430;
    public static final int search_badge=1431;
    public static final int search_bar=1432;
    public static final int search_button=1433;
    public static final int search_close_btn=1434;
    public static final int search_edit_frame=1435;
    public static final int search_go_btn=1436;
    public static final int search_mag_icon=1437;
    public static final int search_plate=1438;
    public static final int search_src_text=1439;
    public static final int search_voice_btn=1440;
    public static final int select_dialog_listview=1441;
    public static final int shortcut=1442;
    public static final int smallLabel=1443;
    public static final int snackbar_action=1444;
    public static final int snackbar_text=1445;
    public static final int spacer=1446;
    public static final int split_action_bar=1447;
    public static final int src_atop=1448;
    public static final int src_in=1449;
    public static final int src_over=1450;
    public static final int start=1451;
    public static final int status_bar_latest_event_content=1452;
    public static final int stretch=1453;
    public static final int submenuarrow=1454;
    public static final int submit_area=1455;
    public static final int switcher=1456;
    public static final int tabMode=1457;
    public static final int tag_accessibility_actions=1458;
    public static final int tag_accessibility_clickable_spans=1459;
    public static final int tag_accessibility_heading=1460;
    public static final int tag_accessibility_pane_title=1461;
    public static final int tag_on_apply_window_listener=1462;
    public static final int tag_on_receive_content_listener=1463;
    public static final int tag_on_receive_content_mime_types=1464;
    public static final int tag_screen_reader_focusable=1465;
    public static final int tag_state_description=1466;
    public static final int tag_transition_group=1467;
    public static final int tag_unhandled_key_event_manager=1468;
    public static final int tag_unhandled_key_listeners=1469;
    public static final int tag_window_insets_animation_callback=1470;
    /**
     * The shortest name comes first, then text2 (1472), textSpacerNoButtons (1473) and
     * text_input_password_toggle (1475). That ordering follows '2' < 'S' < '_' by character code.
     */
    public static final int text=1471;
    public static final int text2=1472;
    public static final int textSpacerNoButtons=1473;
    public static final int textSpacerNoTitle=1474;
    public static final int text_input_password_toggle=1475;
    public static final int textinput_counter=1476;
    public static final int textinput_error=1477;
    public static final int time=1478;
    /**
     * title (1479) precedes titleDividerNoCustom (1480) and title_template (1481), because a name
     * that is a prefix of another sorts before it, and 'D' sorts before '_'.
     */
    public static final int title=1479;
    public static final int titleDividerNoCustom=1480;
    public static final int title_template=1481;
    public static final int toolbar=1482;
    public static final int top=1483;
    public static final int topPanel=1484;
    public static final int topbar_right_button=1485;
    public static final int touch_outside=1486;
    public static final int transition_current_scene=1487;
    public static final int transition_layout_save=1488;
    public static final int transition_position=1489;
    public static final int transition_scene_layoutid_cache=1490;
    public static final int transition_transform=1491;
    public static final int tv_prompt=1492;
    public static final int type_circle=1493;
    public static final int type_rect=1494;
    public static final int uniform=1495;
    public static final int up=1496;
    public static final int vertical=1497;
    public static final int view_offset_helper=1498;
    public static final int view_tree_lifecycle_owner=1499;
    public static final int view_tree_view_model_store_owner=1500;
    public static final int visible=1501;
    /**
     * At 1502, this is the last id value. The integer group continues the shared sequence at 1503.
     */
    public static final int wrap_content=1502;
  }
}
