package com.calroza.common;

/**
 * Holds int ids as compile-time constants. Java copies each value into every class compiled
 * against it, so a renumbered value only reaches callers once they are recompiled. These ids can
 * also be used where a constant expression is required, such as annotation arguments and switch
 * case labels, which reading the values at runtime would not allow.
 */
public final class R2 {
    /**
     * Style ids run without gaps from 1655 to 1808, which is 154 entries, one per line. Values
     * rise with the name order, so a new entry inserted by name shifts every later value in this
     * class.
     */
    public static final class style {
        /**
         * The lowest id in style. Anything that checks a range should keep 1655 as the start
         * unless the whole block is renumbered.
         */
        public static final int ActionBarBase = 1655;
        public static final int ActionBarTitleTextBase = 1656;
        public static final int AlertDialog_AppCompat = 1657;
        public static final int AlertDialog_AppCompat_Light = 1658;
        public static final int Animation_AppCompat_Dialog = 1659;
        public static final int Animation_AppCompat_DropDownUp = 1660;
        public static final int Animation_AppCompat_Tooltip = 1661;
        public static final int Animation_Design_BottomSheetDialog = 1662;
        /**
         * Names that differ only by a suffix are separate styles with separate ids. AppBaseTheme
         * is 1663 and AppBaseTheme_Compat is 1664, so passing one for the other picks a different
         * entry.
         */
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
         * The version tags in these names are part of each name. Base_V14_, Base_V21_ and
         * Base_V26_Widget_Design_AppBarLayout are three separate ids (1751, 1757, 1765), and no
         * entry here resolves one to another.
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
         * The highest style id, 1808. It stays below the first styleable id, 2738, so a style
         * value and a styleable value never collide when both kinds are kept in one map.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1808;
    }

    /**
     * Styleable ids cover 2738 to 2898 without gaps, which is 161 entries, one per line. Unlike
     * style, line order is not value order here, so read each value from its own line rather than
     * from a neighbour.
     */
    public static final class styleable {
        /**
         * The lowest styleable id. Each name joins the owner prefix and an attribute name, with
         * the two parts separated by an underscore.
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
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 2764;
        /**
         * An attribute with the android_ infix is a separate entry from one without it, even on
         * the same owner. SearchView_android_focusable (2765) and View_android_focusable (2888)
         * differ by owner, and entries such as TextAppearance_fontFamily have their own id apart
         * from the android_ form.
         */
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
        public static final int SnackbarLayout_android_maxWidth = 2782;
        public static final int SnackbarLayout_elevation = 2783;
        public static final int SnackbarLayout_maxActionInlineWidth = 2784;
        public static final int Spinner_android_dropDownWidth = 2785;
        public static final int Spinner_android_entries = 2786;
        public static final int Spinner_android_popupBackground = 2787;
        public static final int Spinner_android_prompt = 2788;
        /**
         * The owner prefix is part of the key, so the same attribute on different owners gets
         * different ids. Spinner_popupTheme is 2789 and Toolbar_popupTheme is 2875.
         */
        public static final int Spinner_popupTheme = 2789;
        /**
         * Here the line order and the value order part ways.
         * StateListDrawableItem_android_drawable sorts by name ahead of the StateListDrawable_
         * group, but its value, 2796, comes after that group's block of 2790 to 2795. The values
         * stay grouped by owner prefix: all StateListDrawable_ ids come first, then the Item id.
         */
        public static final int StateListDrawableItem_android_drawable = 2796;
        /**
         * The six StateListDrawable_ ids are consecutive, 2790 to 2795. The gap between
         * Spinner_popupTheme (2789) and the next line here is filled by this block, not left
         * unused.
         */
        public static final int StateListDrawable_android_constantSize = 2790;
        public static final int StateListDrawable_android_dither = 2791;
        public static final int StateListDrawable_android_enterFadeDuration = 2792;
        public static final int StateListDrawable_android_exitFadeDuration = 2793;
        public static final int StateListDrawable_android_variablePadding = 2794;
        public static final int StateListDrawable_android_visible = 2795;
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
         * different ids. Code that reads one must not assume the other holds the same value.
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
         * Both View_android_theme (2889) and View_theme (2892) exist. They are separate constants,
         * and neither is an alias for the other.
         */
        public static final int View_android_focusable = 2888;
        public static final int View_android_theme = 2889;
        public static final int View_paddingEnd = 2890;
        public static final int View_paddingStart = 2891;
        public static final int View_theme = 2892;
        /**
         * ViewBackgroundHelper_ follows all View_ entries in both name and value, 2893 to 2895.
         * This is because the View_ block ends at View_theme, 2892, and the longer name sorts
         * after it.
         */
        public static final int ViewBackgroundHelper_android_background = 2893;
        public static final int ViewBackgroundHelper_backgroundTint = 2894;
        public static final int ViewBackgroundHelper_backgroundTintMode = 2895;
        public static final int ViewStubCompat_android_id = 2896;
        public static final int ViewStubCompat_android_inflatedId = 2897;
        /**
         * The highest styleable id, 2898. Appending a new entry after it keeps every existing
         * value unchanged, while inserting one earlier by name would shift the values after it.
         */
        public static final int ViewStubCompat_android_layout = 2898;

    }

}
