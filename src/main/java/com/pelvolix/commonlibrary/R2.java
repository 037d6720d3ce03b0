/*
 * Holds integer constants and nothing else: an outer final class wraps ten final static nested
 * classes (styleable, style, string, layout, integer, id, attr, bool, color, anim), and each field
 * is a public static final int set from a literal. Each field is therefore a constant variable, so
 * Java copies its value into any class that names it and accepts it in switch case labels and
 * annotation element values. A changed number reaches those classes only when they are compiled
 * again. The numeric ranges of the ten groups never overlap, running from 1 in anim up to 2900 in
 * styleable, and there are no methods, instances or mutable state.
 */
package com.pelvolix.commonlibrary;

/**
 * Acts only as a namespace: a value is reached as R2.group.name. Because the nested classes are
 * static, no R2 object is needed to reach them. Because the class is final, it cannot be
 * subclassed to add or hide groups. Java forbids two fields with the same name in one class, but
 * the same simple name may appear in several nested classes, each with its own value. For example,
 * title is 643 in attr and 1480 in id, so every reference must name the group explicitly.
 */
public final class R2 {



    /**
     * Holds the highest values in the file, starting at 2134 with ActionBar_background, one past
     * the last style value 2133, and ending at 2900. Each name is a prefix, an underscore and a
     * suffix. A suffix that begins with android_ is a separate constant from the same suffix
     * without it: ColorStateListItem_alpha is 2391 and ColorStateListItem_android_alpha is 2392.
     * Picking the wrong spelling compiles without complaint and simply yields another number.
     */
    public static final class styleable {
    /**
     * Comes first in source but holds 2163, which is one past ActionBar_titleTextStyle at 2162 and
     * one below ActionMenuItemView_android_minWidth at 2164. Position in this class is therefore
     * not a reliable guide to value. Before adding or renumbering a field, read the values of its
     * neighbours rather than counting lines.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2163;
    /**
     * Opens the ActionBar_ run of 29 fields, 2134 through 2162, each one above the line before.
     * The arithmetic 2162 - 2134 + 1 = 29 matches the 29 lines. A field inserted inside the run
     * must either push every later value up by one, into ActionBarLayout_android_layout_gravity at
     * 2163 and beyond, or share a number with an existing name.
     */
    public static final int ActionBar_background = 2134;
    public static final int ActionBar_backgroundSplit = 2135;
    public static final int ActionBar_backgroundStacked = 2136;
    /**
     * The six contentInset fields here, 2137 to 2142, have Toolbar_ twins with the same suffixes
     * in the same order at 2866 to 2871. Every pair differs by exactly 729, for example 2866 -
     * 2137 = 729. The prefix is the only part of the name that separates the two sets, so a search
     * on the suffix alone finds both.
     */
    public static final int ActionBar_contentInsetEnd = 2137;
    public static final int ActionBar_contentInsetEndWithActions = 2138;
    public static final int ActionBar_contentInsetLeft = 2139;
    public static final int ActionBar_contentInsetRight = 2140;
    public static final int ActionBar_contentInsetStart = 2141;
    public static final int ActionBar_contentInsetStartWithNavigation = 2142;
    public static final int ActionBar_customNavigationLayout = 2143;
    public static final int ActionBar_displayOptions = 2144;
    public static final int ActionBar_divider = 2145;
    /**
     * The suffix elevation recurs under five prefixes in this class, at 2146, 2196 (AppBarLayout),
     * 2349 (BottomNavigationView), 2422 (FloatingActionButton) and 2785 (SnackbarLayout). It also
     * appears as attr.elevation, which is 189. Each is an independent constant, so a lookup must
     * use the full name of the intended one.
     */
    public static final int ActionBar_elevation = 2146;
    public static final int ActionBar_height = 2147;
    public static final int ActionBar_hideOnContentScroll = 2148;
    /**
     * The same suffix appears as AppCompatTheme_homeAsUpIndicator at 2297 and as
     * attr.homeAsUpIndicator at 230. That makes three distinct numbers for one word, spread over
     * two nested classes.
     */
    public static final int ActionBar_homeAsUpIndicator = 2149;
    public static final int ActionBar_homeLayout = 2150;
    public static final int ActionBar_icon = 2151;
    public static final int ActionBar_indeterminateProgressStyle = 2152;
    public static final int ActionBar_itemPadding = 2153;
    public static final int ActionBar_logo = 2154;
    public static final int ActionBar_navigationMode = 2155;
    /**
     * The suffix popupTheme is shared with Spinner_popupTheme at 2791 and Toolbar_popupTheme at
     * 2877, while attr.popupTheme holds 299. AppCompatTheme_actionBarPopupTheme at 2230 is a
     * different suffix and must not be confused with any of these.
     */
    public static final int ActionBar_popupTheme = 2156;
    public static final int ActionBar_progressBarPadding = 2157;
    public static final int ActionBar_progressBarStyle = 2158;
    public static final int ActionBar_subtitle = 2159;
    public static final int ActionBar_subtitleTextStyle = 2160;
    /**
     * The word title alone ends five constants in the file: ActionBar_title 2161,
     * CollapsingToolbarLayout_title 2386, Toolbar_title 2881, attr.title 643 and id.title 1480. No
     * two of them are equal, so swapping one for another changes behaviour without any compiler
     * error.
     */
    public static final int ActionBar_title = 2161;
    public static final int ActionBar_titleTextStyle = 2162;
    /**
     * Forms a group of one field. Its suffix android_minWidth also appears as
     * CardView_android_minWidth at 2361, 197 higher, which belongs to an unrelated prefix.
     */
    public static final int ActionMenuItemView_android_minWidth = 2164;
    /**
     * The six ActionMode_ fields, 2165 through 2170, reuse five ActionBar_ suffixes but sit at no
     * fixed distance from them. background is 2165 against 2134, a gap of 31, while height is 2168
     * against 2147, a gap of 21. The extra closeItemLayout between them breaks any single offset,
     * so no value here can be computed from its ActionBar_ counterpart.
     */
    public static final int ActionMode_background = 2165;
    public static final int ActionMode_backgroundSplit = 2166;
    public static final int ActionMode_closeItemLayout = 2167;
    public static final int ActionMode_height = 2168;
    public static final int ActionMode_subtitleTextStyle = 2169;
    public static final int ActionMode_titleTextStyle = 2170;
    /**
     * Holds two values, 2171 and 2172. The attr fields with these suffixes,
     * expandActivityOverflowButtonDrawable at 192 and initialActivityCount at 238, are not
     * adjacent. An offset that works for one pair therefore does not work for the other.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2171;
    public static final int ActivityChooserView_initialActivityCount = 2172;
    /**
     * Opens the eight AlertDialog_ fields, 2173 through 2180. The android_ entry comes first and
     * the plain suffixes follow it in a consecutive run. Two of the suffixes also exist in attr as
     * buttonIconDimen 120 and buttonPanelSideLayout 121, which are 2054 below their values here.
     */
    public static final int AlertDialog_android_layout = 2173;
    public static final int AlertDialog_buttonIconDimen = 2174;
    public static final int AlertDialog_buttonPanelSideLayout = 2175;
    public static final int AlertDialog_listItemLayout = 2176;
    public static final int AlertDialog_listLayout = 2177;
    public static final int AlertDialog_multiChoiceItemLayout = 2178;
    public static final int AlertDialog_showTitle = 2179;
    public static final int AlertDialog_singleChoiceItemLayout = 2180;
    /**
     * The six fields 2181 through 2186 are mirrored by StateListDrawable_ at 2792 through 2797,
     * with identical suffixes in identical order. Each pair differs by 611; for example, 2792 -
     * 2181 = 611 and 2797 - 2186 = 611.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2181;
    public static final int AnimatedStateListDrawableCompat_android_dither = 2182;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2183;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2184;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2185;
    public static final int AnimatedStateListDrawableCompat_android_visible = 2186;
    /**
     * android_drawable is used under three prefixes: AnimatedStateListDrawableItem at 2187,
     * AnimatedStateListDrawableTransition at 2189 and StateListDrawableItem at 2798. Likewise,
     * android_id here (2188) has a twin at ViewStubCompat_android_id (2898).
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 2187;
    public static final int AnimatedStateListDrawableItem_android_id = 2188;
    /**
     * The four Transition fields run from 2189 to 2192 and are ordered by suffix text (drawable,
     * fromId, reversible, toId). Because of that ordering, the two id-like suffixes are not
     * adjacent.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 2189;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 2190;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 2191;
    public static final int AnimatedStateListDrawableTransition_android_toId = 2192;
    /**
     * Three prefixes share the AppBarLayout stem: AppBarLayout_ (2193 to 2197),
     * AppBarLayoutStates_ (2198 to 2199) and AppBarLayout_Layout_ (2200 to 2201). Together they
     * form one unbroken run of nine values, 2193 to 2201, but they are separate groups by name.
     */
    public static final int AppBarLayout_android_background = 2193;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 2194;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2195;
    public static final int AppBarLayout_elevation = 2196;
    public static final int AppBarLayout_expanded = 2197;
    public static final int AppBarLayoutStates_state_collapsed = 2198;
    public static final int AppBarLayoutStates_state_collapsible = 2199;
    /**
     * The prefix here contains an underscore of its own, AppBarLayout_Layout_. Splitting a name at
     * its first underscore would therefore wrongly give the suffix Layout_layout_scrollFlags. The
     * same holds for CollapsingToolbarLayout_Layout_ and CoordinatorLayout_Layout_ further down.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 2200;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2201;
    /**
     * android_src at 2202 and srcCompat at 2203 are two constants, not one. attr.srcCompat is 587,
     * which is 1616 below the styleable entry.
     */
    public static final int AppCompatImageView_android_src = 2202;
    public static final int AppCompatImageView_srcCompat = 2203;
    public static final int AppCompatImageView_tint = 2204;
    public static final int AppCompatImageView_tintMode = 2205;
    /**
     * The three tickMark fields, 2207 to 2209, match attr.tickMark, tickMarkTint and
     * tickMarkTintMode at 638 to 640, a steady offset of 1569. android_thumb at 2206 has a
     * differently valued twin, SwitchCompat_android_thumb, at 2801.
     */
    public static final int AppCompatSeekBar_android_thumb = 2206;
    public static final int AppCompatSeekBar_tickMark = 2207;
    public static final int AppCompatSeekBar_tickMarkTint = 2208;
    public static final int AppCompatSeekBar_tickMarkTintMode = 2209;
    /**
     * The six drawable fields run in alphabetical order of their last word, Bottom 2210, End 2211,
     * Left 2212, Right 2213, Start 2214 and Top 2215. As a result, Left and Right sit between End
     * and Start rather than next to each other.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 2210;
    public static final int AppCompatTextHelper_android_drawableEnd = 2211;
    public static final int AppCompatTextHelper_android_drawableLeft = 2212;
    public static final int AppCompatTextHelper_android_drawableRight = 2213;
    public static final int AppCompatTextHelper_android_drawableStart = 2214;
    public static final int AppCompatTextHelper_android_drawableTop = 2215;
    /**
     * AppCompatTextHelper_android_textAppearance (2216) and
     * AppCompatTextView_android_textAppearance (2217) are adjacent values with an identical
     * suffix. Only the prefix distinguishes them, and a one-off slip picks the other.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 2216;
    public static final int AppCompatTextView_android_textAppearance = 2217;
    /**
     * The five autoSize fields, 2218 to 2222, correspond to attr.autoSizeMaxTextSize through
     * autoSizeTextType at 94 to 98. The offset is 2124 throughout, for example 2218 - 94 = 2124.
     */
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
     * Opens the largest group in this class, 121 AppCompatTheme_ fields from 2228 to 2348. The
     * values 2348 - 2228 + 1 = 121 match the line count. Its first entries sit exactly 2178 above
     * their attr namesakes: actionBarDivider is 2228 here and 50 in attr.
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
    /**
     * The offset to attr changes at this point. actionDropDownStyle is 2240 here and 62 in attr, a
     * gap of 2178, but actionMenuTextAppearance is 2241 here and 64 in attr, a gap of 2177. The
     * shift comes from attr.actionLayout at 63, which has no AppCompatTheme_ twin, so a value here
     * cannot be derived by a fixed offset.
     */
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
    /**
     * The two android_ entries, 2263 and 2264, fall between alertDialogTheme (2262) and
     * autoCompleteTextViewStyle (2265). In this run, an android_ name is placed where its letters
     * place it, not gathered at the front of its group.
     */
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
    /**
     * The ten color fields, colorAccent 2276 through colorSwitchThumbNormal 2285, line up with
     * attr 142 through 151 at an offset of 2134. The name colorAccent also exists in the color
     * class, at 746, so three constants carry it.
     */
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
    /**
     * The ten window fields, 2339 to 2348, close AppCompatTheme_ and mirror attr.windowActionBar
     * through windowNoTitle at 667 to 676. Each differs by 1672; for example, 2348 - 676 = 1672.
     */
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
    /**
     * Holds five fields, 2349 to 2353. itemBackground, itemIconTint and itemTextColor are
     * consecutive here (2350 to 2352), but in attr they are 241, 242 and 245. That is because
     * attr.itemPadding and itemTextAppearance sit in between at 243 and 244.
     */
    public static final int BottomNavigationView_elevation = 2349;
    public static final int BottomNavigationView_itemBackground = 2350;
    public static final int BottomNavigationView_itemIconTint = 2351;
    public static final int BottomNavigationView_itemTextColor = 2352;
    public static final int BottomNavigationView_menu = 2353;
    /**
     * The three behavior_ fields, 2354 to 2356, are consecutive here, but their attr namesakes are
     * 106, 108 and 109, with behavior_overlapTop at 107 between them. The offsets are therefore
     * 2248, 2247 and 2247, not one number.
     */
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 2354;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 2355;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2356;
    /**
     * A single-field group at 2357. attr.allowStacking is 88.
     */
    public static final int ButtonBarLayout_allowStacking = 2357;
    /**
     * Holds two fields, 2358 and 2359. Their attr counterparts, queryPatterns at 560 and
     * shortcutMatchRequired at 576, are sixteen apart, so the two pairs have offsets of 1798 and
     * 1783.
     */
    public static final int Capability_queryPatterns = 2358;
    public static final int Capability_shortcutMatchRequired = 2359;
    /**
     * Opens the 13 CardView_ fields, 2360 to 2372. Both android_ entries, minHeight and minWidth,
     * come before the card-prefixed suffixes.
     */
    public static final int CardView_android_minHeight = 2360;
    public static final int CardView_android_minWidth = 2361;
    public static final int CardView_cardBackgroundColor = 2362;
    public static final int CardView_cardCornerRadius = 2363;
    public static final int CardView_cardElevation = 2364;
    public static final int CardView_cardMaxElevation = 2365;
    public static final int CardView_cardPreventCornerOverlap = 2366;
    public static final int CardView_cardUseCompatPadding = 2367;
    /**
     * The five contentPadding fields, 2368 to 2372, match attr.contentPadding through
     * contentPaddingTop at 160 to 164, an offset of 2208. After the bare contentPadding, the side
     * suffixes are alphabetical: Bottom, Left, Right, Top.
     */
    public static final int CardView_contentPadding = 2368;
    public static final int CardView_contentPaddingBottom = 2369;
    public static final int CardView_contentPaddingLeft = 2370;
    public static final int CardView_contentPaddingRight = 2371;
    public static final int CardView_contentPaddingTop = 2372;
    /**
     * Opens the 16 CollapsingToolbarLayout_ fields, 2373 to 2388, followed by the two-field
     * Layout_ group at 2389 and 2390. The attr class also holds a qmui_-prefixed set with many of
     * these suffixes, such as qmui_collapsedTitleGravity at 344, which is a separate set of
     * numbers.
     */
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
    /**
     * collapseMode here is 2389, while attr.layout_collapseMode is 254 and
     * attr.qmui_layout_collapseMode is 426. Three spellings give three numbers.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2389;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2390;
    /**
     * The five fields interleave prefixed and plain suffixes by text order: alpha 2391,
     * android_alpha 2392, android_color 2393, android_lStar 2394, lStar 2395. alpha and lStar each
     * exist in both forms. attr.alpha (89) and attr.lStar (247) are different numbers again.
     */
    public static final int ColorStateListItem_alpha = 2391;
    public static final int ColorStateListItem_android_alpha = 2392;
    public static final int ColorStateListItem_android_color = 2393;
    public static final int ColorStateListItem_android_lStar = 2394;
    public static final int ColorStateListItem_lStar = 2395;
    /**
     * Holds three fields, 2396 to 2398. buttonTint and buttonTintMode sit 2273 above
     * attr.buttonTint (124) and attr.buttonTintMode (125).
     */
    public static final int CompoundButton_android_button = 2396;
    public static final int CompoundButton_buttonTint = 2397;
    public static final int CompoundButton_buttonTintMode = 2398;
    /**
     * keylines here (2399) and layout_keyline in the Layout_ group below (2407) differ by a
     * trailing s and by prefix. The same pair exists in attr as keylines 246 and layout_keyline
     * 258.
     */
    public static final int CoordinatorLayout_keylines = 2399;
    public static final int CoordinatorLayout_statusBarBackground = 2400;
    /**
     * The suffix android_layout_gravity also ends ActionBarLayout_android_layout_gravity at 2163.
     * The Layout_ group that starts here runs for seven values, 2401 to 2407.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 2401;
    public static final int CoordinatorLayout_Layout_layout_anchor = 2402;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2403;
    public static final int CoordinatorLayout_Layout_layout_behavior = 2404;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2405;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 2406;
    public static final int CoordinatorLayout_Layout_layout_keyline = 2407;
    /**
     * Holds three fields, 2408 to 2410. textColorError at 2410 has an attr namesake at 631, and
     * AppCompatTheme_colorError at 2282 is a different suffix.
     */
    public static final int DesignTheme_bottomSheetDialogTheme = 2408;
    public static final int DesignTheme_bottomSheetStyle = 2409;
    public static final int DesignTheme_textColorError = 2410;
    /**
     * The eight fields, 2411 to 2418, are consecutive here, but their attr namesakes are
     * scattered. arrowHeadLength is 91, color is 141, spinBars is 583 and thickness is 634, so no
     * offset links the two classes for this prefix.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 2411;
    public static final int DrawerArrowToggle_arrowShaftLength = 2412;
    public static final int DrawerArrowToggle_barLength = 2413;
    public static final int DrawerArrowToggle_color = 2414;
    public static final int DrawerArrowToggle_drawableSize = 2415;
    public static final int DrawerArrowToggle_gapBetweenBars = 2416;
    public static final int DrawerArrowToggle_spinBars = 2417;
    public static final int DrawerArrowToggle_thickness = 2418;
    /**
     * Nine FloatingActionButton_ fields run from 2419 to 2427. The separate Behavior_Layout_
     * prefix follows at 2428, whose suffix behavior_autoHide is 105 in attr.
     */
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
    /**
     * The seven fontProvider fields, 2429 to 2435, mirror attr.fontProviderAuthority through
     * fontProviderSystemFontFamily at 211 to 217. The offset is 2218 throughout.
     */
    public static final int FontFamily_fontProviderAuthority = 2429;
    public static final int FontFamily_fontProviderCerts = 2430;
    public static final int FontFamily_fontProviderFetchStrategy = 2431;
    public static final int FontFamily_fontProviderFetchTimeout = 2432;
    public static final int FontFamily_fontProviderPackage = 2433;
    public static final int FontFamily_fontProviderQuery = 2434;
    public static final int FontFamily_fontProviderSystemFontFamily = 2435;
    /**
     * The ten fields split into five android_ ones (2436 to 2440) followed by the same five
     * suffixes without the prefix (2441 to 2445). Each plain field is its android_ twin plus 5;
     * for example, font is 2441 = 2436 + 5.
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
    /**
     * Holds three fields, 2446 to 2448. foregroundInsidePadding is the only one with an attr
     * namesake, at 221.
     */
    public static final int ForegroundLinearLayout_android_foreground = 2446;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 2447;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 2448;
    /**
     * These two fields hold 2461 and 2462, yet they precede GradientColor_ at 2449 to 2451, which
     * continues the run from ForegroundLinearLayout at 2448. The source order and the value order
     * disagree here, as they do at the top of the class.
     */
    public static final int GradientColorItem_android_color = 2461;
    public static final int GradientColorItem_android_offset = 2462;
    /**
     * Continues directly from 2448. No field of this class holds a value from 2452 through 2460,
     * so the numbers do not stay consecutive past 2451.
     */
    public static final int GradientColor_android_centerColor = 2449;
    public static final int GradientColor_android_centerX = 2450;
    public static final int GradientColor_android_centerY = 2451;
  
  
     /**
      * Opens eleven QMUITopBar_ fields, 2741 to 2751. Their suffixes match
      * attr.qmui_topbar_subtitle_color through qmui_topbar_title_text_size_with_subtitle at 544 to
      * 554, an offset of 2197. From here to the end of the class the literals are written without
      * spaces around the equals sign, which makes no difference to the compiler.
      */
     public static final int QMUITopBar_qmui_topbar_subtitle_color=2741;
     public static final int QMUITopBar_qmui_topbar_subtitle_text_size=2742;
     public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list=2743;
     public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal=2744;
     public static final int QMUITopBar_qmui_topbar_text_btn_text_size=2745;
     public static final int QMUITopBar_qmui_topbar_title_color=2746;
     public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal=2747;
     public static final int QMUITopBar_qmui_topbar_title_gravity=2748;
     public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside=2749;
     public static final int QMUITopBar_qmui_topbar_title_text_size=2750;
     public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle=2751;
     /**
      * RecycleListView_ (2752 to 2753) and RecyclerView_ (2754 onward) differ by one letter in the
      * prefix but are separate groups. The two suffixes here exist in attr as
      * paddingBottomNoButtons 286 and paddingTopNoTitle 289.
      */
     public static final int RecycleListView_paddingBottomNoButtons=2752;
     public static final int RecycleListView_paddingTopNoTitle=2753;
     /**
      * Eleven RecyclerView_ fields run from 2754 to 2764. The five fastScroll entries, 2756 to
      * 2760, sit 2553 above attr.fastScrollEnabled through fastScrollVerticalTrackDrawable at 203
      * to 207.
      */
     public static final int RecyclerView_android_descendantFocusability=2754;
     public static final int RecyclerView_android_orientation=2755;
     public static final int RecyclerView_fastScrollEnabled=2756;
     public static final int RecyclerView_fastScrollHorizontalThumbDrawable=2757;
     public static final int RecyclerView_fastScrollHorizontalTrackDrawable=2758;
     public static final int RecyclerView_fastScrollVerticalThumbDrawable=2759;
     public static final int RecyclerView_fastScrollVerticalTrackDrawable=2760;
     public static final int RecyclerView_layoutManager=2761;
     public static final int RecyclerView_reverseLayout=2762;
     public static final int RecyclerView_spanCount=2763;
     public static final int RecyclerView_stackFromEnd=2764;
     /**
      * The two single-field groups here, at 2765 and 2766, have attr namesakes insetForeground
      * (239) and behavior_overlapTop (107).
      */
     public static final int ScrimInsetsFrameLayout_insetForeground=2765;
     public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=2766;
     /**
      * Seventeen SearchView_ fields run from 2767 to 2783: the four android_ ones first, then
      * thirteen plain suffixes in text order. SearchView_android_focusable (2767) and
      * View_android_focusable (2890) share a suffix but not a value.
      */
     public static final int SearchView_android_focusable=2767;
     public static final int SearchView_android_imeOptions=2768;
     public static final int SearchView_android_inputType=2769;
     public static final int SearchView_android_maxWidth=2770;
     public static final int SearchView_closeIcon=2771;
     public static final int SearchView_commitIcon=2772;
     public static final int SearchView_defaultQueryHint=2773;
     public static final int SearchView_goIcon=2774;
     public static final int SearchView_iconifiedByDefault=2775;
     /**
      * The bare suffix layout here is 2776, while attr.layout is 249. Names ending in
      * android_layout, such as AlertDialog_android_layout at 2173, are different constants again.
      */
     public static final int SearchView_layout=2776;
     public static final int SearchView_queryBackground=2777;
     public static final int SearchView_queryHint=2778;
     public static final int SearchView_searchHintIcon=2779;
     public static final int SearchView_searchIcon=2780;
     public static final int SearchView_submitBackground=2781;
     public static final int SearchView_suggestionRowLayout=2782;
     public static final int SearchView_voiceIcon=2783;
     /**
      * Holds three fields, 2784 to 2786. android_maxWidth here is 2784, 14 above
      * SearchView_android_maxWidth at 2770.
      */
     public static final int SnackbarLayout_android_maxWidth=2784;
     public static final int SnackbarLayout_elevation=2785;
     public static final int SnackbarLayout_maxActionInlineWidth=2786;
     /**
      * Holds five fields, 2787 to 2791. The four android_ entries come first and popupTheme comes
      * last, although popupTheme sorts between the android_ suffixes in plain text.
      */
     public static final int Spinner_android_dropDownWidth=2787;
     public static final int Spinner_android_entries=2788;
     public static final int Spinner_android_popupBackground=2789;
     public static final int Spinner_android_prompt=2790;
     public static final int Spinner_popupTheme=2791;
     /**
      * This run of six mirrors AnimatedStateListDrawableCompat_ at 2181 to 2186. The offset of 611
      * was set by the values, not by any rule in the code, so renumbering one group without the
      * other breaks that relation.
      */
     public static final int StateListDrawable_android_constantSize=2792;
     public static final int StateListDrawable_android_dither=2793;
     public static final int StateListDrawable_android_enterFadeDuration=2794;
     public static final int StateListDrawable_android_exitFadeDuration=2795;
     public static final int StateListDrawable_android_variablePadding=2796;
     public static final int StateListDrawable_android_visible=2797;
     public static final int StateListDrawableItem_android_drawable=2798;
     /**
      * Fourteen SwitchCompat_ fields run from 2799 to 2812. The three android_ entries lead
      * (textOff, textOn, thumb), so textOff at 2799 precedes textOn at 2800 by text order.
      */
     public static final int SwitchCompat_android_textOff=2799;
     public static final int SwitchCompat_android_textOn=2800;
     public static final int SwitchCompat_android_thumb=2801;
     public static final int SwitchCompat_showText=2802;
     public static final int SwitchCompat_splitTrack=2803;
     public static final int SwitchCompat_switchMinWidth=2804;
     public static final int SwitchCompat_switchPadding=2805;
     public static final int SwitchCompat_switchTextAppearance=2806;
     public static final int SwitchCompat_thumbTextPadding=2807;
     /**
      * thumbTint and thumbTintMode (2808, 2809) sit 2172 above attr (636, 637), but track,
      * trackTint and trackTintMode (2810 to 2812) sit 2150 above attr (660 to 662). Two different
      * offsets apply inside one group.
      */
     public static final int SwitchCompat_thumbTint=2808;
     public static final int SwitchCompat_thumbTintMode=2809;
     public static final int SwitchCompat_track=2810;
     public static final int SwitchCompat_trackTint=2811;
     public static final int SwitchCompat_trackTintMode=2812;
     /**
      * Holds three android_ fields, 2813 to 2815. android_layout here (2814) is one of three
      * constants with that suffix, the others being 2173 and 2900.
      */
     public static final int TabItem_android_icon=2813;
     public static final int TabItem_android_layout=2814;
     public static final int TabItem_android_text=2815;
     /**
      * Sixteen TabLayout_ fields run from 2816 to 2831 and match attr.tabBackground through
      * tabTextColor at 605 to 620, an offset of 2211. For example, TabLayout_tabMode is 2823 = 612
      * + 2211, while id.tabMode is an unrelated 1458.
      */
     public static final int TabLayout_tabBackground=2816;
     public static final int TabLayout_tabContentStart=2817;
     public static final int TabLayout_tabGravity=2818;
     public static final int TabLayout_tabIndicatorColor=2819;
     public static final int TabLayout_tabIndicatorHeight=2820;
     public static final int TabLayout_tabMaxWidth=2821;
     public static final int TabLayout_tabMinWidth=2822;
     public static final int TabLayout_tabMode=2823;
     public static final int TabLayout_tabPadding=2824;
     public static final int TabLayout_tabPaddingBottom=2825;
     public static final int TabLayout_tabPaddingEnd=2826;
     public static final int TabLayout_tabPaddingStart=2827;
     public static final int TabLayout_tabPaddingTop=2828;
     public static final int TabLayout_tabSelectedTextColor=2829;
     public static final int TabLayout_tabTextAppearance=2830;
     public static final int TabLayout_tabTextColor=2831;
     /**
      * The thirteen TextAppearance_ fields put eleven android_ entries first (2832 to 2842), then
      * fontFamily (2843) and textAllCaps (2844). textAllCaps also exists as
      * AppCompatTextView_textAllCaps (2227) and attr.textAllCaps (621).
      */
     public static final int TextAppearance_android_fontFamily=2832;
     public static final int TextAppearance_android_shadowColor=2833;
     public static final int TextAppearance_android_shadowDx=2834;
     public static final int TextAppearance_android_shadowDy=2835;
     public static final int TextAppearance_android_shadowRadius=2836;
     public static final int TextAppearance_android_textColor=2837;
     public static final int TextAppearance_android_textColorHint=2838;
     public static final int TextAppearance_android_textColorLink=2839;
     public static final int TextAppearance_android_textSize=2840;
     public static final int TextAppearance_android_textStyle=2841;
     public static final int TextAppearance_android_typeface=2842;
     public static final int TextAppearance_fontFamily=2843;
     public static final int TextAppearance_textAllCaps=2844;
     /**
      * Sixteen TextInputLayout_ fields run from 2845 to 2860. The four counter fields (2847 to
      * 2850) sit 2679 above attr 168 to 171, while the five passwordToggle fields (2856 to 2860)
      * sit 2563 above attr 293 to 297.
      */
     public static final int TextInputLayout_android_hint=2845;
     public static final int TextInputLayout_android_textColorHint=2846;
     public static final int TextInputLayout_counterEnabled=2847;
     public static final int TextInputLayout_counterMaxLength=2848;
     public static final int TextInputLayout_counterOverflowTextAppearance=2849;
     public static final int TextInputLayout_counterTextAppearance=2850;
     public static final int TextInputLayout_errorEnabled=2851;
     public static final int TextInputLayout_errorTextAppearance=2852;
     public static final int TextInputLayout_hintAnimationEnabled=2853;
     public static final int TextInputLayout_hintEnabled=2854;
     public static final int TextInputLayout_hintTextAppearance=2855;
     /**
      * passwordToggleContentDescription also appears as attr at 293 and, spelled with underscores,
      * as string.password_toggle_content_description at 1649. Three spellings give three numbers.
      */
     public static final int TextInputLayout_passwordToggleContentDescription=2856;
     public static final int TextInputLayout_passwordToggleDrawable=2857;
     public static final int TextInputLayout_passwordToggleEnabled=2858;
     public static final int TextInputLayout_passwordToggleTint=2859;
     public static final int TextInputLayout_passwordToggleTintMode=2860;
     /**
      * Twenty-nine Toolbar_ fields run from 2861 to 2889, the same count as the ActionBar_ run.
      * android_minHeight here (2862) has a namesake at CardView_android_minHeight (2360).
      */
     public static final int Toolbar_android_gravity=2861;
     public static final int Toolbar_android_minHeight=2862;
     public static final int Toolbar_buttonGravity=2863;
     public static final int Toolbar_collapseContentDescription=2864;
     public static final int Toolbar_collapseIcon=2865;
     public static final int Toolbar_contentInsetEnd=2866;
     public static final int Toolbar_contentInsetEndWithActions=2867;
     public static final int Toolbar_contentInsetLeft=2868;
     public static final int Toolbar_contentInsetRight=2869;
     public static final int Toolbar_contentInsetStart=2870;
     public static final int Toolbar_contentInsetStartWithNavigation=2871;
     public static final int Toolbar_logo=2872;
     public static final int Toolbar_logoDescription=2873;
     public static final int Toolbar_maxButtonHeight=2874;
     public static final int Toolbar_navigationContentDescription=2875;
     public static final int Toolbar_navigationIcon=2876;
     public static final int Toolbar_popupTheme=2877;
     public static final int Toolbar_subtitle=2878;
     public static final int Toolbar_subtitleTextAppearance=2879;
     public static final int Toolbar_subtitleTextColor=2880;
     public static final int Toolbar_title=2881;
     /**
      * titleMargin (2882) and titleMargins (2887) differ only by a final s. The four side fields
      * fall between them because Bottom, End, Start and Top all sort before a lower-case s. attr
      * holds the same pair at 645 and 650.
      */
     public static final int Toolbar_titleMargin=2882;
     public static final int Toolbar_titleMarginBottom=2883;
     public static final int Toolbar_titleMarginEnd=2884;
     public static final int Toolbar_titleMarginStart=2885;
     public static final int Toolbar_titleMarginTop=2886;
     public static final int Toolbar_titleMargins=2887;
     public static final int Toolbar_titleTextAppearance=2888;
     public static final int Toolbar_titleTextColor=2889;
     /**
      * Holds five fields, 2890 to 2894. android_theme (2891) and theme (2894) are separate
      * constants, and both differ from attr.theme at 633. paddingEnd and paddingStart (2892, 2893)
      * sit 2605 above attr 287 and 288.
      */
     public static final int View_android_focusable=2890;
     public static final int View_android_theme=2891;
     public static final int View_paddingEnd=2892;
     public static final int View_paddingStart=2893;
     public static final int View_theme=2894;
     public static final int ViewBackgroundHelper_android_background=2895;
     public static final int ViewBackgroundHelper_backgroundTint=2896;
     public static final int ViewBackgroundHelper_backgroundTintMode=2897;
     /**
      * The three ViewStubCompat_ fields close the class, and android_layout at 2900 is the largest
      * value anywhere in the file. Any new field that needs a value above the current range would
      * start at 2901.
      */
     public static final int ViewStubCompat_android_id=2898;
     public static final int ViewStubCompat_android_inflatedId=2899;
     public static final int ViewStubCompat_android_layout=2900;
  }


