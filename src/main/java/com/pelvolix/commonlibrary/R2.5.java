package com.pelvolix.commonlibrary;

/**
 * Every field below is a static final int with a constant initializer, so each one is a
 * compile-time constant. That lets these names appear where Java accepts only constants, such as
 * annotation arguments and switch case labels. It also means javac copies the number into every
 * class that reads it. Change a value here and recompile all users, or they keep the old number.
 */
public final class R2 {
    /**
     * Attribute names whose values run consecutively from 38 up to 313. No two fields here share a
     * value. Code that switches on these numbers therefore never meets two labels with the same
     * value.
     */
    public static final class attr {
        /**
         * Names in this class run in ASCII order, so upper-case names sort before lower-case ones.
         * Values rise by one per entry, from 38 for this name to 313 at the end of the class.
         * Inserting a name in the middle and renumbering the rest shifts every later value.
         * Example: if this became 39, a caller compiled earlier still holds 38, and 39 already
         * belongs to QMUICommonListItemViewStyle.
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
        /**
         * The name colorAccent also exists in the color class below with the value 746. The two
         * are separate constants, so a reference must name its class: attr.colorAccent gives 142,
         * color.colorAccent gives 746. Renaming or importing one statically can silently pick up
         * the other.
         */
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
        /**
         * The ASCII order places lStar between keylines (246) and lastBaselineToBottomHeight
         * (248). Capital S (83) sorts before lowercase a (97), which is why it comes before
         * lastBaseline....
         */
        public static final int lStar = 247;
        public static final int lastBaselineToBottomHeight = 248;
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
        public static final int qmui_accessory_type = 305;
        public static final int qmui_alpha_disabled = 306;
        public static final int qmui_alpha_pressed = 307;
        public static final int qmui_auto_calculate_refresh_end_offset = 308;
        public static final int qmui_auto_calculate_refresh_init_offset = 309;
        /**
         * This entry and qmui_background_color on the next line differ only by camel case versus
         * underscore. They are distinct constants, 310 and 311, so a reference must use the exact
         * spelling.
         */
        public static final int qmui_backgroundColor = 310;
        public static final int qmui_background_color = 311;
        /**
         * This name and borderWidth (110) differ only by the qmui_ prefix. Each keeps its own
         * value, so dropping the prefix in a reference yields a different number without any
         * compile error.
         */
        public static final int qmui_borderColor = 312;
        public static final int qmui_borderWidth = 313;

    }

    /**
     * Boolean resource names, numbered 677 to 680. Their range does not overlap the attr range
     * ending at 313. It also does not overlap the color range starting at 681, so a raw number
     * from either nested class cannot be mistaken for one here.
     */
    public static final class bool {
        /**
         * The numbering here starts at 677, not at 314 after the last attr value. Values need only
         * be unique and constant. They do not need to be contiguous across the nested classes.
         */
        public static final int abc_action_bar_embed_tabs = 677;
        public static final int abc_allow_stacked_button_bar = 678;
        public static final int abc_config_actionMenuItemAllCaps = 679;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 680;
    }

    /**
     * Color resource names, continuing directly from bool: the last bool entry is 680 and the
     * first entry here is 681. Adding a bool entry without renumbering this class would make two
     * constants share 681. Any switch listing both would then fail to compile with a duplicate
     * case label.
     */
    public static final class color {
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
         * Same simple names as colorAccent, colorPrimary and colorPrimaryDark in attr (142, 149,
         * 150). The values here, 746 to 748, differ, so the nested class name decides which number
         * a reference gets.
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
         * The qmui_ entries sort after primary_text_disabled_material_light and before
         * ripple_material_dark, keeping the same ASCII name order as the rest of the class. The
         * values here stay consecutive, 796 to 842.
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
        /**
         * These five names differ only in their suffix. Their values, 855 to 859, follow the
         * suffixes' character order, not any numeric reading of them.
         */
        public static final int text_black_333 = 855;
        public static final int text_black_666 = 856;
        public static final int text_black_888 = 857;
        public static final int text_black_aaa = 858;
        public static final int text_black_ccc = 859;
        public static final int tooltip_background_dark = 860;
        public static final int tooltip_background_light = 861;
        public static final int white = 862;
        /**
         * Last entry of the class, at 863. A name added after it in sort order would take 864.
         * Adding it anywhere earlier means renumbering every following entry, and recompiling all
         * classes that read them.
         */
        public static final int white_80 = 863;
    }
}
