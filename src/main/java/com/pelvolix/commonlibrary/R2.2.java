package com.pelvolix.commonlibrary;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. That means it can appear in annotation values and switch case labels, where an
 * ordinary int field would not compile. It also means javac copies the number into every class
 * that reads it. Editing a value here changes nothing in already-compiled callers until they are
 * rebuilt too.
 */
public final class R2 {
  /**
   * This group runs from 1657 to 1811 with no gaps or repeats, which is 155 entries. Names are
   * listed in plain character-code order of the whole name, and the numbers rise by one in that
   * same order.
   */
  public static final class style {
    /**
     * Any new entry needs a number not used anywhere else in this class. Two fields with the same
     * value would break a switch that uses both as case labels, because duplicate labels do not
     * compile.
     */
    public static final int ActionBarBase=1657;
    public static final int ActionBarTitleTextBase=1658;
    public static final int AlertDialog_AppCompat=1659;
    public static final int AlertDialog_AppCompat_Light=1660;
    public static final int Animation_AppCompat_Dialog=1661;
    public static final int Animation_AppCompat_DropDownUp=1662;
    public static final int Animation_AppCompat_Tooltip=1663;
    public static final int Animation_Design_BottomSheetDialog=1664;
    public static final int AppBaseTheme=1665;
    public static final int AppBaseTheme_Compat=1666;
    public static final int AppConfigTheme=1667;
    public static final int AppConfigTheme_Compat=1668;
    public static final int AppRootTheme=1669;
    public static final int AppRootTheme_Compat=1670;
    /**
     * The character-code order puts capital letters before the underscore. That is why
     * AutoCompleteTextViewBase and AutoCompleteTextViewBase_Compat come before
     * AutoCompleteTextView_Compat.
     */
    public static final int AutoCompleteTextView=1671;
    public static final int AutoCompleteTextViewBase=1672;
    public static final int AutoCompleteTextViewBase_Compat=1673;
    public static final int AutoCompleteTextView_Compat=1674;
    public static final int BaseAppTheme=1675;
    public static final int Base_AlertDialog_AppCompat=1676;
    public static final int Base_AlertDialog_AppCompat_Light=1677;
    public static final int Base_Animation_AppCompat_Dialog=1678;
    public static final int Base_Animation_AppCompat_DropDownUp=1679;
    public static final int Base_Animation_AppCompat_Tooltip=1680;
    public static final int Base_CardView=1681;
    public static final int Base_DialogWindowTitleBackground_AppCompat=1682;
    public static final int Base_DialogWindowTitle_AppCompat=1683;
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
    public static final int Base_ThemeOverlay_AppCompat=1732;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=1733;
    public static final int Base_ThemeOverlay_AppCompat_Dark=1734;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=1735;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=1736;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=1737;
    public static final int Base_ThemeOverlay_AppCompat_Light=1738;
    /**
     * The same rule puts Base_ThemeOverlay before Base_Theme_, because 'O' sorts below '_'.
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
    /**
     * Digits compare one character at a time, not as numbers. So Base_V7 sorts after Base_V28,
     * since '7' is above '2', even though 7 is the smaller number.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=1770;
    public static final int Base_V7_Theme_AppCompat=1771;
    public static final int Base_V7_Theme_AppCompat_Dialog=1772;
    public static final int Base_V7_Theme_AppCompat_Light=1773;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=1774;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=1775;
    public static final int Base_V7_Widget_AppCompat_EditText=1776;
    public static final int Base_V7_Widget_AppCompat_Toolbar=1777;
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
     * This is the highest value in this group, 1811. It sits well below the 2741 where the next
     * group starts.
     */
    public static final int Base_Widget_AppCompat_Light_PopupMenu=1811;
  }
  /**
   * This group runs from 2741 to 2900 with no gaps or repeats, which is 160 entries. It has no
   * overlap with the style range, so a single switch can mix constants from both groups without
   * clashing labels.
   */
  public static final class styleable {
     /**
      * Entries are grouped by the owner name before the attribute part, and are alphabetical by
      * attribute within each owner. Numbers rise by one down the list.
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
      * RecycleListView comes before RecyclerView because capital 'L' sorts below lowercase 'r'.
      */
     public static final int RecycleListView_paddingBottomNoButtons=2752;
     public static final int RecycleListView_paddingTopNoTitle=2753;
     /**
      * Inside an owner, the android_ attributes come first only because 'a' sorts lowest among the
      * attribute names used here. There is no separate rule that puts them first.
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
     public static final int ScrimInsetsFrameLayout_insetForeground=2765;
     /**
      * The owner part here is ScrollingViewBehavior_Layout, with behavior_overlapTop as the
      * attribute. So you cannot split the owner from the attribute just by cutting at the first
      * underscore.
      */
     public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=2766;
     public static final int SearchView_android_focusable=2767;
     public static final int SearchView_android_imeOptions=2768;
     public static final int SearchView_android_inputType=2769;
     public static final int SearchView_android_maxWidth=2770;
     public static final int SearchView_closeIcon=2771;
     public static final int SearchView_commitIcon=2772;
     public static final int SearchView_defaultQueryHint=2773;
     public static final int SearchView_goIcon=2774;
     public static final int SearchView_iconifiedByDefault=2775;
     public static final int SearchView_layout=2776;
     public static final int SearchView_queryBackground=2777;
     public static final int SearchView_queryHint=2778;
     public static final int SearchView_searchHintIcon=2779;
     public static final int SearchView_searchIcon=2780;
     public static final int SearchView_submitBackground=2781;
     public static final int SearchView_suggestionRowLayout=2782;
     public static final int SearchView_voiceIcon=2783;
     public static final int SnackbarLayout_android_maxWidth=2784;
     public static final int SnackbarLayout_elevation=2785;
     public static final int SnackbarLayout_maxActionInlineWidth=2786;
     public static final int Spinner_android_dropDownWidth=2787;
     public static final int Spinner_android_entries=2788;
     public static final int Spinner_android_popupBackground=2789;
     public static final int Spinner_android_prompt=2790;
     public static final int Spinner_popupTheme=2791;
     public static final int StateListDrawable_android_constantSize=2792;
     public static final int StateListDrawable_android_dither=2793;
     public static final int StateListDrawable_android_enterFadeDuration=2794;
     public static final int StateListDrawable_android_exitFadeDuration=2795;
     public static final int StateListDrawable_android_variablePadding=2796;
     public static final int StateListDrawable_android_visible=2797;
     /**
      * The list is not sorted by full name. StateListDrawableItem follows the whole
      * StateListDrawable group, even though 'I' sorts below '_'. The order is set by owner first,
      * then by attribute.
      */
     public static final int StateListDrawableItem_android_drawable=2798;
     public static final int SwitchCompat_android_textOff=2799;
     public static final int SwitchCompat_android_textOn=2800;
     public static final int SwitchCompat_android_thumb=2801;
     public static final int SwitchCompat_showText=2802;
     public static final int SwitchCompat_splitTrack=2803;
     public static final int SwitchCompat_switchMinWidth=2804;
     public static final int SwitchCompat_switchPadding=2805;
     public static final int SwitchCompat_switchTextAppearance=2806;
     public static final int SwitchCompat_thumbTextPadding=2807;
     public static final int SwitchCompat_thumbTint=2808;
     public static final int SwitchCompat_thumbTintMode=2809;
     public static final int SwitchCompat_track=2810;
     public static final int SwitchCompat_trackTint=2811;
     public static final int SwitchCompat_trackTintMode=2812;
     /**
      * TabItem comes before TabLayout by owner name, and their numbers, 2813 to 2815 and then 2816
      * on, follow that order.
      */
     public static final int TabItem_android_icon=2813;
     public static final int TabItem_android_layout=2814;
     public static final int TabItem_android_text=2815;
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
     public static final int TextInputLayout_passwordToggleContentDescription=2856;
     public static final int TextInputLayout_passwordToggleDrawable=2857;
     public static final int TextInputLayout_passwordToggleEnabled=2858;
     public static final int TextInputLayout_passwordToggleTint=2859;
     public static final int TextInputLayout_passwordToggleTintMode=2860;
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
     public static final int Toolbar_titleMargin=2882;
     public static final int Toolbar_titleMarginBottom=2883;
     public static final int Toolbar_titleMarginEnd=2884;
     public static final int Toolbar_titleMarginStart=2885;
     public static final int Toolbar_titleMarginTop=2886;
     public static final int Toolbar_titleMargins=2887;
     public static final int Toolbar_titleTextAppearance=2888;
     public static final int Toolbar_titleTextColor=2889;
     /**
      * The View entries come before ViewBackgroundHelper and ViewStubCompat because the owners are
      * ordered as whole words. The shorter name View comes first, so View_theme at 2894 sits
      * before ViewBackgroundHelper_android_background at 2895.
      */
     public static final int View_android_focusable=2890;
     public static final int View_android_theme=2891;
     public static final int View_paddingEnd=2892;
     public static final int View_paddingStart=2893;
     public static final int View_theme=2894;
     public static final int ViewBackgroundHelper_android_background=2895;
     public static final int ViewBackgroundHelper_backgroundTint=2896;
     public static final int ViewBackgroundHelper_backgroundTintMode=2897;
     public static final int ViewStubCompat_android_id=2898;
     public static final int ViewStubCompat_android_inflatedId=2899;
     /**
      * This is the highest value in the class, 2900. A new styleable entry placed after it would
      * take 2901, as long as that number is not already used elsewhere.
      */
     public static final int ViewStubCompat_android_layout=2900;
  }
}