    public static final class style {
    /**
     * The lowest style value is 1657, one above string.status_bar_notification_info_overflow at
     * 1656. The string and style groups therefore form one continuous stretch of numbers.
     */
    public static final int ActionBarBase=1657;
    public static final int ActionBarTitleTextBase=1658;
    public static final int AlertDialog_AppCompat=1659;
    public static final int AlertDialog_AppCompat_Light=1660;
    public static final int Animation_AppCompat_Dialog=1661;
    public static final int Animation_AppCompat_DropDownUp=1662;
    public static final int Animation_AppCompat_Tooltip=1663;
    public static final int Animation_Design_BottomSheetDialog=1664;
    /**
     * Three name-and-Compat pairs sit side by side: AppBaseTheme 1665 and 1666, AppConfigTheme
     * 1667 and 1668, AppRootTheme 1669 and 1670. BaseAppTheme at 1675 has the same words in
     * another order and is a different constant.
     */
    public static final int AppBaseTheme=1665;
    public static final int AppBaseTheme_Compat=1666;
    public static final int AppConfigTheme=1667;
    public static final int AppConfigTheme_Compat=1668;
    public static final int AppRootTheme=1669;
    public static final int AppRootTheme_Compat=1670;
    /**
     * The Compat form of a name is not always next to it. AutoCompleteTextView is 1671 but
     * AutoCompleteTextView_Compat is 1674, because AutoCompleteTextViewBase (1672) and its Compat
     * (1673) sort in between. The same four-step pattern repeats for Button, DropDownListView,
     * EditText, GridView, ImageButton and ListView further down.
     */
    public static final int AutoCompleteTextView=1671;
    public static final int AutoCompleteTextViewBase=1672;
    public static final int AutoCompleteTextViewBase_Compat=1673;
    public static final int AutoCompleteTextView_Compat=1674;
    public static final int BaseAppTheme=1675;
    /**
     * Some Base_ names sit a steady 17 above their plain forms: Base_AlertDialog_AppCompat is 1676
     * against AlertDialog_AppCompat 1659, and Base_Animation_AppCompat_Tooltip is 1680 against
     * 1663. This is a coincidence of ordering and does not hold further down.
     */
    public static final int Base_AlertDialog_AppCompat=1676;
    public static final int Base_AlertDialog_AppCompat_Light=1677;
    public static final int Base_Animation_AppCompat_Dialog=1678;
    public static final int Base_Animation_AppCompat_DropDownUp=1679;
    public static final int Base_Animation_AppCompat_Tooltip=1680;
    public static final int Base_CardView=1681;
    public static final int Base_DialogWindowTitleBackground_AppCompat=1682;
    public static final int Base_DialogWindowTitle_AppCompat=1683;
    /**
     * Base_TextAppearance_AppCompat (1684) and TextAppearance_AppCompat (0x795, which is 1941)
     * differ by 257, but the gap drifts. After Large_Inverse it becomes 259, because the plain
     * list has two Light_SearchResult entries with no Base_ twin, and then 258 once
     * Base_..._SearchResult at 1702 appears without a plain twin. For example, Tooltip is 1711
     * against 0x7b1 = 1969.
     */
    public static final int Base_TextAppearance_AppCompat=1684;
    public static final int Base_TextAppearance_AppCompat_Body1=1685;
    public static final int Base_TextAppearance_AppCompat_Body2=1686;
    public static final int Base_TextAppearance_AppCompat_Button=1687;
    public static final int Base_TextAppearance_AppCompat_Caption=1688;
    public static final int Base_TextAppearance_AppCompat_Display1=1689;
    public static final int Base_TextAppearance_AppCompat_Display2=1690;
    public static final int Base_TextAppearance_AppCompat_Display3=1691;
    public static final int Base_TextAppearance_AppCompat_Display4=1692;
    public static final int Base_TextAppearance_AppCompat_Headline=1693;
    public static final int Base_TextAppearance_AppCompat_Inverse=1694;
    public static final int Base_TextAppearance_AppCompat_Large=1695;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=1696;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=1697;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=1698;
    public static final int Base_TextAppearance_AppCompat_Medium=1699;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=1700;
    public static final int Base_TextAppearance_AppCompat_Menu=1701;
    public static final int Base_TextAppearance_AppCompat_SearchResult=1702;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=1703;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=1704;
    public static final int Base_TextAppearance_AppCompat_Small=1705;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=1706;
    public static final int Base_TextAppearance_AppCompat_Subhead=1707;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=1708;
    public static final int Base_TextAppearance_AppCompat_Title=1709;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=1710;
    public static final int Base_TextAppearance_AppCompat_Tooltip=1711;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=1712;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=1713;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=1714;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=1715;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=1716;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=1717;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=1718;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=1719;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=1720;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=1721;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=1722;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=1723;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=1724;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=1725;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=1726;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=1727;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=1728;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=1729;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=1730;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=1731;
    /**
     * Base_ThemeOverlay_AppCompat is 1732, and its plain form ThemeOverlay_AppCompat is 0x7db =
     * 1792 + 208 + 11 = 2011. Neither number can be derived from the other without reading both
     * lines.
     */
    public static final int Base_ThemeOverlay_AppCompat=1732;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=1733;
    public static final int Base_ThemeOverlay_AppCompat_Dark=1734;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=1735;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=1736;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=1737;
    public static final int Base_ThemeOverlay_AppCompat_Light=1738;
    /**
     * Base_Theme_AppCompat is 1739, while Theme_AppCompat is 0x7e2 = 2018, a gap of 279 that
     * differs from the gaps for the text appearances above.
     */
    public static final int Base_Theme_AppCompat=1739;
    public static final int Base_Theme_AppCompat_CompactMenu=1740;
    public static final int Base_Theme_AppCompat_Dialog=1741;
    public static final int Base_Theme_AppCompat_DialogWhenLarge=1742;
    public static final int Base_Theme_AppCompat_Dialog_Alert=1743;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=1744;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=1745;
    public static final int Base_Theme_AppCompat_Light=1746;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=1747;
    public static final int Base_Theme_AppCompat_Light_Dialog=1748;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=1749;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=1750;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=1751;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=1752;
    /**
     * The version-tagged Base_ names are ordered as text, not as numbers: V14, V21, V22, V23, V26
     * and V28 come first (1753 to 1769), and the V7 names follow at 1770 to 1777. A new V8 name
     * would therefore land after V7, not before V14.
     */
    public static final int Base_V14_Widget_Design_AppBarLayout=1753;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=1754;
    public static final int Base_V21_Theme_AppCompat=1755;
    public static final int Base_V21_Theme_AppCompat_Dialog=1756;
    public static final int Base_V21_Theme_AppCompat_Light=1757;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=1758;
    public static final int Base_V21_Widget_Design_AppBarLayout=1759;
    public static final int Base_V22_Theme_AppCompat=1760;
    public static final int Base_V22_Theme_AppCompat_Light=1761;
    public static final int Base_V23_Theme_AppCompat=1762;
    public static final int Base_V23_Theme_AppCompat_Light=1763;
    public static final int Base_V26_Theme_AppCompat=1764;
    public static final int Base_V26_Theme_AppCompat_Light=1765;
    public static final int Base_V26_Widget_AppCompat_Toolbar=1766;
    public static final int Base_V26_Widget_Design_AppBarLayout=1767;
    public static final int Base_V28_Theme_AppCompat=1768;
    public static final int Base_V28_Theme_AppCompat_Light=1769;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=1770;
    public static final int Base_V7_Theme_AppCompat=1771;
    public static final int Base_V7_Theme_AppCompat_Dialog=1772;
    public static final int Base_V7_Theme_AppCompat_Light=1773;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=1774;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=1775;
    public static final int Base_V7_Widget_AppCompat_EditText=1776;
    public static final int Base_V7_Widget_AppCompat_Toolbar=1777;
    /**
     * Base_Widget_AppCompat_ActionBar is 1778, while Widget_AppCompat_ActionBar is 0x7fd, which is
     * 1792 + 240 + 13 = 2045. That is a gap of 267.
     */
    public static final int Base_Widget_AppCompat_ActionBar=1778;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=1779;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=1780;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=1781;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=1782;
    public static final int Base_Widget_AppCompat_ActionButton=1783;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=1784;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=1785;
    public static final int Base_Widget_AppCompat_ActionMode=1786;
    public static final int Base_Widget_AppCompat_ActivityChooserView=1787;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=1788;
    public static final int Base_Widget_AppCompat_Button=1789;
    public static final int Base_Widget_AppCompat_ButtonBar=1790;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=1791;
    public static final int Base_Widget_AppCompat_Button_Borderless=1792;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=1793;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=1794;
    public static final int Base_Widget_AppCompat_Button_Colored=1795;
    public static final int Base_Widget_AppCompat_Button_Small=1796;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=1797;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=1798;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=1799;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=1800;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=1801;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=1802;
    public static final int Base_Widget_AppCompat_EditText=1803;
    public static final int Base_Widget_AppCompat_ImageButton=1804;
    public static final int Base_Widget_AppCompat_Light_ActionBar=1805;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=1806;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=1807;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=1808;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=1809;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=1810;
    /**
     * The last decimal literal of the first stretch is 1811. The hexadecimal block that follows
     * picks up at 1812, so the change of notation is only textual.
     */
    public static final int Base_Widget_AppCompat_Light_PopupMenu=1811;
  
    
        /**
         * 0x714 equals 7 × 256 + 1 × 16 + 4 = 1812, exactly one past the decimal 1811 on the line
         * before. Editing in this block means counting in base 16.
         */
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x714;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x715;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x716;
        public static final int Base_Widget_AppCompat_ListView = 0x717;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x718;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x719;
        /**
         * Here the count passes from 0x719 (1817) to 0x71a (1818), because the digit after 9 is a
         * in base 16. Continuing as if decimal would give 0x720 next, which is 1824 and already
         * belongs to Base_Widget_AppCompat_RatingBar_Indicator further down.
         */
        public static final int Base_Widget_AppCompat_PopupMenu = 0x71a;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x71b;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x71c;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x71d;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x71e;
        public static final int Base_Widget_AppCompat_RatingBar = 0x71f;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x720;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x721;
        public static final int Base_Widget_AppCompat_SearchView = 0x722;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x723;
        public static final int Base_Widget_AppCompat_SeekBar = 0x724;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x725;
        public static final int Base_Widget_AppCompat_Spinner = 0x726;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x727;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x728;
        public static final int Base_Widget_AppCompat_Toolbar = 0x729;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x72a;
        public static final int Base_Widget_Design_AppBarLayout = 0x72b;
        public static final int Base_Widget_Design_TabLayout = 0x72c;
        /**
         * Button is 0x72d (1837), ButtonBase 0x72e, ButtonBase_Compat 0x72f and Button_Compat
         * 0x730 (1840). This follows the same Base-then-Compat ordering as AutoCompleteTextView
         * above.
         */
        public static final int Button = 0x72d;
        public static final int ButtonBase = 0x72e;
        public static final int ButtonBase_Compat = 0x72f;
        public static final int Button_Compat = 0x730;
        /**
         * CardView is 0x731 = 1841, and CardView_Dark and CardView_Light follow at 1842 and 1843.
         * Base_CardView (1681), attr.cardViewStyle (132) and the CardView_ styleable entries (2360
         * onward) are all separate numbers.
         */
        public static final int CardView = 0x731;
        public static final int CardView_Dark = 0x732;
        public static final int CardView_Light = 0x733;
        public static final int DropDownListView = 0x734;
        public static final int DropDownListViewBase = 0x735;
        public static final int DropDownListViewBase_Compat = 0x736;
        public static final int DropDownListView_Compat = 0x737;
        public static final int EditText = 0x738;
        public static final int EditTextBase = 0x739;
        public static final int EditTextBase_Compat = 0x73a;
        public static final int EditText_Compat = 0x73b;
        public static final int GridView = 0x73c;
        public static final int GridViewBase = 0x73d;
        public static final int GridViewBase_Compat = 0x73e;
        public static final int GridView_Compat = 0x73f;
        public static final int ImageButton = 0x740;
        public static final int ImageButtonBase = 0x741;
        public static final int ImageButtonBase_Compat = 0x742;
        public static final int ImageButton_Compat = 0x743;
        public static final int ListView = 0x744;
        public static final int ListViewBase = 0x745;
        public static final int ListViewBase_Compat = 0x746;
        public static final int ListView_Compat = 0x747;
        /**
         * Ten Platform_ fields run from 0x748 (1864) to 0x751 (1873). The Light variant directly
         * follows each base name, as in Platform_V21_AppCompat 0x74d and
         * Platform_V21_AppCompat_Light 0x74e.
         */
        public static final int Platform_AppCompat = 0x748;
        public static final int Platform_AppCompat_Light = 0x749;
        public static final int Platform_ThemeOverlay_AppCompat = 0x74a;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x74b;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x74c;
        public static final int Platform_V21_AppCompat = 0x74d;
        public static final int Platform_V21_AppCompat_Light = 0x74e;
        public static final int Platform_V25_AppCompat = 0x74f;
        public static final int Platform_V25_AppCompat_Light = 0x750;
        public static final int Platform_Widget_AppCompat_Spinner = 0x751;
        public static final int QMUI = 0x752;
        public static final int QMUITextAppearance = 0x753;
        public static final int QMUITextAppearance_GridItem = 0x754;
        public static final int QMUITextAppearance_GridItem_Small = 0x755;
        public static final int QMUITextAppearance_ListItem = 0x756;
        public static final int QMUITextAppearance_Title = 0x757;
        public static final int QMUITextAppearance_Title_Gray = 0x758;
        public static final int QMUITextAppearance_Title_Large = 0x759;
        /**
         * The PopDownMenu (0x75b to 0x75e) and PopUpMenu (0x75f to 0x762) sets each list the bare
         * name and then Center, Left and Right in that order. Matching entries therefore differ by
         * 4, for example 0x760 - 0x75c = 4.
         */
        public static final int QMUI_Animation = 0x75a;
        public static final int QMUI_Animation_PopDownMenu = 0x75b;
        public static final int QMUI_Animation_PopDownMenu_Center = 0x75c;
        public static final int QMUI_Animation_PopDownMenu_Left = 0x75d;
        public static final int QMUI_Animation_PopDownMenu_Right = 0x75e;
        public static final int QMUI_Animation_PopUpMenu = 0x75f;
        public static final int QMUI_Animation_PopUpMenu_Center = 0x760;
        public static final int QMUI_Animation_PopUpMenu_Left = 0x761;
        public static final int QMUI_Animation_PopUpMenu_Right = 0x762;
        public static final int QMUI_BottomSheet = 0x763;
        public static final int QMUI_CollapsingTopBarLayoutCollapsed = 0x764;
        public static final int QMUI_CollapsingTopBarLayoutExpanded = 0x765;
        public static final int QMUI_CommonListItemView = 0x766;
        public static final int QMUI_Compat = 0x767;
        public static final int QMUI_Compat_NoActionBar = 0x768;
        /**
         * Twelve QMUI_Dialog fields run from 0x769 (1897) to 0x774 (1908). QMUI_Dialog_Wrapper is
         * 0x773 = 1907, which is not the same as the lower-case qmui_dialog_wrap at 2131 near the
         * end of this class.
         */
        public static final int QMUI_Dialog = 0x769;
        public static final int QMUI_Dialog_Action = 0x76a;
        public static final int QMUI_Dialog_ActionContainer = 0x76b;
        public static final int QMUI_Dialog_EditContent = 0x76c;
        public static final int QMUI_Dialog_FullWidth = 0x76d;
        public static final int QMUI_Dialog_FullWidth_NoAnimation = 0x76e;
        public static final int QMUI_Dialog_MenuContainer = 0x76f;
        public static final int QMUI_Dialog_MenuItem = 0x770;
        public static final int QMUI_Dialog_MessageContent = 0x771;
        public static final int QMUI_Dialog_Title = 0x772;
        public static final int QMUI_Dialog_Wrapper = 0x773;
        public static final int QMUI_Dialog_Wrapper_FullScreen = 0x774;
        public static final int QMUI_GroupListSectionView = 0x775;
        public static final int QMUI_GroupListView = 0x776;
        public static final int QMUI_Loading = 0x777;
        public static final int QMUI_Loading_White = 0x778;
        public static final int QMUI_NoActionBar = 0x779;
        public static final int QMUI_PullRefreshLayout = 0x77a;
        public static final int QMUI_QQFaceView = 0x77b;
        public static final int QMUI_RadiusImageView = 0x77c;
        public static final int QMUI_RoundButton = 0x77d;
        public static final int QMUI_TabSegment = 0x77e;
        public static final int QMUI_TipDialog = 0x77f;
        public static final int QMUI_TipNew = 0x780;
        public static final int QMUI_TipPoint = 0x781;
        public static final int QMUI_TopBar = 0x782;
        /**
         * Fifteen RtlOverlay_ fields run from 0x783 (1923) to 0x791 (1937), and the two
         * RtlUnderlay_ fields follow at 0x792 and 0x793. Overlay sorts before Underlay because O
         * precedes U.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x783;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x784;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x785;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x786;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x787;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x788;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x789;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x78a;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x78b;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x78c;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x78d;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x78e;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x78f;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x790;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x791;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x792;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x793;
        /**
         * TextAppearanceBase is 0x794 = 1940 and TextAppearance_AppCompat is 0x795 = 1941. The
         * name without an underscore sorts first because B (0x42) precedes the underscore.
         */
        public static final int TextAppearanceBase = 0x794;
        public static final int TextAppearance_AppCompat = 0x795;
        public static final int TextAppearance_AppCompat_Body1 = 0x796;
        public static final int TextAppearance_AppCompat_Body2 = 0x797;
        public static final int TextAppearance_AppCompat_Button = 0x798;
        public static final int TextAppearance_AppCompat_Caption = 0x799;
        public static final int TextAppearance_AppCompat_Display1 = 0x79a;
        public static final int TextAppearance_AppCompat_Display2 = 0x79b;
        public static final int TextAppearance_AppCompat_Display3 = 0x79c;
        public static final int TextAppearance_AppCompat_Display4 = 0x79d;
        public static final int TextAppearance_AppCompat_Headline = 0x79e;
        public static final int TextAppearance_AppCompat_Inverse = 0x79f;
        public static final int TextAppearance_AppCompat_Large = 0x7a0;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7a1;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7a2;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7a3;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7a4;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7a5;
        public static final int TextAppearance_AppCompat_Medium = 0x7a6;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7a7;
        public static final int TextAppearance_AppCompat_Menu = 0x7a8;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7a9;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7aa;
        public static final int TextAppearance_AppCompat_Small = 0x7ab;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7ac;
        public static final int TextAppearance_AppCompat_Subhead = 0x7ad;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7ae;
        public static final int TextAppearance_AppCompat_Title = 0x7af;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7b0;
        public static final int TextAppearance_AppCompat_Tooltip = 0x7b1;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7b2;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7b3;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7b4;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7b5;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7b6;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7b7;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7b8;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7b9;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7ba;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x7bb;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7bc;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7bd;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7be;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7bf;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7c0;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7c1;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7c2;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7c3;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7c4;
        /**
         * Ten Notification entries run from 0x7c5 (1989) to 0x7ce (1998). Each sub-name is
         * followed by its _Media form, as with Info 0x7c6 and Info_Media 0x7c7. The bare
         * Notification (0x7c5) and Notification_Media (0x7ca) are five apart because the Info and
         * Line2 pairs sort between them.
         */
        public static final int TextAppearance_Compat_Notification = 0x7c5;
        public static final int TextAppearance_Compat_Notification_Info = 0x7c6;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7c7;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7c8;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7c9;
        public static final int TextAppearance_Compat_Notification_Media = 0x7ca;
        public static final int TextAppearance_Compat_Notification_Time = 0x7cb;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7cc;
        public static final int TextAppearance_Compat_Notification_Title = 0x7cd;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7ce;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7cf;
        public static final int TextAppearance_Design_Counter = 0x7d0;
        public static final int TextAppearance_Design_Counter_Overflow = 0x7d1;
        public static final int TextAppearance_Design_Error = 0x7d2;
        public static final int TextAppearance_Design_Hint = 0x7d3;
        public static final int TextAppearance_Design_Snackbar_Message = 0x7d4;
        public static final int TextAppearance_Design_Tab = 0x7d5;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7d6;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7d7;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7d8;
        public static final int TextView = 0x7d9;
        public static final int TextView_Compat = 0x7da;
        public static final int ThemeOverlay_AppCompat = 0x7db;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7dc;
        public static final int ThemeOverlay_AppCompat_Dark = 0x7dd;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7de;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7df;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7e0;
        public static final int ThemeOverlay_AppCompat_Light = 0x7e1;
        /**
         * Theme_AppCompat is 0x7e2 = 2018. The seven DayNight variants follow at 0x7e4 to 0x7ea
         * (2020 to 2026), after CompactMenu at 0x7e3.
         */
        public static final int Theme_AppCompat = 0x7e2;
        public static final int Theme_AppCompat_CompactMenu = 0x7e3;
        public static final int Theme_AppCompat_DayNight = 0x7e4;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7e5;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x7e6;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7e7;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7e8;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7e9;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7ea;
        public static final int Theme_AppCompat_Dialog = 0x7eb;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7ec;
        public static final int Theme_AppCompat_Dialog_Alert = 0x7ed;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7ee;
        public static final int Theme_AppCompat_Light = 0x7ef;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0;
        public static final int Theme_AppCompat_Light_Dialog = 0x7f1;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f2;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f3;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f4;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f5;
        public static final int Theme_AppCompat_NoActionBar = 0x7f6;
        /**
         * Six Theme_Design entries run from 0x7f7 (2039) to 0x7fc (2044). The BottomSheetDialog
         * and NoActionBar variants of each base name sit next to it.
         */
        public static final int Theme_Design = 0x7f7;
        public static final int Theme_Design_BottomSheetDialog = 0x7f8;
        public static final int Theme_Design_Light = 0x7f9;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7fa;
        public static final int Theme_Design_Light_NoActionBar = 0x7fb;
        public static final int Theme_Design_NoActionBar = 0x7fc;
        /**
         * 0x7fd is 2045. Two lines on, 0x7ff (2047) is the last value with three hexadecimal
         * digits in this block.
         */
        public static final int Widget_AppCompat_ActionBar = 0x7fd;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7fe;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7ff;
        /**
         * 0x800 is 2048, one past 0x7ff, so the run stays consecutive even though the literal
         * gains a digit.
         */
        public static final int Widget_AppCompat_ActionBar_TabText = 0x800;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x801;
        public static final int Widget_AppCompat_ActionButton = 0x802;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x803;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x804;
        public static final int Widget_AppCompat_ActionMode = 0x805;
        public static final int Widget_AppCompat_ActivityChooserView = 0x806;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x807;
        public static final int Widget_AppCompat_Button = 0x808;
        public static final int Widget_AppCompat_ButtonBar = 0x809;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x80a;
        public static final int Widget_AppCompat_Button_Borderless = 0x80b;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x80c;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x80d;
        public static final int Widget_AppCompat_Button_Colored = 0x80e;
        public static final int Widget_AppCompat_Button_Small = 0x80f;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x810;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x811;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x812;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x813;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x814;
        public static final int Widget_AppCompat_EditText = 0x815;
        public static final int Widget_AppCompat_ImageButton = 0x816;
        /**
         * The Light widget styles start at 0x817 = 2071. Each _Inverse variant sits directly after
         * its base name, as with Solid 0x818 and Solid_Inverse 0x819, so inserting a Light name
         * shifts the Inverse entries too.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 0x817;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x818;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x819;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x81a;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x81b;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x81c;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x81d;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x81e;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x81f;
        public static final int Widget_AppCompat_Light_ActionButton = 0x820;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x821;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x822;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x823;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x824;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x825;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x826;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x827;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x828;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x829;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x82a;
        public static final int Widget_AppCompat_Light_SearchView = 0x82b;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x82c;
        public static final int Widget_AppCompat_ListMenuView = 0x82d;
        public static final int Widget_AppCompat_ListPopupWindow = 0x82e;
        public static final int Widget_AppCompat_ListView = 0x82f;
        public static final int Widget_AppCompat_ListView_DropDown = 0x830;
        public static final int Widget_AppCompat_ListView_Menu = 0x831;
        public static final int Widget_AppCompat_PopupMenu = 0x832;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x833;
        public static final int Widget_AppCompat_PopupWindow = 0x834;
        public static final int Widget_AppCompat_ProgressBar = 0x835;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x836;
        public static final int Widget_AppCompat_RatingBar = 0x837;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x838;
        public static final int Widget_AppCompat_RatingBar_Small = 0x839;
        public static final int Widget_AppCompat_SearchView = 0x83a;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x83b;
        public static final int Widget_AppCompat_SeekBar = 0x83c;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x83d;
        public static final int Widget_AppCompat_Spinner = 0x83e;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x83f;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x840;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x841;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x842;
        public static final int Widget_AppCompat_Toolbar = 0x843;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x844;
        public static final int Widget_Compat_NotificationActionContainer = 0x845;
        public static final int Widget_Compat_NotificationActionText = 0x846;
        public static final int Widget_Design_AppBarLayout = 0x847;
        public static final int Widget_Design_BottomNavigationView = 0x848;
        public static final int Widget_Design_BottomSheet_Modal = 0x849;
        /**
         * The last hexadecimal literal, 0x84a, equals 8 × 256 + 4 × 16 + 10 = 2122. The decimal
         * run resumes at 2123 two lines further on.
         */
        public static final int Widget_Design_CollapsingToolbar = 0x84a;
    

    
        /**
         * Back to decimal at 2123, one past 0x84a. The remaining eleven fields reach 2133.
         */
        public static final int Widget_Design_CoordinatorLayout = 2123;
        public static final int Widget_Design_FloatingActionButton = 2124;
        public static final int Widget_Design_NavigationView = 2125;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 2126;
        public static final int Widget_Design_Snackbar = 2127;
        public static final int Widget_Design_TabLayout = 2128;
        public static final int Widget_Design_TextInputLayout = 2129;
        public static final int Widget_Support_CoordinatorLayout = 2130;
        /**
         * The three lower-case names come after every capitalised one because lower-case letters
         * sort after upper-case ones. qmui_tab_sign_count_view here (2132) shares its exact name
         * with attr.qmui_tab_sign_count_view (513), so the group prefix decides which number is
         * read.
         */
        public static final int qmui_dialog_wrap = 2131;
        public static final int qmui_tab_sign_count_view = 2132;
        /**
         * 2133 is the last style value. styleable resumes at 2134 with ActionBar_background, so
         * the two classes together cover 1657 to 2451 without a gap.
         */
        public static final int qmui_tip_dialog_wrap = 2133;
    }


