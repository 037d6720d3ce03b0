package com.pelvolix.commonlibrary;

/**
 * Holds only int constants in nested classes. Being final, it cannot be extended. Every field is a
 * static final int with a literal initializer, so each one is a compile-time constant. It can
 * therefore serve as a switch case label or an annotation element value, and javac copies the
 * number into each class that uses it. A changed value here reaches already compiled callers only
 * after they are rebuilt as well.
 */
public final class R2 {
    /**
     * One int per style name, counting up by exactly one per line in the order listed. The block
     * runs from 0x714 (1812) to 0x84a (2122), which gives 311 distinct values with no gaps and no
     * repeats. If two names ever shared a number, a switch that lists both would fail to compile
     * with a duplicate case label, so each new entry needs a number of its own.
     */
    public static final class style {
        /**
         * This is the lowest value in the class. Every later field equals the one above it plus
         * one.
         */
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x714;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x715;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x716;
        public static final int Base_Widget_AppCompat_ListView = 0x717;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x718;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x719;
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
         * Names are sorted by character code, not by whole words. "Button" (0x72d) comes first,
         * then "ButtonBase" (0x72e) and "ButtonBase_Compat" (0x72f), and only then "Button_Compat"
         * (0x730), because a letter sorts before the underscore. To insert a name here while
         * keeping both the order and the gapless numbering, every value after it must move up by
         * one; Button_Compat would then become 0x731.
         */
        public static final int Button = 0x72d;
        public static final int ButtonBase = 0x72e;
        public static final int ButtonBase_Compat = 0x72f;
        public static final int Button_Compat = 0x730;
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
         * The same character-code ordering places "Platform_AppCompat_Light" (0x749) before
         * "Platform_ThemeOverlay_AppCompat" (0x74a), and "Platform_V21_..." after
         * "Platform_ThemeOverlay_..." because 'T' sorts before 'V'.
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
        /**
         * "QMUI" (0x752) stands alone and precedes "QMUITextAppearance" (0x753). Both come before
         * every "QMUI_" name (from 0x75a), since the letter 'T' sorts before the underscore.
         */
        public static final int QMUI = 0x752;
        public static final int QMUITextAppearance = 0x753;
        public static final int QMUITextAppearance_GridItem = 0x754;
        public static final int QMUITextAppearance_GridItem_Small = 0x755;
        public static final int QMUITextAppearance_ListItem = 0x756;
        public static final int QMUITextAppearance_Title = 0x757;
        public static final int QMUITextAppearance_Title_Gray = 0x758;
        public static final int QMUITextAppearance_Title_Large = 0x759;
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
         * The RtlOverlay names (0x783 to 0x791) sort ahead of the RtlUnderlay names (0x792, 0x793)
         * because 'O' sorts before 'U'.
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
         * "TextAppearanceBase" (0x794) sorts before every "TextAppearance_" name for the same
         * reason as "ButtonBase" above. Moving it after them would change the values of the 111
         * names from 0x795 through 0x7d8 (TextAppearance_AppCompat through
         * TextAppearance_Widget_AppCompat_Toolbar_Title, ending before TextView at 0x7d9) if the
         * numbering stays gapless.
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
        /**
         * "ThemeOverlay_..." (0x7db to 0x7e1) comes before "Theme_..." (from 0x7e2), since 'O'
         * sorts before the underscore.
         */
        public static final int ThemeOverlay_AppCompat = 0x7db;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7dc;
        public static final int ThemeOverlay_AppCompat_Dark = 0x7dd;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7de;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7df;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7e0;
        public static final int ThemeOverlay_AppCompat_Light = 0x7e1;
        /**
         * The DayNight variants (0x7e4 to 0x7ea) sit between Theme_AppCompat_CompactMenu and
         * Theme_AppCompat_Dialog purely because of name order. Their numbers say nothing about how
         * the styles relate to one another.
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
        public static final int Theme_Design = 0x7f7;
        public static final int Theme_Design_BottomSheetDialog = 0x7f8;
        public static final int Theme_Design_Light = 0x7f9;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7fa;
        public static final int Theme_Design_Light_NoActionBar = 0x7fb;
        public static final int Theme_Design_NoActionBar = 0x7fc;
        public static final int Widget_AppCompat_ActionBar = 0x7fd;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7fe;
        /**
         * The values cross 0x7ff here and continue to 0x800 on the next line. Nothing in the
         * numbering is grouped by power-of-two boundaries; the count simply goes on.
         */
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7ff;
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
         * Highest value in the class, 0x84a (2122). This is the 311th entry counting from 0x714,
         * so 0x84a - 0x714 = 0x136 = 310 steps of one.
         */
        public static final int Widget_Design_CollapsingToolbar = 0x84a;
    }
}
