package com.pelvolix.commonlibrary;

/**
 * Holds only nested groups of int constants. Every field is static final and set from a literal,
 * so it is a compile-time constant. The compiler copies such values into each class that reads
 * them, so a class compiled against an old value keeps that old value until it is recompiled. The
 * same rule lets these fields be used where Java requires a constant, such as annotation arguments
 * and switch case labels.
 */
public final class R2 {


  /**
   * Each name follows the pattern group_attribute, as in ActionBar_background. Values are unique
   * across the whole group. Two equal values would make a switch over them fail to compile with a
   * duplicate case label, so a new or changed value must not reuse one already here.
   */
  public static final class styleable {
    /**
     * The listing order does not match the numeric order. This entry is listed first, but its
     * value 2163 comes right after the last ActionBar_ entry, ActionBar_titleTextStyle = 2162, and
     * just before ActionMenuItemView_android_minWidth = 2164. Don't derive a value by adding one
     * to the line above.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2163;
    /**
     * The ActionBar_ entries run in a contiguous block from 2134 to 2162, which is 29 values in
     * name order.
     */
    public static final int ActionBar_background = 2134;
    public static final int ActionBar_backgroundSplit = 2135;
    public static final int ActionBar_backgroundStacked = 2136;
    public static final int ActionBar_contentInsetEnd = 2137;
    public static final int ActionBar_contentInsetEndWithActions = 2138;
    public static final int ActionBar_contentInsetLeft = 2139;
    public static final int ActionBar_contentInsetRight = 2140;
    public static final int ActionBar_contentInsetStart = 2141;
    public static final int ActionBar_contentInsetStartWithNavigation = 2142;
    public static final int ActionBar_customNavigationLayout = 2143;
    public static final int ActionBar_displayOptions = 2144;
    public static final int ActionBar_divider = 2145;
    public static final int ActionBar_elevation = 2146;
    public static final int ActionBar_height = 2147;
    public static final int ActionBar_hideOnContentScroll = 2148;
    public static final int ActionBar_homeAsUpIndicator = 2149;
    public static final int ActionBar_homeLayout = 2150;
    public static final int ActionBar_icon = 2151;
    public static final int ActionBar_indeterminateProgressStyle = 2152;
    public static final int ActionBar_itemPadding = 2153;
    public static final int ActionBar_logo = 2154;
    public static final int ActionBar_navigationMode = 2155;
    public static final int ActionBar_popupTheme = 2156;
    public static final int ActionBar_progressBarPadding = 2157;
    public static final int ActionBar_progressBarStyle = 2158;
    public static final int ActionBar_subtitle = 2159;
    public static final int ActionBar_subtitleTextStyle = 2160;
    public static final int ActionBar_title = 2161;
    public static final int ActionBar_titleTextStyle = 2162;
    public static final int ActionMenuItemView_android_minWidth = 2164;
    public static final int ActionMode_background = 2165;
    public static final int ActionMode_backgroundSplit = 2166;
    public static final int ActionMode_closeItemLayout = 2167;
    public static final int ActionMode_height = 2168;
    public static final int ActionMode_subtitleTextStyle = 2169;
    public static final int ActionMode_titleTextStyle = 2170;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2171;
    public static final int ActivityChooserView_initialActivityCount = 2172;
    public static final int AlertDialog_android_layout = 2173;
    public static final int AlertDialog_buttonIconDimen = 2174;
    public static final int AlertDialog_buttonPanelSideLayout = 2175;
    public static final int AlertDialog_listItemLayout = 2176;
    public static final int AlertDialog_listLayout = 2177;
    public static final int AlertDialog_multiChoiceItemLayout = 2178;
    public static final int AlertDialog_showTitle = 2179;
    public static final int AlertDialog_singleChoiceItemLayout = 2180;
    /**
     * The group prefix is compared whole. AnimatedStateListDrawableCompat,
     * AnimatedStateListDrawableItem and AnimatedStateListDrawableTransition are three separate
     * groups that happen to share a leading word.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2181;
    public static final int AnimatedStateListDrawableCompat_android_dither = 2182;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2183;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2184;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2185;
    public static final int AnimatedStateListDrawableCompat_android_visible = 2186;
    public static final int AnimatedStateListDrawableItem_android_drawable = 2187;
    public static final int AnimatedStateListDrawableItem_android_id = 2188;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 2189;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 2190;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 2191;
    public static final int AnimatedStateListDrawableTransition_android_toId = 2192;
    public static final int AppBarLayout_android_background = 2193;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 2194;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2195;
    public static final int AppBarLayout_elevation = 2196;
    public static final int AppBarLayout_expanded = 2197;
    /**
     * AppBarLayoutStates and AppBarLayout_Layout are groups of their own, even though they sit
     * among the AppBarLayout_ entries. Their values 2198 to 2201 continue directly from
     * AppBarLayout_expanded = 2197.
     */
    public static final int AppBarLayoutStates_state_collapsed = 2198;
    public static final int AppBarLayoutStates_state_collapsible = 2199;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 2200;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2201;
    public static final int AppCompatImageView_android_src = 2202;
    public static final int AppCompatImageView_srcCompat = 2203;
    public static final int AppCompatImageView_tint = 2204;
    public static final int AppCompatImageView_tintMode = 2205;
    public static final int AppCompatSeekBar_android_thumb = 2206;
    public static final int AppCompatSeekBar_tickMark = 2207;
    public static final int AppCompatSeekBar_tickMarkTint = 2208;
    public static final int AppCompatSeekBar_tickMarkTintMode = 2209;
    public static final int AppCompatTextHelper_android_drawableBottom = 2210;
    public static final int AppCompatTextHelper_android_drawableEnd = 2211;
    public static final int AppCompatTextHelper_android_drawableLeft = 2212;
    public static final int AppCompatTextHelper_android_drawableRight = 2213;
    public static final int AppCompatTextHelper_android_drawableStart = 2214;
    public static final int AppCompatTextHelper_android_drawableTop = 2215;
    public static final int AppCompatTextHelper_android_textAppearance = 2216;
    public static final int AppCompatTextView_android_textAppearance = 2217;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 2218;
    public static final int AppCompatTextView_autoSizeMinTextSize = 2219;
    public static final int AppCompatTextView_autoSizePresetSizes = 2220;
    public static final int AppCompatTextView_autoSizeStepGranularity = 2221;
    public static final int AppCompatTextView_autoSizeTextType = 2222;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 2223;
    public static final int AppCompatTextView_fontFamily = 2224;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 2225;
    public static final int AppCompatTextView_lineHeight = 2226;
    public static final int AppCompatTextView_textAllCaps = 2227;
    /**
     * The AppCompatTheme_ entries form the largest contiguous block, running from 2228 to 2348,
     * which is 121 values. The android_ entries at 2263 and 2264 are numbered inside the block in
     * name order, not kept apart from it.
     */
    public static final int AppCompatTheme_actionBarDivider = 2228;
    public static final int AppCompatTheme_actionBarItemBackground = 2229;
    public static final int AppCompatTheme_actionBarPopupTheme = 2230;
    public static final int AppCompatTheme_actionBarSize = 2231;
    public static final int AppCompatTheme_actionBarSplitStyle = 2232;
    public static final int AppCompatTheme_actionBarStyle = 2233;
    public static final int AppCompatTheme_actionBarTabBarStyle = 2234;
    public static final int AppCompatTheme_actionBarTabStyle = 2235;
    public static final int AppCompatTheme_actionBarTabTextStyle = 2236;
    public static final int AppCompatTheme_actionBarTheme = 2237;
    public static final int AppCompatTheme_actionBarWidgetTheme = 2238;
    public static final int AppCompatTheme_actionButtonStyle = 2239;
    public static final int AppCompatTheme_actionDropDownStyle = 2240;
    public static final int AppCompatTheme_actionMenuTextAppearance = 2241;
    public static final int AppCompatTheme_actionMenuTextColor = 2242;
    public static final int AppCompatTheme_actionModeBackground = 2243;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 2244;
    public static final int AppCompatTheme_actionModeCloseDrawable = 2245;
    public static final int AppCompatTheme_actionModeCopyDrawable = 2246;
    public static final int AppCompatTheme_actionModeCutDrawable = 2247;
    public static final int AppCompatTheme_actionModeFindDrawable = 2248;
    public static final int AppCompatTheme_actionModePasteDrawable = 2249;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 2250;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 2251;
    public static final int AppCompatTheme_actionModeShareDrawable = 2252;
    public static final int AppCompatTheme_actionModeSplitBackground = 2253;
    public static final int AppCompatTheme_actionModeStyle = 2254;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 2255;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 2256;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 2257;
    public static final int AppCompatTheme_activityChooserViewStyle = 2258;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2259;
    public static final int AppCompatTheme_alertDialogCenterButtons = 2260;
    public static final int AppCompatTheme_alertDialogStyle = 2261;
    public static final int AppCompatTheme_alertDialogTheme = 2262;
    public static final int AppCompatTheme_android_windowAnimationStyle = 2263;
    public static final int AppCompatTheme_android_windowIsFloating = 2264;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 2265;
    public static final int AppCompatTheme_borderlessButtonStyle = 2266;
    public static final int AppCompatTheme_buttonBarButtonStyle = 2267;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 2268;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 2269;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 2270;
    public static final int AppCompatTheme_buttonBarStyle = 2271;
    public static final int AppCompatTheme_buttonStyle = 2272;
    public static final int AppCompatTheme_buttonStyleSmall = 2273;
    public static final int AppCompatTheme_checkboxStyle = 2274;
    public static final int AppCompatTheme_checkedTextViewStyle = 2275;
    public static final int AppCompatTheme_colorAccent = 2276;
    public static final int AppCompatTheme_colorBackgroundFloating = 2277;
    public static final int AppCompatTheme_colorButtonNormal = 2278;
    public static final int AppCompatTheme_colorControlActivated = 2279;
    public static final int AppCompatTheme_colorControlHighlight = 2280;
    public static final int AppCompatTheme_colorControlNormal = 2281;
    public static final int AppCompatTheme_colorError = 2282;
    public static final int AppCompatTheme_colorPrimary = 2283;
    public static final int AppCompatTheme_colorPrimaryDark = 2284;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 2285;
    public static final int AppCompatTheme_controlBackground = 2286;
    public static final int AppCompatTheme_dialogCornerRadius = 2287;
    public static final int AppCompatTheme_dialogPreferredPadding = 2288;
    public static final int AppCompatTheme_dialogTheme = 2289;
    public static final int AppCompatTheme_dividerHorizontal = 2290;
    public static final int AppCompatTheme_dividerVertical = 2291;
    public static final int AppCompatTheme_dropDownListViewStyle = 2292;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2293;
    public static final int AppCompatTheme_editTextBackground = 2294;
    public static final int AppCompatTheme_editTextColor = 2295;
    public static final int AppCompatTheme_editTextStyle = 2296;
    public static final int AppCompatTheme_homeAsUpIndicator = 2297;
    public static final int AppCompatTheme_imageButtonStyle = 2298;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 2299;
    public static final int AppCompatTheme_listDividerAlertDialog = 2300;
    public static final int AppCompatTheme_listMenuViewStyle = 2301;
    public static final int AppCompatTheme_listPopupWindowStyle = 2302;
    public static final int AppCompatTheme_listPreferredItemHeight = 2303;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 2304;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 2305;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 2306;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 2307;
    public static final int AppCompatTheme_panelBackground = 2308;
    public static final int AppCompatTheme_panelMenuListTheme = 2309;
    public static final int AppCompatTheme_panelMenuListWidth = 2310;
    public static final int AppCompatTheme_popupMenuStyle = 2311;
    public static final int AppCompatTheme_popupWindowStyle = 2312;
    public static final int AppCompatTheme_radioButtonStyle = 2313;
    public static final int AppCompatTheme_ratingBarStyle = 2314;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 2315;
    public static final int AppCompatTheme_ratingBarStyleSmall = 2316;
    public static final int AppCompatTheme_searchViewStyle = 2317;
    public static final int AppCompatTheme_seekBarStyle = 2318;
    public static final int AppCompatTheme_selectableItemBackground = 2319;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 2320;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 2321;
    public static final int AppCompatTheme_spinnerStyle = 2322;
    public static final int AppCompatTheme_switchStyle = 2323;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 2324;
    public static final int AppCompatTheme_textAppearanceListItem = 2325;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 2326;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 2327;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 2328;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 2329;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 2330;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 2331;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 2332;
    public static final int AppCompatTheme_textColorSearchUrl = 2333;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 2334;
    public static final int AppCompatTheme_toolbarStyle = 2335;
    public static final int AppCompatTheme_tooltipForegroundColor = 2336;
    public static final int AppCompatTheme_tooltipFrameBackground = 2337;
    public static final int AppCompatTheme_viewInflaterClass = 2338;
    public static final int AppCompatTheme_windowActionBar = 2339;
    public static final int AppCompatTheme_windowActionBarOverlay = 2340;
    public static final int AppCompatTheme_windowActionModeOverlay = 2341;
    public static final int AppCompatTheme_windowFixedHeightMajor = 2342;
    public static final int AppCompatTheme_windowFixedHeightMinor = 2343;
    public static final int AppCompatTheme_windowFixedWidthMajor = 2344;
    public static final int AppCompatTheme_windowFixedWidthMinor = 2345;
    public static final int AppCompatTheme_windowMinWidthMajor = 2346;
    public static final int AppCompatTheme_windowMinWidthMinor = 2347;
    public static final int AppCompatTheme_windowNoTitle = 2348;
    public static final int BottomNavigationView_elevation = 2349;
    public static final int BottomNavigationView_itemBackground = 2350;
    public static final int BottomNavigationView_itemIconTint = 2351;
    public static final int BottomNavigationView_itemTextColor = 2352;
    public static final int BottomNavigationView_menu = 2353;
    /**
     * The group here is BottomSheetBehavior_Layout, and behavior_hideable is the attribute. The
     * underscores inside the attribute part belong to the attribute name and are not further group
     * separators.
     */
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 2354;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 2355;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2356;
    public static final int ButtonBarLayout_allowStacking = 2357;
    public static final int Capability_queryPatterns = 2358;
    public static final int Capability_shortcutMatchRequired = 2359;
    public static final int CardView_android_minHeight = 2360;
    public static final int CardView_android_minWidth = 2361;
    public static final int CardView_cardBackgroundColor = 2362;
    public static final int CardView_cardCornerRadius = 2363;
    public static final int CardView_cardElevation = 2364;
    public static final int CardView_cardMaxElevation = 2365;
    public static final int CardView_cardPreventCornerOverlap = 2366;
    public static final int CardView_cardUseCompatPadding = 2367;
    public static final int CardView_contentPadding = 2368;
    public static final int CardView_contentPaddingBottom = 2369;
    public static final int CardView_contentPaddingLeft = 2370;
    public static final int CardView_contentPaddingRight = 2371;
    public static final int CardView_contentPaddingTop = 2372;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 2373;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 2374;
    public static final int CollapsingToolbarLayout_contentScrim = 2375;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 2376;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 2377;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 2378;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 2379;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 2380;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 2381;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 2382;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 2383;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 2384;
    public static final int CollapsingToolbarLayout_statusBarScrim = 2385;
    public static final int CollapsingToolbarLayout_title = 2386;
    public static final int CollapsingToolbarLayout_titleEnabled = 2387;
    public static final int CollapsingToolbarLayout_toolbarId = 2388;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2389;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2390;
    /**
     * An attribute with and without the android_ prefix gives two distinct constants. Here alpha
     * is 2391 and android_alpha is 2392. Code that accepts either one has to check both values.
     */
    public static final int ColorStateListItem_alpha = 2391;
    public static final int ColorStateListItem_android_alpha = 2392;
    public static final int ColorStateListItem_android_color = 2393;
    /**
     * lStar and android_lStar follow the same rule as alpha. They are separate constants, 2394 and
     * 2395, and one cannot stand in for the other.
     */
    public static final int ColorStateListItem_android_lStar = 2394;
    public static final int ColorStateListItem_lStar = 2395;
    public static final int CompoundButton_android_button = 2396;
    public static final int CompoundButton_buttonTint = 2397;
    public static final int CompoundButton_buttonTintMode = 2398;
    public static final int CoordinatorLayout_keylines = 2399;
    public static final int CoordinatorLayout_statusBarBackground = 2400;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 2401;
    public static final int CoordinatorLayout_Layout_layout_anchor = 2402;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2403;
    public static final int CoordinatorLayout_Layout_layout_behavior = 2404;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2405;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 2406;
    public static final int CoordinatorLayout_Layout_layout_keyline = 2407;
    public static final int DesignTheme_bottomSheetDialogTheme = 2408;
    public static final int DesignTheme_bottomSheetStyle = 2409;
    public static final int DesignTheme_textColorError = 2410;
    public static final int DrawerArrowToggle_arrowHeadLength = 2411;
    public static final int DrawerArrowToggle_arrowShaftLength = 2412;
    public static final int DrawerArrowToggle_barLength = 2413;
    public static final int DrawerArrowToggle_color = 2414;
    public static final int DrawerArrowToggle_drawableSize = 2415;
    public static final int DrawerArrowToggle_gapBetweenBars = 2416;
    public static final int DrawerArrowToggle_spinBars = 2417;
    public static final int DrawerArrowToggle_thickness = 2418;
    public static final int FloatingActionButton_backgroundTint = 2419;
    public static final int FloatingActionButton_backgroundTintMode = 2420;
    public static final int FloatingActionButton_borderWidth = 2421;
    public static final int FloatingActionButton_elevation = 2422;
    public static final int FloatingActionButton_fabCustomSize = 2423;
    public static final int FloatingActionButton_fabSize = 2424;
    public static final int FloatingActionButton_pressedTranslationZ = 2425;
    public static final int FloatingActionButton_rippleColor = 2426;
    public static final int FloatingActionButton_useCompatPadding = 2427;
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2428;
    public static final int FontFamily_fontProviderAuthority = 2429;
    public static final int FontFamily_fontProviderCerts = 2430;
    public static final int FontFamily_fontProviderFetchStrategy = 2431;
    public static final int FontFamily_fontProviderFetchTimeout = 2432;
    public static final int FontFamily_fontProviderPackage = 2433;
    public static final int FontFamily_fontProviderQuery = 2434;
    public static final int FontFamily_fontProviderSystemFontFamily = 2435;
    /**
     * FontFamilyFont lists each attribute twice. The android_ forms run from 2436 to 2440, and the
     * unprefixed forms run from 2441 to 2445 in the same attribute order. As a worked example,
     * android_fontWeight is 2439 and fontWeight is 2444, a difference of 5.
     */
    public static final int FontFamilyFont_android_font = 2436;
    public static final int FontFamilyFont_android_fontStyle = 2437;
    public static final int FontFamilyFont_android_fontVariationSettings = 2438;
    public static final int FontFamilyFont_android_fontWeight = 2439;
    public static final int FontFamilyFont_android_ttcIndex = 2440;
    public static final int FontFamilyFont_font = 2441;
    public static final int FontFamilyFont_fontStyle = 2442;
    public static final int FontFamilyFont_fontVariationSettings = 2443;
    public static final int FontFamilyFont_fontWeight = 2444;
    public static final int FontFamilyFont_ttcIndex = 2445;
    public static final int ForegroundLinearLayout_android_foreground = 2446;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 2447;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 2448;
    /**
     * As with entry 8, the listing order differs from the values. GradientColorItem_ is listed
     * before GradientColor_ but holds the higher numbers, 2461 and 2462.
     * GradientColor_android_centerY, listed below, is only 2451.
     */
    public static final int GradientColorItem_android_color = 2461;
    public static final int GradientColorItem_android_offset = 2462;
    /**
     * The GradientColor_ values start at 2449, directly after
     * ForegroundLinearLayout_foregroundInsidePadding = 2448.
     */
    public static final int GradientColor_android_centerColor = 2449;
    public static final int GradientColor_android_centerX = 2450;
    public static final int GradientColor_android_centerY = 2451;
  }
}