    public static final class string {
        /**
         * The abc_ prefix covers 39 fields, 1594 to 1632, and is followed by app_name at 1633.
         */
        public static final int abc_action_bar_home_description = 1594;
        public static final int abc_action_bar_up_description = 1595;
        public static final int abc_action_menu_overflow_description = 1596;
        public static final int abc_action_mode_done = 1597;
        public static final int abc_activity_chooser_view_see_all = 1598;
        public static final int abc_activitychooserview_choose_application = 1599;
        public static final int abc_capital_off = 1600;
        public static final int abc_capital_on = 1601;
        /**
         * Twelve abc_font_family_ fields run from 1602 to 1613. The four display_ entries are
         * consecutive at 1606 to 1609, with the number in the name matching its order.
         */
        public static final int abc_font_family_body_1_material = 1602;
        public static final int abc_font_family_body_2_material = 1603;
        public static final int abc_font_family_button_material = 1604;
        public static final int abc_font_family_caption_material = 1605;
        public static final int abc_font_family_display_1_material = 1606;
        public static final int abc_font_family_display_2_material = 1607;
        public static final int abc_font_family_display_3_material = 1608;
        public static final int abc_font_family_display_4_material = 1609;
        public static final int abc_font_family_headline_material = 1610;
        public static final int abc_font_family_menu_material = 1611;
        public static final int abc_font_family_subhead_material = 1612;
        public static final int abc_font_family_title_material = 1613;
        /**
         * Nine abc_menu_*_shortcut_label fields run from 1614 to 1622, in alphabetical order of
         * their middle word. abc_prepend_shortcut_label at 1623 follows but has a different
         * pattern.
         */
        public static final int abc_menu_alt_shortcut_label = 1614;
        public static final int abc_menu_ctrl_shortcut_label = 1615;
        public static final int abc_menu_delete_shortcut_label = 1616;
        public static final int abc_menu_enter_shortcut_label = 1617;
        public static final int abc_menu_function_shortcut_label = 1618;
        public static final int abc_menu_meta_shortcut_label = 1619;
        public static final int abc_menu_shift_shortcut_label = 1620;
        public static final int abc_menu_space_shortcut_label = 1621;
        public static final int abc_menu_sym_shortcut_label = 1622;
        public static final int abc_prepend_shortcut_label = 1623;
        public static final int abc_search_hint = 1624;
        public static final int abc_searchview_description_clear = 1625;
        public static final int abc_searchview_description_query = 1626;
        public static final int abc_searchview_description_search = 1627;
        public static final int abc_searchview_description_submit = 1628;
        public static final int abc_searchview_description_voice = 1629;
        public static final int abc_shareactionprovider_share_with = 1630;
        public static final int abc_shareactionprovider_share_with_application = 1631;
        public static final int abc_toolbar_collapse_description = 1632;
        /**
         * app_name (1633) and brvah_app_name (1636) are distinct constants, with
         * appbar_scrolling_view_behavior and bottom_sheet_behavior sorted between them.
         */
        public static final int app_name = 1633;
        public static final int appbar_scrolling_view_behavior = 1634;
        public static final int bottom_sheet_behavior = 1635;
        /**
         * Four brvah_ strings run from 1636 to 1639. brvah_loading (1639) is not the same as the
         * plain loading at 1648, and layout.brvah_quick_view_load_more (1543) lives in another
         * group.
         */
        public static final int brvah_app_name = 1636;
        public static final int brvah_load_end = 1637;
        public static final int brvah_load_failed = 1638;
        public static final int brvah_loading = 1639;
        /**
         * Seven call_notification_ strings run from 1640 to 1646. The color group holds two
         * related names, call_notification_answer_color and call_notification_decline_color, at
         * 740 and 741.
         */
        public static final int call_notification_answer_action = 1640;
        public static final int call_notification_answer_video_action = 1641;
        public static final int call_notification_decline_action = 1642;
        public static final int call_notification_hang_up_action = 1643;
        public static final int call_notification_incoming_text = 1644;
        public static final int call_notification_ongoing_text = 1645;
        public static final int call_notification_screening_text = 1646;
        public static final int character_counter_pattern = 1647;
        public static final int loading = 1648;
        /**
         * password_toggle_content_description here (1649) is unrelated numerically to
         * attr.passwordToggleContentDescription (293) or
         * TextInputLayout_passwordToggleContentDescription (2856).
         */
        public static final int password_toggle_content_description = 1649;
        public static final int path_password_eye = 1650;
        public static final int path_password_eye_mask_strike_through = 1651;
        public static final int path_password_eye_mask_visible = 1652;
        public static final int path_password_strike_through = 1653;
        public static final int qmui_tool_fixellipsize = 1654;
        public static final int search_menu_title = 1655;
        /**
         * The last string, 1656, shares a stem with integer.status_bar_notification_info_maxnum at
         * 1514. They are separate constants in separate groups.
         */
        public static final int status_bar_notification_info_overflow = 1656;
    }



    public static final class layout {
        /**
         * Twenty-eight abc_ layouts run from 1515 to 1542. brvah_quick_view_load_more and
         * custom_dialog follow at 1543 and 1544.
         */
        public static final int abc_action_bar_title_item = 1515;
        public static final int abc_action_bar_up_container = 1516;
        public static final int abc_action_menu_item_layout = 1517;
        public static final int abc_action_menu_layout = 1518;
        public static final int abc_action_mode_bar = 1519;
        public static final int abc_action_mode_close_item_material = 1520;
        public static final int abc_activity_chooser_view = 1521;
        public static final int abc_activity_chooser_view_list_item = 1522;
        public static final int abc_alert_dialog_button_bar_material = 1523;
        public static final int abc_alert_dialog_material = 1524;
        public static final int abc_alert_dialog_title_material = 1525;
        public static final int abc_cascading_menu_item_layout = 1526;
        public static final int abc_dialog_title_material = 1527;
        public static final int abc_expanded_menu_layout = 1528;
        public static final int abc_list_menu_item_checkbox = 1529;
        public static final int abc_list_menu_item_icon = 1530;
        public static final int abc_list_menu_item_layout = 1531;
        public static final int abc_list_menu_item_radio = 1532;
        public static final int abc_popup_menu_header_item_layout = 1533;
        public static final int abc_popup_menu_item_layout = 1534;
        public static final int abc_screen_content_include = 1535;
        public static final int abc_screen_simple = 1536;
        public static final int abc_screen_simple_overlay_action_mode = 1537;
        public static final int abc_screen_toolbar = 1538;
        public static final int abc_search_dropdown_item_icons_2line = 1539;
        public static final int abc_search_view = 1540;
        public static final int abc_select_dialog_material = 1541;
        public static final int abc_tooltip = 1542;
        public static final int brvah_quick_view_load_more = 1543;
        public static final int custom_dialog = 1544;
        /**
         * Fourteen design_ layouts run from 1545 to 1558. design_menu_item_action_area here (1551)
         * has the exact same name as id.design_menu_item_action_area (1340), so the group prefix
         * must be spelled out.
         */
        public static final int design_bottom_navigation_item = 1545;
        public static final int design_bottom_sheet_dialog = 1546;
        public static final int design_layout_snackbar = 1547;
        public static final int design_layout_snackbar_include = 1548;
        public static final int design_layout_tab_icon = 1549;
        public static final int design_layout_tab_text = 1550;
        /**
         * This name and its id twin differ by 211: 1551 - 1340 = 211. Nothing in the code keeps
         * that gap stable.
         */
        public static final int design_menu_item_action_area = 1551;
        public static final int design_navigation_item = 1552;
        public static final int design_navigation_item_header = 1553;
        public static final int design_navigation_item_separator = 1554;
        public static final int design_navigation_item_subheader = 1555;
        public static final int design_navigation_menu = 1556;
        public static final int design_navigation_menu_item = 1557;
        public static final int design_text_input_password_icon = 1558;
        public static final int ime_base_split_test_activity = 1559;
        public static final int ime_secondary_split_test_activity = 1560;
        /**
         * layout_toolbar is 1561, while id.toolbar is 1483 and the toolbar style entries live in
         * the style group. The word toolbar alone does not locate a constant.
         */
        public static final int layout_toolbar = 1561;
        /**
         * Fifteen notification_ layouts run from 1562 to 1576. The entries that share a stem, such
         * as notification_template_big_media and its _custom variant, sit next to each other.
         */
        public static final int notification_action = 1562;
        public static final int notification_action_tombstone = 1563;
        public static final int notification_media_action = 1564;
        public static final int notification_media_cancel_action = 1565;
        public static final int notification_template_big_media = 1566;
        public static final int notification_template_big_media_custom = 1567;
        public static final int notification_template_big_media_narrow = 1568;
        public static final int notification_template_big_media_narrow_custom = 1569;
        public static final int notification_template_custom_big = 1570;
        public static final int notification_template_icon_group = 1571;
        public static final int notification_template_lines_media = 1572;
        public static final int notification_template_media = 1573;
        public static final int notification_template_media_custom = 1574;
        public static final int notification_template_part_chronometer = 1575;
        public static final int notification_template_part_time = 1576;
        /**
         * Thirteen qmui_ layouts run from 1577 to 1589. qmui_bottom_sheet_grid_item (1578) and
         * qmui_bottom_sheet_list_item (1581) are layouts, not ids, and differ from
         * id.grid_item_image (1362) and the like.
         */
        public static final int qmui_bottom_sheet_grid = 1577;
        public static final int qmui_bottom_sheet_grid_item = 1578;
        public static final int qmui_bottom_sheet_grid_item_subscript = 1579;
        public static final int qmui_bottom_sheet_list = 1580;
        public static final int qmui_bottom_sheet_list_item = 1581;
        public static final int qmui_bottom_sheet_list_item_mark = 1582;
        public static final int qmui_common_list_item = 1583;
        public static final int qmui_common_list_item_tip_new_layout = 1584;
        public static final int qmui_dialog_layout = 1585;
        public static final int qmui_empty_view = 1586;
        public static final int qmui_group_list_section_layout = 1587;
        public static final int qmui_popup_layout = 1588;
        public static final int qmui_tip_dialog_layout = 1589;
        public static final int select_dialog_item_material = 1590;
        public static final int select_dialog_multichoice_material = 1591;
        public static final int select_dialog_singlechoice_material = 1592;
        /**
         * The last layout value is 1593, and string continues at 1594.
         */
        public static final int support_simple_spinner_dropdown_item = 1593;
    }



    /**
     * Eleven fields run from 1504 to 1514, directly after id.wrap_content at 1503 and directly
     * before layout at 1515.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 1504;
        public static final int abc_config_activityShortDur = 1505;
        public static final int app_bar_elevation_anim_duration = 1506;
        public static final int bottom_sheet_slide_duration = 1507;
        public static final int cancel_button_image_alpha = 1508;
        public static final int config_tooltipAnimTime = 1509;
        public static final int design_snackbar_text_max_lines = 1510;
        /**
         * hide_password_duration (1511) and show_password_duration (1513) are not adjacent,
         * because qmui_anim_duration (1512) sorts between h and s.
         */
        public static final int hide_password_duration = 1511;
        public static final int qmui_anim_duration = 1512;
        public static final int show_password_duration = 1513;
        /**
         * The last integer is 1514, one below layout.abc_action_bar_title_item at 1515.
         */
        public static final int status_bar_notification_info_maxnum = 1514;
    }



    public static final class id {
        /**
         * The four BaseQuickAdapter_ ids, 1247 to 1250, come first because capital B sorts before
         * any lower-case letter.
         */
        public static final int BaseQuickAdapter_databinding_support = 1247;
        public static final int BaseQuickAdapter_dragging_support = 1248;
        public static final int BaseQuickAdapter_swiping_support = 1249;
        public static final int BaseQuickAdapter_viewholder_support = 1250;
        public static final int accessibility_action_clickable_span = 1251;
        /**
         * Thirty-two accessibility_custom_action_ ids run from 1252 to 1283 in text order of the
         * suffix, not numeric order. _10 through _19 (1254 to 1263) come before _2 (1264), so the
         * value for action n cannot be computed as 1252 + n.
         */
        public static final int accessibility_custom_action_0 = 1252;
        public static final int accessibility_custom_action_1 = 1253;
        public static final int accessibility_custom_action_10 = 1254;
        public static final int accessibility_custom_action_11 = 1255;
        public static final int accessibility_custom_action_12 = 1256;
        public static final int accessibility_custom_action_13 = 1257;
        public static final int accessibility_custom_action_14 = 1258;
        public static final int accessibility_custom_action_15 = 1259;
        public static final int accessibility_custom_action_16 = 1260;
        public static final int accessibility_custom_action_17 = 1261;
        public static final int accessibility_custom_action_18 = 1262;
        public static final int accessibility_custom_action_19 = 1263;
        /**
         * Suffix 2 maps to 1264, ten above suffix 1 at 1253, because suffixes 10 through 19 sort
         * in between. Likewise, suffix 3 is 1275, after 20 through 29.
         */
        public static final int accessibility_custom_action_2 = 1264;
        public static final int accessibility_custom_action_20 = 1265;
        public static final int accessibility_custom_action_21 = 1266;
        public static final int accessibility_custom_action_22 = 1267;
        public static final int accessibility_custom_action_23 = 1268;
        public static final int accessibility_custom_action_24 = 1269;
        public static final int accessibility_custom_action_25 = 1270;
        public static final int accessibility_custom_action_26 = 1271;
        public static final int accessibility_custom_action_27 = 1272;
        public static final int accessibility_custom_action_28 = 1273;
        public static final int accessibility_custom_action_29 = 1274;
        public static final int accessibility_custom_action_3 = 1275;
        public static final int accessibility_custom_action_30 = 1276;
        public static final int accessibility_custom_action_31 = 1277;
        public static final int accessibility_custom_action_4 = 1278;
        public static final int accessibility_custom_action_5 = 1279;
        public static final int accessibility_custom_action_6 = 1280;
        public static final int accessibility_custom_action_7 = 1281;
        public static final int accessibility_custom_action_8 = 1282;
        public static final int accessibility_custom_action_9 = 1283;
        /**
         * action0 (1284) precedes action_bar (1285) because the digit 0 sorts before the
         * underscore.
         */
        public static final int action0 = 1284;
        /**
         * Seven action_bar ids run from 1285 to 1291, starting with the bare action_bar and ending
         * with action_bar_title.
         */
        public static final int action_bar = 1285;
        public static final int action_bar_activity_content = 1286;
        public static final int action_bar_container = 1287;
        public static final int action_bar_root = 1288;
        public static final int action_bar_spinner = 1289;
        public static final int action_bar_subtitle = 1290;
        public static final int action_bar_title = 1291;
        public static final int action_container = 1292;
        public static final int action_context_bar = 1293;
        public static final int action_divider = 1294;
        public static final int action_image = 1295;
        public static final int action_menu_divider = 1296;
        public static final int action_menu_presenter = 1297;
        public static final int action_mode_bar = 1298;
        public static final int action_mode_bar_stub = 1299;
        public static final int action_mode_close_button = 1300;
        public static final int action_text = 1301;
        public static final int actions = 1302;
        public static final int activity_chooser_view_content = 1303;
        public static final int add = 1304;
        public static final int alertTitle = 1305;
        public static final int anchor_bottom = 1306;
        public static final int anchor_top = 1307;
        public static final int arrow_down = 1308;
        public static final int arrow_up = 1309;
        public static final int async = 1310;
        public static final int auto = 1311;
        public static final int blocking = 1312;
        public static final int bottom = 1313;
        /**
         * Five bottom_dialog_list_item_ ids run from 1314 to 1318. The related layouts, such as
         * layout.qmui_bottom_sheet_list_item at 1581, are in a different group with different
         * numbers.
         */
        public static final int bottom_dialog_list_item_img = 1314;
        public static final int bottom_dialog_list_item_mark = 1315;
        public static final int bottom_dialog_list_item_mark_view_stub = 1316;
        public static final int bottom_dialog_list_item_point = 1317;
        public static final int bottom_dialog_list_item_title = 1318;
        public static final int bottom_sheet_button_container = 1319;
        public static final int bottom_sheet_close_button = 1320;
        public static final int bottom_sheet_first_linear_layout = 1321;
        public static final int bottom_sheet_second_linear_layout = 1322;
        public static final int box = 1323;
        public static final int buttonPanel = 1324;
        public static final int cancel_action = 1325;
        public static final int center = 1326;
        public static final int checkbox = 1327;
        public static final int chevron = 1328;
        public static final int chronometer = 1329;
        public static final int container = 1330;
        public static final int content = 1331;
        public static final int contentPanel = 1332;
        public static final int contentWrap = 1333;
        public static final int coordinator = 1334;
        public static final int custom = 1335;
        public static final int customPanel = 1336;
        public static final int decor_content_parent = 1337;
        public static final int default_activity_button = 1338;
        public static final int design_bottom_sheet = 1339;
        /**
         * design_menu_item_action_area (1340) is followed by design_menu_item_action_area_stub
         * (1341). The same base name is a layout at 1551.
         */
        public static final int design_menu_item_action_area = 1340;
        public static final int design_menu_item_action_area_stub = 1341;
        public static final int design_menu_item_text = 1342;
        public static final int design_navigation_view = 1343;
        public static final int dialog = 1344;
        public static final int dialog_button = 1345;
        public static final int dialog_wrapper = 1346;
        public static final int edit_query = 1347;
        public static final int edit_text_id = 1348;
        /**
         * Four empty_view_ ids run from 1349 to 1352, while layout.qmui_empty_view (1586) is a
         * different constant.
         */
        public static final int empty_view_button = 1349;
        public static final int empty_view_detail = 1350;
        public static final int empty_view_loading = 1351;
        public static final int empty_view_title = 1352;
        public static final int end = 1353;
        public static final int end_padder = 1354;
        public static final int expand_activities_button = 1355;
        public static final int expanded_menu = 1356;
        public static final int fill = 1357;
        public static final int fixed = 1358;
        public static final int forever = 1359;
        public static final int ghost_view = 1360;
        public static final int glide_custom_view_target_tag = 1361;
        public static final int grid_item_image = 1362;
        public static final int grid_item_subscript = 1363;
        public static final int grid_item_title = 1364;
        public static final int group_divider = 1365;
        /**
         * Eight group_list_item_ ids run from 1366 to 1373. group_divider (1365) sorts just before
         * them and group_list_section_header_textView (1374) just after.
         */
        public static final int group_list_item_accessoryView = 1366;
        public static final int group_list_item_detailTextView = 1367;
        public static final int group_list_item_imageView = 1368;
        public static final int group_list_item_space = 1369;
        public static final int group_list_item_textContainer = 1370;
        public static final int group_list_item_textView = 1371;
        public static final int group_list_item_tips_dot = 1372;
        public static final int group_list_item_tips_new = 1373;
        public static final int group_list_section_header_textView = 1374;
        public static final int hide_ime_id = 1375;
        public static final int home = 1376;
        public static final int horizontal = 1377;
        /**
         * icon here is 1378, attr.icon is 232, and ActionBar_icon is 2151. icon_group follows at
         * 1379 as a separate id.
         */
        public static final int icon = 1378;
        public static final int icon_group = 1379;
        public static final int image = 1380;
        public static final int info = 1381;
        public static final int italic = 1382;
        public static final int item_touch_helper_previous_elevation = 1383;
        public static final int largeLabel = 1384;
        public static final int left = 1385;
        public static final int left_center = 1386;
        public static final int line1 = 1387;
        public static final int line3 = 1388;
        public static final int listMode = 1389;
        public static final int list_item = 1390;
        public static final int listview = 1391;
        public static final int load_more_load_end_view = 1392;
        public static final int load_more_load_fail_view = 1393;
        public static final int load_more_loading_view = 1394;
        public static final int loading_progress = 1395;
        public static final int loading_text = 1396;
        public static final int masked = 1397;
        public static final int media_actions = 1398;
        public static final int message = 1399;
        public static final int mini = 1400;
        public static final int multiply = 1401;
        public static final int navigation_header_container = 1402;
        public static final int none = 1403;
        public static final int normal = 1404;
        public static final int notification_background = 1405;
        public static final int notification_main_column = 1406;
        public static final int notification_main_column_container = 1407;
        public static final int parallax = 1408;
        public static final int parentPanel = 1409;
        public static final int parent_matrix = 1410;
        public static final int pin = 1411;
        public static final int progress_circular = 1412;
        public static final int progress_horizontal = 1413;
        /**
         * Six qmui_ ids run from 1414 to 1419. qmui_view_offset_helper (1419) and the bare
         * view_offset_helper (1499) are different constants.
         */
        public static final int qmui_dialog_edit_input = 1414;
        public static final int qmui_dialog_edit_right_icon = 1415;
        public static final int qmui_tab_segment_item_id = 1416;
        public static final int qmui_topbar_item_left_back = 1417;
        public static final int qmui_view_can_not_cache_tag = 1418;
        public static final int qmui_view_offset_helper = 1419;
        public static final int radio = 1420;
        public static final int right = 1421;
        public static final int right_icon = 1422;
        public static final int right_side = 1423;
        public static final int save_image_matrix = 1424;
        public static final int save_non_transition_alpha = 1425;
        public static final int save_scale_type = 1426;
        public static final int screen = 1427;
        public static final int scrollIndicatorDown = 1428;
        public static final int scrollIndicatorUp = 1429;
        public static final int scrollView = 1430;
        public static final int scrollable = 1431;
        /**
         * Ten search_ ids run from 1432 to 1441, from search_badge to search_voice_btn. The attr
         * fields searchIcon and searchHintIcon, at 570 and 569, are unrelated numbers.
         */
        public static final int search_badge = 1432;
        public static final int search_bar = 1433;
        public static final int search_button = 1434;
        public static final int search_close_btn = 1435;
        public static final int search_edit_frame = 1436;
        public static final int search_go_btn = 1437;
        public static final int search_mag_icon = 1438;
        public static final int search_plate = 1439;
        public static final int search_src_text = 1440;
        public static final int search_voice_btn = 1441;
        public static final int select_dialog_listview = 1442;
        public static final int shortcut = 1443;
        public static final int smallLabel = 1444;
        public static final int snackbar_action = 1445;
        public static final int snackbar_text = 1446;
        public static final int spacer = 1447;
        public static final int split_action_bar = 1448;
        public static final int src_atop = 1449;
        public static final int src_in = 1450;
        public static final int src_over = 1451;
        public static final int start = 1452;
        public static final int status_bar_latest_event_content = 1453;
        public static final int stretch = 1454;
        public static final int submenuarrow = 1455;
        public static final int submit_area = 1456;
        public static final int switcher = 1457;
        /**
         * tabMode is 1458 here, 612 in attr and 2823 as TabLayout_tabMode: three numbers for one
         * word across three groups.
         */
        public static final int tabMode = 1458;
        /**
         * Thirteen tag_ ids run from 1459 to 1471, ordered by the words after tag_, from
         * tag_accessibility_actions to tag_window_insets_animation_callback.
         */
        public static final int tag_accessibility_actions = 1459;
        public static final int tag_accessibility_clickable_spans = 1460;
        public static final int tag_accessibility_heading = 1461;
        public static final int tag_accessibility_pane_title = 1462;
        public static final int tag_on_apply_window_listener = 1463;
        public static final int tag_on_receive_content_listener = 1464;
        public static final int tag_on_receive_content_mime_types = 1465;
        public static final int tag_screen_reader_focusable = 1466;
        public static final int tag_state_description = 1467;
        public static final int tag_transition_group = 1468;
        public static final int tag_unhandled_key_event_manager = 1469;
        public static final int tag_unhandled_key_listeners = 1470;
        public static final int tag_window_insets_animation_callback = 1471;
        public static final int text = 1472;
        public static final int text2 = 1473;
        public static final int textSpacerNoButtons = 1474;
        public static final int textSpacerNoTitle = 1475;
        public static final int text_input_password_toggle = 1476;
        public static final int textinput_counter = 1477;
        public static final int textinput_error = 1478;
        public static final int time = 1479;
        /**
         * title at 1480 is followed by titleDividerNoCustom (1481) and title_template (1482). The
         * capital D in the first sorts before the underscore in the second.
         */
        public static final int title = 1480;
        public static final int titleDividerNoCustom = 1481;
        public static final int title_template = 1482;
        public static final int toolbar = 1483;
        public static final int top = 1484;
        public static final int topPanel = 1485;
        public static final int topbar_right_button = 1486;
        public static final int touch_outside = 1487;
        public static final int transition_current_scene = 1488;
        public static final int transition_layout_save = 1489;
        public static final int transition_position = 1490;
        public static final int transition_scene_layoutid_cache = 1491;
        public static final int transition_transform = 1492;
        public static final int tv_prompt = 1493;
        public static final int type_circle = 1494;
        public static final int type_rect = 1495;
        public static final int uniform = 1496;
        public static final int up = 1497;
        public static final int vertical = 1498;
        public static final int view_offset_helper = 1499;
        public static final int view_tree_lifecycle_owner = 1500;
        public static final int view_tree_view_model_store_owner = 1501;
        public static final int visible = 1502;
        /**
         * The last id is 1503, and integer starts at 1504.
         */
        public static final int wrap_content = 1503;
    }


    public static final class attr {
        /**
         * Twelve QMUI*Style fields run from 38 to 49 and lead the group because upper-case letters
         * sort first. 38 is one past anim.slide_still at 37.
         */
        public static final int QMUIButtonStyle = 38;
        public static final int QMUICommonListItemViewStyle = 39;
        public static final int QMUIGroupListSectionViewStyle = 40;
        public static final int QMUIGroupListViewStyle = 41;
        public static final int QMUILoadingStyle = 42;
        public static final int QMUIPullRefreshLayoutStyle = 43;
        public static final int QMUIQQFaceStyle = 44;
        public static final int QMUIRadiusImageViewStyle = 45;
        public static final int QMUITabSegmentStyle = 46;
        public static final int QMUITipNewStyle = 47;
        public static final int QMUITipPointStyle = 48;
        public static final int QMUITopBarStyle = 49;
        public static final int actionBarDivider = 50;
        public static final int actionBarItemBackground = 51;
        public static final int actionBarPopupTheme = 52;
        public static final int actionBarSize = 53;
        public static final int actionBarSplitStyle = 54;
        public static final int actionBarStyle = 55;
        public static final int actionBarTabBarStyle = 56;
        public static final int actionBarTabStyle = 57;
        public static final int actionBarTabTextStyle = 58;
        public static final int actionBarTheme = 59;
        public static final int actionBarWidgetTheme = 60;
        public static final int actionButtonStyle = 61;
        public static final int actionDropDownStyle = 62;
        /**
         * actionLayout (63) has no AppCompatTheme_ twin in styleable. It is the entry that shifts
         * the offset between the two classes from 2178 to 2177 for the names after it.
         */
        public static final int actionLayout = 63;
        public static final int actionMenuTextAppearance = 64;
        public static final int actionMenuTextColor = 65;
        public static final int actionModeBackground = 66;
        public static final int actionModeCloseButtonStyle = 67;
        public static final int actionModeCloseDrawable = 68;
        public static final int actionModeCopyDrawable = 69;
        public static final int actionModeCutDrawable = 70;
        public static final int actionModeFindDrawable = 71;
        public static final int actionModePasteDrawable = 72;
        public static final int actionModePopupWindowStyle = 73;
        public static final int actionModeSelectAllDrawable = 74;
        public static final int actionModeShareDrawable = 75;
        public static final int actionModeSplitBackground = 76;
        public static final int actionModeStyle = 77;
        public static final int actionModeWebSearchDrawable = 78;
        public static final int actionOverflowButtonStyle = 79;
        public static final int actionOverflowMenuStyle = 80;
        public static final int actionProviderClass = 81;
        public static final int actionViewClass = 82;
        public static final int activityChooserViewStyle = 83;
        public static final int alertDialogButtonGroupStyle = 84;
        public static final int alertDialogCenterButtons = 85;
        public static final int alertDialogStyle = 86;
        public static final int alertDialogTheme = 87;
        public static final int allowStacking = 88;
        /**
         * alpha here is 89, while ColorStateListItem_alpha is 2391 and
         * ColorStateListItem_android_alpha is 2392.
         */
        public static final int alpha = 89;
        public static final int alphabeticModifiers = 90;
        public static final int arrowHeadLength = 91;
        public static final int arrowShaftLength = 92;
        public static final int autoCompleteTextViewStyle = 93;
        public static final int autoSizeMaxTextSize = 94;
        public static final int autoSizeMinTextSize = 95;
        public static final int autoSizePresetSizes = 96;
        public static final int autoSizeStepGranularity = 97;
        public static final int autoSizeTextType = 98;
        public static final int background = 99;
        public static final int backgroundSplit = 100;
        public static final int backgroundStacked = 101;
        public static final int backgroundTint = 102;
        public static final int backgroundTintMode = 103;
        public static final int barLength = 104;
        /**
         * Five behavior_ fields run from 105 to 109. Their styleable counterparts sit under three
         * different prefixes (FloatingActionButton_Behavior_Layout_, BottomSheetBehavior_Layout_
         * and ScrollingViewBehavior_Layout_), so no single offset links them.
         */
        public static final int behavior_autoHide = 105;
        public static final int behavior_hideable = 106;
        public static final int behavior_overlapTop = 107;
        public static final int behavior_peekHeight = 108;
        public static final int behavior_skipCollapsed = 109;
        public static final int borderWidth = 110;
        public static final int borderlessButtonStyle = 111;
        public static final int bottomSheetDialogTheme = 112;
        public static final int bottomSheetStyle = 113;
        public static final int buttonBarButtonStyle = 114;
        public static final int buttonBarNegativeButtonStyle = 115;
        public static final int buttonBarNeutralButtonStyle = 116;
        public static final int buttonBarPositiveButtonStyle = 117;
        public static final int buttonBarStyle = 118;
        public static final int buttonGravity = 119;
        public static final int buttonIconDimen = 120;
        public static final int buttonPanelSideLayout = 121;
        public static final int buttonStyle = 122;
        public static final int buttonStyleSmall = 123;
        public static final int buttonTint = 124;
        public static final int buttonTintMode = 125;
        public static final int cardBackgroundColor = 126;
        public static final int cardCornerRadius = 127;
        public static final int cardElevation = 128;
        public static final int cardMaxElevation = 129;
        public static final int cardPreventCornerOverlap = 130;
        public static final int cardUseCompatPadding = 131;
        public static final int cardViewStyle = 132;
        public static final int checkboxStyle = 133;
        public static final int checkedTextViewStyle = 134;
        public static final int closeIcon = 135;
        public static final int closeItemLayout = 136;
        public static final int collapseContentDescription = 137;
        public static final int collapseIcon = 138;
        public static final int collapsedTitleGravity = 139;
        public static final int collapsedTitleTextAppearance = 140;
        /**
         * color here (141) is a single attr, followed by ten color-prefixed attrs from colorAccent
         * 142 to colorSwitchThumbNormal 151. The class named color is a separate group of 183
         * constants.
         */
        public static final int color = 141;
        public static final int colorAccent = 142;
        public static final int colorBackgroundFloating = 143;
        public static final int colorButtonNormal = 144;
        public static final int colorControlActivated = 145;
        public static final int colorControlHighlight = 146;
        public static final int colorControlNormal = 147;
        public static final int colorError = 148;
        public static final int colorPrimary = 149;
        public static final int colorPrimaryDark = 150;
        public static final int colorSwitchThumbNormal = 151;
        public static final int commitIcon = 152;
        public static final int contentDescription = 153;
        /**
         * The six contentInset attrs, 154 to 159, sit 1983 below ActionBar_contentInsetEnd and
         * friends (2137 to 2142) and 2712 below the Toolbar_ set (2866 to 2871).
         */
        public static final int contentInsetEnd = 154;
        public static final int contentInsetEndWithActions = 155;
        public static final int contentInsetLeft = 156;
        public static final int contentInsetRight = 157;
        public static final int contentInsetStart = 158;
        public static final int contentInsetStartWithNavigation = 159;
        public static final int contentPadding = 160;
        public static final int contentPaddingBottom = 161;
        public static final int contentPaddingLeft = 162;
        public static final int contentPaddingRight = 163;
        public static final int contentPaddingTop = 164;
        public static final int contentScrim = 165;
        public static final int controlBackground = 166;
        public static final int coordinatorLayoutStyle = 167;
        public static final int counterEnabled = 168;
        public static final int counterMaxLength = 169;
        public static final int counterOverflowTextAppearance = 170;
        public static final int counterTextAppearance = 171;
        public static final int customNavigationLayout = 172;
        public static final int defaultQueryHint = 173;
        public static final int dialogCornerRadius = 174;
        public static final int dialogPreferredPadding = 175;
        public static final int dialogTheme = 176;
        public static final int displayOptions = 177;
        public static final int divider = 178;
        public static final int dividerHorizontal = 179;
        public static final int dividerPadding = 180;
        public static final int dividerVertical = 181;
        public static final int drawableSize = 182;
        public static final int drawerArrowStyle = 183;
        public static final int dropDownListViewStyle = 184;
        public static final int dropdownListPreferredItemHeight = 185;
        public static final int editTextBackground = 186;
        public static final int editTextColor = 187;
        public static final int editTextStyle = 188;
        public static final int elevation = 189;
        public static final int errorEnabled = 190;
        public static final int errorTextAppearance = 191;
        public static final int expandActivityOverflowButtonDrawable = 192;
        public static final int expanded = 193;
        /**
         * Seven expandedTitle attrs run from 194 to 200. A qmui_-prefixed copy of the same seven
         * suffixes sits at 411 to 417, a fixed 217 higher.
         */
        public static final int expandedTitleGravity = 194;
        public static final int expandedTitleMargin = 195;
        public static final int expandedTitleMarginBottom = 196;
        public static final int expandedTitleMarginEnd = 197;
        public static final int expandedTitleMarginStart = 198;
        public static final int expandedTitleMarginTop = 199;
        public static final int expandedTitleTextAppearance = 200;
        public static final int fabCustomSize = 201;
        public static final int fabSize = 202;
        public static final int fastScrollEnabled = 203;
        public static final int fastScrollHorizontalThumbDrawable = 204;
        public static final int fastScrollHorizontalTrackDrawable = 205;
        public static final int fastScrollVerticalThumbDrawable = 206;
        public static final int fastScrollVerticalTrackDrawable = 207;
        public static final int firstBaselineToTopHeight = 208;
        public static final int font = 209;
        public static final int fontFamily = 210;
        public static final int fontProviderAuthority = 211;
        public static final int fontProviderCerts = 212;
        public static final int fontProviderFetchStrategy = 213;
        public static final int fontProviderFetchTimeout = 214;
        public static final int fontProviderPackage = 215;
        public static final int fontProviderQuery = 216;
        public static final int fontProviderSystemFontFamily = 217;
        public static final int fontStyle = 218;
        public static final int fontVariationSettings = 219;
        public static final int fontWeight = 220;
        public static final int foregroundInsidePadding = 221;
        public static final int gapBetweenBars = 222;
        public static final int goIcon = 223;
        public static final int headerLayout = 224;
        public static final int height = 225;
        public static final int hideOnContentScroll = 226;
        public static final int hintAnimationEnabled = 227;
        public static final int hintEnabled = 228;
        public static final int hintTextAppearance = 229;
        public static final int homeAsUpIndicator = 230;
        public static final int homeLayout = 231;
        public static final int icon = 232;
        public static final int iconTint = 233;
        public static final int iconTintMode = 234;
        public static final int iconifiedByDefault = 235;
        public static final int imageButtonStyle = 236;
        public static final int indeterminateProgressStyle = 237;
        public static final int initialActivityCount = 238;
        public static final int insetForeground = 239;
        public static final int isLightTheme = 240;
        public static final int itemBackground = 241;
        public static final int itemIconTint = 242;
        public static final int itemPadding = 243;
        public static final int itemTextAppearance = 244;
        public static final int itemTextColor = 245;
        public static final int keylines = 246;
        public static final int lStar = 247;
        public static final int lastBaselineToBottomHeight = 248;
        /**
         * layout (249) and layoutManager (250) precede ten layout_ attrs, 251 to 260, because
         * letters after the word layout sort before the underscore. The class named layout is an
         * unrelated group.
         */
        public static final int layout = 249;
        public static final int layoutManager = 250;
        public static final int layout_anchor = 251;
        public static final int layout_anchorGravity = 252;
        public static final int layout_behavior = 253;
        public static final int layout_collapseMode = 254;
        public static final int layout_collapseParallaxMultiplier = 255;
        public static final int layout_dodgeInsetEdges = 256;
        public static final int layout_insetEdge = 257;
        public static final int layout_keyline = 258;
        public static final int layout_scrollFlags = 259;
        public static final int layout_scrollInterpolator = 260;
        public static final int lineHeight = 261;
        public static final int listChoiceBackgroundIndicator = 262;
        public static final int listDividerAlertDialog = 263;
        public static final int listItemLayout = 264;
        public static final int listLayout = 265;
        public static final int listMenuViewStyle = 266;
        public static final int listPopupWindowStyle = 267;
        /**
         * Five listPreferred attrs, 268 to 272, mirror AppCompatTheme_listPreferredItemHeight
         * through PaddingRight at 2303 to 2307. The offset is 2035.
         */
        public static final int listPreferredItemHeight = 268;
        public static final int listPreferredItemHeightLarge = 269;
        public static final int listPreferredItemHeightSmall = 270;
        public static final int listPreferredItemPaddingLeft = 271;
        public static final int listPreferredItemPaddingRight = 272;
        public static final int logo = 273;
        public static final int logoDescription = 274;
        public static final int maxActionInlineWidth = 275;
        public static final int maxButtonHeight = 276;
        public static final int measureWithLargestChild = 277;
        public static final int menu = 278;
        public static final int multiChoiceItemLayout = 279;
        public static final int navigationContentDescription = 280;
        public static final int navigationIcon = 281;
        public static final int navigationMode = 282;
        public static final int nestedScrollViewStyle = 283;
        public static final int numericModifiers = 284;
        public static final int overlapAnchor = 285;
        public static final int paddingBottomNoButtons = 286;
        /**
         * paddingEnd (287) and paddingStart (288) sit 2605 below View_paddingEnd (2892) and
         * View_paddingStart (2893).
         */
        public static final int paddingEnd = 287;
        public static final int paddingStart = 288;
        public static final int paddingTopNoTitle = 289;
        public static final int panelBackground = 290;
        public static final int panelMenuListTheme = 291;
        public static final int panelMenuListWidth = 292;
        public static final int passwordToggleContentDescription = 293;
        public static final int passwordToggleDrawable = 294;
        public static final int passwordToggleEnabled = 295;
        public static final int passwordToggleTint = 296;
        public static final int passwordToggleTintMode = 297;
        public static final int popupMenuStyle = 298;
        public static final int popupTheme = 299;
        public static final int popupWindowStyle = 300;
        public static final int preserveIconSpacing = 301;
        public static final int pressedTranslationZ = 302;
        public static final int progressBarPadding = 303;
        public static final int progressBarStyle = 304;
        /**
         * The qmui_ attrs form one run from 305 to 557, 253 fields in all. queryBackground at 558
         * is the first name after them.
         */
        public static final int qmui_accessory_type = 305;
        public static final int qmui_alpha_disabled = 306;
        public static final int qmui_alpha_pressed = 307;
        public static final int qmui_auto_calculate_refresh_end_offset = 308;
        public static final int qmui_auto_calculate_refresh_init_offset = 309;
        /**
         * qmui_backgroundColor (310) and qmui_background_color (311) differ only in spelling, yet
         * they are separate constants with separate values.
         */
        public static final int qmui_backgroundColor = 310;
        public static final int qmui_background_color = 311;
        /**
         * qmui_borderColor and qmui_borderWidth are 312 and 313, while the underscore spellings
         * qmui_border_color and qmui_border_width follow at 314 and 315.
         */
        public static final int qmui_borderColor = 312;
        public static final int qmui_borderWidth = 313;

    
  
    /**
     * The shift in indentation here does not end the attr class. These fields continue it from
     * 314, one more than qmui_borderWidth at 313, and the class closes with the brace after
     * windowNoTitle at 676.
     */
    public static final int qmui_border_color = 314;
    public static final int qmui_border_width = 315;
    /**
     * The four qmui_bottomDivider attrs (316 to 319) have top, left and right counterparts at 532
     * to 535, 428 to 431 and 478 to 481. They are spread apart because they sort by the side word.
     */
    public static final int qmui_bottomDividerColor = 316;
    public static final int qmui_bottomDividerHeight = 317;
    public static final int qmui_bottomDividerInsetLeft = 318;
    public static final int qmui_bottomDividerInsetRight = 319;
    /**
     * Twenty-one qmui_bottom_sheet_ attrs run from 320 to 340, ordered by the words after the
     * prefix, from button_background to title_height.
     */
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
    /**
     * Eighteen qmui_config_color_ attrs run from 358 to 375. Their namesakes in the color class
     * sit 454 higher up to pressed (372 against 826), then 455 higher from red (373 against 828),
     * because color.qmui_config_color_pure_black at 827 has no attr twin.
     */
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
    /**
     * Twenty-nine qmui_dialog_ attrs run from 381 to 409. Those ending in _style are attrs, while
     * the matching style entries such as QMUI_Dialog_Title (0x772) are in the style group.
     */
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
    /**
     * The four corner attrs after qmui_radius (471) run BottomLeft 472, BottomRight 473, TopLeft
     * 474 and TopRight 475, in text order rather than clockwise.
     */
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
    public static final int qmui_statusBarScrim = 505;
    public static final int qmui_stroke_round_cap = 506;
    public static final int qmui_stroke_width = 507;
    /**
     * Twelve qmui_tab_ attrs run from 508 to 519. The four sign_count_view names among them, 513
     * to 517, sit together because they share that stem.
     */
    public static final int qmui_tab_has_indicator = 508;
    public static final int qmui_tab_icon_position = 509;
    public static final int qmui_tab_indicator_height = 510;
    public static final int qmui_tab_indicator_top = 511;
    public static final int qmui_tab_mode = 512;
    /**
     * This name is also a style field, style.qmui_tab_sign_count_view, at 2132. The two cannot be
     * told apart without the group prefix.
     */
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
    public static final int qmui_title = 528;
    public static final int qmui_titleEnabled = 529;
    public static final int qmui_title_text = 530;
    public static final int qmui_topBarId = 531;
    public static final int qmui_topDividerColor = 532;
    public static final int qmui_topDividerHeight = 533;
    public static final int qmui_topDividerInsetLeft = 534;
    public static final int qmui_topDividerInsetRight = 535;
    /**
     * Nineteen qmui_topbar_ attrs run from 536 to 554. The last eleven, 544 to 554, are the ones
     * mirrored by the QMUITopBar_ styleable run.
     */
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
     * queryBackground at 558 follows qmui_value at 557 directly, closing the qmui_ run.
     */
    public static final int queryBackground = 558;
    public static final int queryHint = 559;
    public static final int queryPatterns = 560;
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
    /**
     * Eight textAppearance attrs, 622 to 629, mirror AppCompatTheme_textAppearanceLargePopupMenu
     * through textAppearanceSmallPopupMenu at 2324 to 2331, an offset of 1702.
     */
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
    public static final int ttcIndex = 663;
    public static final int useCompatPadding = 664;
    public static final int viewInflaterClass = 665;
    public static final int voiceIcon = 666;
    /**
     * Ten window attrs, 667 to 676, end the group. Their AppCompatTheme_ twins sit 1672 higher.
     */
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
     * The last attr value is 676, and bool continues at 677.
     */
    public static final int windowNoTitle = 676;
  }



    /**
     * Holds four constants, 677 to 680, between attr ending at 676 and color starting at 681.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 677;
        public static final int abc_allow_stacked_button_bar = 678;
        public static final int abc_config_actionMenuItemAllCaps = 679;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 680;
    }



    public static final class color {
        /**
         * Twenty-four abc_ colors run from 681 to 704. The dark and light variants of a name sit
         * next to each other, dark first.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 681;
        public static final int abc_background_cache_hint_selector_material_light = 682;
        public static final int abc_btn_colored_borderless_text_material = 683;
        public static final int abc_btn_colored_text_material = 684;
        public static final int abc_color_highlight_material = 685;
        public static final int abc_hint_foreground_material_dark = 686;
        public static final int abc_hint_foreground_material_light = 687;
        public static final int abc_input_method_navigation_guard = 688;
        public static final int abc_primary_text_disable_only_material_dark = 689;
        public static final int abc_primary_text_disable_only_material_light = 690;
        public static final int abc_primary_text_material_dark = 691;
        public static final int abc_primary_text_material_light = 692;
        public static final int abc_search_url_text = 693;
        public static final int abc_search_url_text_normal = 694;
        public static final int abc_search_url_text_pressed = 695;
        public static final int abc_search_url_text_selected = 696;
        public static final int abc_secondary_text_material_dark = 697;
        public static final int abc_secondary_text_material_light = 698;
        public static final int abc_tint_btn_checkable = 699;
        public static final int abc_tint_default = 700;
        public static final int abc_tint_edittext = 701;
        public static final int abc_tint_seek_thumb = 702;
        public static final int abc_tint_spinner = 703;
        public static final int abc_tint_switch_track = 704;
        /**
         * The _dark then _light ordering repeats throughout this group, for example
         * accent_material at 705 and 706 and background_floating_material at 715 and 716.
         */
        public static final int accent_material_dark = 705;
        public static final int accent_material_light = 706;
        public static final int androidx_core_ripple_material_light = 707;
        public static final int androidx_core_secondary_text_default_material_light = 708;
        public static final int app_bg = 709;
        public static final int app_blue = 710;
        public static final int app_green = 711;
        public static final int app_line = 712;
        public static final int app_red = 713;
        public static final int app_white = 714;
        public static final int background_floating_material_dark = 715;
        public static final int background_floating_material_light = 716;
        public static final int background_material_dark = 717;
        public static final int background_material_light = 718;
        public static final int black = 719;
        public static final int bright_foreground_disabled_material_dark = 720;
        public static final int bright_foreground_disabled_material_light = 721;
        public static final int bright_foreground_inverse_material_dark = 722;
        public static final int bright_foreground_inverse_material_light = 723;
        public static final int bright_foreground_material_dark = 724;
        public static final int bright_foreground_material_light = 725;
        /**
         * The btn_filled_blue_bg_ and btn_ghost_blue_ colors list disabled, normal and pressed in
         * that order. This gives 726 to 728 and then 729 to 734 for the border and text sets.
         */
        public static final int btn_filled_blue_bg_disabled = 726;
        public static final int btn_filled_blue_bg_normal = 727;
        public static final int btn_filled_blue_bg_pressed = 728;
        public static final int btn_ghost_blue_border_disabled = 729;
        public static final int btn_ghost_blue_border_normal = 730;
        public static final int btn_ghost_blue_border_pressed = 731;
        public static final int btn_ghost_blue_text_disabled = 732;
        public static final int btn_ghost_blue_text_normal = 733;
        public static final int btn_ghost_blue_text_pressed = 734;
        public static final int button_click = 735;
        public static final int button_disabled = 736;
        public static final int button_material_dark = 737;
        public static final int button_material_light = 738;
        public static final int button_normal = 739;
        public static final int call_notification_answer_color = 740;
        public static final int call_notification_decline_color = 741;
        public static final int cardview_dark_background = 742;
        public static final int cardview_light_background = 743;
        public static final int cardview_shadow_end_color = 744;
        public static final int cardview_shadow_start_color = 745;
        /**
         * colorAccent (746), colorPrimary (747) and colorPrimaryDark (748) are consecutive here.
         * Their attr namesakes are 142, 149 and 150, so the offsets are 604, 598 and 598.
         */
        public static final int colorAccent = 746;
        public static final int colorPrimary = 747;
        public static final int colorPrimaryDark = 748;
        public static final int design_bottom_navigation_shadow_color = 749;
        public static final int design_error = 750;
        public static final int design_fab_shadow_end_color = 751;
        public static final int design_fab_shadow_mid_color = 752;
        public static final int design_fab_shadow_start_color = 753;
        public static final int design_fab_stroke_end_inner_color = 754;
        public static final int design_fab_stroke_end_outer_color = 755;
        public static final int design_fab_stroke_top_inner_color = 756;
        public static final int design_fab_stroke_top_outer_color = 757;
        public static final int design_snackbar_background_color = 758;
        public static final int design_tint_password_toggle = 759;
        public static final int dim_foreground_disabled_material_dark = 760;
        public static final int dim_foreground_disabled_material_light = 761;
        public static final int dim_foreground_material_dark = 762;
        public static final int dim_foreground_material_light = 763;
        public static final int error_color_material = 764;
        public static final int error_color_material_dark = 765;
        public static final int error_color_material_light = 766;
        public static final int foreground_material_dark = 767;
        public static final int foreground_material_light = 768;
        public static final int gray = 769;
        public static final int highlighted_text_material_dark = 770;
        public static final int highlighted_text_material_light = 771;
        public static final int item_click = 772;
        /**
         * Twelve material_ colors run from 773 to 784 in text order. material_grey_50 (780)
         * therefore sits between grey_300 and grey_600 rather than before grey_100.
         */
        public static final int material_blue_grey_800 = 773;
        public static final int material_blue_grey_900 = 774;
        public static final int material_blue_grey_950 = 775;
        public static final int material_deep_teal_200 = 776;
        public static final int material_deep_teal_500 = 777;
        public static final int material_grey_100 = 778;
        public static final int material_grey_300 = 779;
        public static final int material_grey_50 = 780;
        public static final int material_grey_600 = 781;
        public static final int material_grey_800 = 782;
        public static final int material_grey_850 = 783;
        public static final int material_grey_900 = 784;
        public static final int notification_action_color_filter = 785;
        public static final int notification_icon_bg_color = 786;
        public static final int notification_material_background_media_default_color = 787;
        public static final int primary_dark_material_dark = 788;
        public static final int primary_dark_material_light = 789;
        public static final int primary_material_dark = 790;
        public static final int primary_material_light = 791;
        public static final int primary_text_default_material_dark = 792;
        public static final int primary_text_default_material_light = 793;
        public static final int primary_text_disabled_material_dark = 794;
        public static final int primary_text_disabled_material_light = 795;
        /**
         * Forty-seven qmui_ colors run from 796 to 842. The qmui_config_color_ subset starts at
         * 800, with the entries whose next part is a digit first, because digits sort before
         * letters.
         */
        public static final int qmui_btn_blue_bg = 796;
        public static final int qmui_btn_blue_border = 797;
        public static final int qmui_btn_blue_text = 798;
        public static final int qmui_common_list_item_text_color = 799;
        public static final int qmui_config_color_10_pure_black = 800;
        public static final int qmui_config_color_10_white = 801;
        public static final int qmui_config_color_15_pure_black = 802;
        public static final int qmui_config_color_15_white = 803;
        public static final int qmui_config_color_25_pure_black = 804;
        public static final int qmui_config_color_25_white = 805;
        public static final int qmui_config_color_50_blue = 806;
        public static final int qmui_config_color_50_pure_black = 807;
        public static final int qmui_config_color_50_white = 808;
        public static final int qmui_config_color_60_pure_black = 809;
        public static final int qmui_config_color_75_pure_black = 810;
        public static final int qmui_config_color_75_white = 811;
        public static final int qmui_config_color_background = 812;
        public static final int qmui_config_color_background_pressed = 813;
        public static final int qmui_config_color_black = 814;
        public static final int qmui_config_color_blue = 815;
        public static final int qmui_config_color_gray_1 = 816;
        public static final int qmui_config_color_gray_2 = 817;
        public static final int qmui_config_color_gray_3 = 818;
        public static final int qmui_config_color_gray_4 = 819;
        public static final int qmui_config_color_gray_5 = 820;
        public static final int qmui_config_color_gray_6 = 821;
        public static final int qmui_config_color_gray_7 = 822;
        public static final int qmui_config_color_gray_8 = 823;
        public static final int qmui_config_color_gray_9 = 824;
        public static final int qmui_config_color_link = 825;
        public static final int qmui_config_color_pressed = 826;
        public static final int qmui_config_color_pure_black = 827;
        public static final int qmui_config_color_red = 828;
        public static final int qmui_config_color_separator = 829;
        public static final int qmui_config_color_separator_darken = 830;
        public static final int qmui_config_color_transparent = 831;
        public static final int qmui_config_color_white = 832;
        public static final int qmui_drawable_color_list_pressed = 833;
        public static final int qmui_drawable_color_list_separator = 834;
        public static final int qmui_group_list_section_header_text_color = 835;
        public static final int qmui_s_link_color = 836;
        public static final int qmui_s_list_item_text_color = 837;
        public static final int qmui_s_switch_text_color = 838;
        public static final int qmui_s_transparent = 839;
        public static final int qmui_tab_segment_bottom_line_color = 840;
        public static final int qmui_tab_segment_text_color = 841;
        public static final int qmui_topbar_text_color = 842;
        public static final int ripple_material_dark = 843;
        public static final int ripple_material_light = 844;
        public static final int secondary_text_default_material_dark = 845;
        public static final int secondary_text_default_material_light = 846;
        public static final int secondary_text_disabled_material_dark = 847;
        public static final int secondary_text_disabled_material_light = 848;
        public static final int switch_thumb_disabled_material_dark = 849;
        public static final int switch_thumb_disabled_material_light = 850;
        public static final int switch_thumb_material_dark = 851;
        public static final int switch_thumb_material_light = 852;
        public static final int switch_thumb_normal_material_dark = 853;
        public static final int switch_thumb_normal_material_light = 854;
        public static final int text_black_333 = 855;
        public static final int text_black_666 = 856;
        public static final int text_black_888 = 857;
        public static final int text_black_aaa = 858;
        public static final int text_black_ccc = 859;
        public static final int tooltip_background_dark = 860;
        public static final int tooltip_background_light = 861;
        /**
         * white (862) precedes white_80 (863), the last color value.
         */
        public static final int white = 862;
        public static final int white_80 = 863;
    }


    /**
     * Holds the lowest values in the file, 1 through 37 in 37 fields. attr continues at 38.
     */
    public static final class anim {
    /**
     * Twelve abc_ entries run from 1 to 12, ordered by the words after the prefix, from
     * abc_fade_in to abc_tooltip_exit.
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
    /**
     * The six grow_from_ entries (19 to 24) and six shrink_from_ entries (27 to 32) use the same
     * suffixes in the same order. Each shrink value is its grow twin plus 8; for example,
     * shrink_from_bottom is 27 = 19 + 8.
     */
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
     * slide_still at 37 is the last anim value and the last field in the file. The next number,
     * 38, is attr.QMUIButtonStyle.
     */
    public static final int slide_still = 37;
  }
}
