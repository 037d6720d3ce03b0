package com.valmelio.driver;

// Resource identifier holder class. Its nested style constants are compile-time integer ids
// for theme and style resources.
public final class R2 {

  /**
   * Every field here is a compile-time constant, so javac copies its value into each class that
   * reads it. After changing a number, recompile every user, or they keep the old value in their
   * bytecode. Because they are constants, these ids can also serve as switch case labels and
   * annotation arguments, which a non-constant int could not.
   */
  public static final class style {
    /**
     * Each value in this class is distinct. Two names sharing a number would make any switch or
     * comparison on them unable to tell the two styles apart, and a duplicate case label would not
     * compile. A new entry needs a number not already used here.
     */
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 12976;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 12977;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 12978;
    public static final int ExoStyledControls_Button_Bottom_Settings = 12979;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 12980;
    public static final int ExoStyledControls_Button_Bottom_VR = 12981;
    public static final int ExoStyledControls_Button_Center = 12982;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 12983;
    public static final int ExoStyledControls_Button_Center_Next = 12984;
    public static final int ExoStyledControls_Button_Center_PlayPause = 12985;
    public static final int ExoStyledControls_Button_Center_Previous = 12986;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 12987;
    /**
     * The ids are not contiguous: 12987 is followed by 12989. Never compute one id by adding an
     * offset to another.
     */
    public static final int ExoStyledControls_TimeBar = 12989;
    public static final int ExoStyledControls_TimeText = 12990;
    public static final int ExoStyledControls_TimeText_Duration = 12991;
    public static final int ExoStyledControls_TimeText_Position = 12992;
    public static final int ExoStyledControls_TimeText_Separator = 12993;
    public static final int ExpandAnimation = 12994;
    public static final int GridView = 12995;
    /**
     * Declaration order and id order differ. Fields are listed by name with '_' sorting after
     * letters, so GridViewBase (12997) is declared before GridView_Compat (12996). The ids instead
     * run GridView 12995, GridView_Compat 12996, GridViewBase 12997, GridViewBase_Compat 12998.
     * Pair a name with its id by the name itself, never by its position in this list.
     */
    public static final int GridViewBase = 12997;
    public static final int GridViewBase_Compat = 12998;
    public static final int GridView_Compat = 12996;
    public static final int ImageButton = 12999;
    public static final int ImageButtonBase = 13001;
    public static final int ImageButtonBase_Compat = 13002;
    public static final int ImageButton_Compat = 13000;
    public static final int JMTheme = 13003;
    public static final int JMTheme_DialogTheme = 13004;
    public static final int JMTheme_LoginTheme = 13005;
    public static final int JPushTheme = 13006;
    public static final int ListView = 13007;
    public static final int ListViewBase = 13009;
    public static final int ListViewBase_Compat = 13010;
    public static final int ListView_Compat = 13008;
    public static final int LivePromotionNoAnimationStyle = 13011;
    public static final int MD_ActionButton = 13012;
    public static final int MD_Dark = 13013;
    public static final int MD_Dialog_CheckPrompt = 13014;
    public static final int MD_Dialog_Icon = 13015;
    public static final int MD_Dialog_Message = 13016;
    public static final int MD_Dialog_ScrollView_FrameContent = 13017;
    public static final int MD_Dialog_Title_Text = 13018;
    public static final int MD_Light = 13019;
    public static final int MD_ListItem = 13020;
    public static final int MD_ListItemText = 13022;
    public static final int MD_ListItemText_Choice = 13023;
    /**
     * MD_ListItem_Choice (13021) lies between MD_ListItem (13020) and MD_ListItemText (13022) by
     * id, while the listing places it after MD_ListItemText_Choice.
     */
    public static final int MD_ListItem_Choice = 13021;
    public static final int MD_ListItem_Control = 13024;
    public static final int MD_WindowAnimation = 13025;
    public static final int MaterialAlertDialog_Material3 = 13026;
    public static final int MaterialAlertDialog_Material3_Animation = 13027;
    public static final int MaterialAlertDialog_Material3_Body_Text = 13028;
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 13029;
    public static final int MaterialAlertDialog_Material3_Title_Icon = 13030;
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 13031;
    public static final int MaterialAlertDialog_Material3_Title_Panel = 13032;
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 13033;
    public static final int MaterialAlertDialog_Material3_Title_Text = 13034;
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 13035;
    public static final int MaterialAlertDialog_MaterialComponents = 13036;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 13037;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 13038;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 13039;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 13040;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 13041;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 13042;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 13043;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 13044;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 13045;
    public static final int Matisse_Dracula = 13046;
    public static final int Matisse_Zhihu = 13047;
    public static final int MyDialogStyle = 13048;
    public static final int NoActionBarTheme = 13049;
    /**
     * This is the same split as GridView. The PictureTheme fields are listed first but hold 13054
     * to 13056. The Picture_Theme_AlertDialog through Picture_Theme_Translucent fields, declared
     * after them, hold the lower run 13050 to 13053.
     */
    public static final int PictureThemeDialogFragmentAnim = 13054;
    public static final int PictureThemeDialogWindowStyle = 13055;
    public static final int PictureThemeWindowStyle = 13056;
    public static final int Picture_Theme_AlertDialog = 13050;
    public static final int Picture_Theme_Dialog = 13051;
    public static final int Picture_Theme_Dialog_AudioStyle = 13052;
    public static final int Picture_Theme_Translucent = 13053;
    public static final int Platform_AppCompat = 13057;
    public static final int Platform_AppCompat_Light = 13058;
    public static final int Platform_MaterialComponents = 13059;
    public static final int Platform_MaterialComponents_Dialog = 13060;
    public static final int Platform_MaterialComponents_Light = 13061;
    public static final int Platform_MaterialComponents_Light_Dialog = 13062;
    public static final int Platform_ThemeOverlay_AppCompat = 13063;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 13064;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 13065;
    public static final int Platform_V21_AppCompat = 13066;
    public static final int Platform_V21_AppCompat_Light = 13067;
    public static final int Platform_V25_AppCompat = 13068;
    public static final int Platform_V25_AppCompat_Light = 13069;
    public static final int Platform_Widget_AppCompat_Spinner = 13070;
    public static final int PopupWindowFadeAnimationStyle = 13073;
    public static final int Popup_Dracula = 13071;
    public static final int Popup_Zhihu = 13072;
    public static final int QMUI = 13074;
    /**
     * QMUITextAppearance and its variants hold 13116 to 13122, after the whole QMUI_ block (13075
     * to 13115), although they are declared before it.
     */
    public static final int QMUITextAppearance = 13116;
    public static final int QMUITextAppearance_GridItem = 13117;
    public static final int QMUITextAppearance_GridItem_Small = 13118;
    public static final int QMUITextAppearance_ListItem = 13119;
    public static final int QMUITextAppearance_Title = 13120;
    public static final int QMUITextAppearance_Title_Gray = 13121;
    public static final int QMUITextAppearance_Title_Large = 13122;
    public static final int QMUI_Animation = 13075;
    public static final int QMUI_Animation_PopDownMenu = 13076;
    public static final int QMUI_Animation_PopDownMenu_Center = 13077;
    public static final int QMUI_Animation_PopDownMenu_Left = 13078;
    public static final int QMUI_Animation_PopDownMenu_Right = 13079;
    public static final int QMUI_Animation_PopUpMenu = 13080;
    public static final int QMUI_Animation_PopUpMenu_Center = 13081;
    public static final int QMUI_Animation_PopUpMenu_Left = 13082;
    public static final int QMUI_Animation_PopUpMenu_Right = 13083;
    public static final int QMUI_BottomSheet = 13084;
    public static final int QMUI_CollapsingTopBarLayoutCollapsed = 13085;
    public static final int QMUI_CollapsingTopBarLayoutExpanded = 13086;
    public static final int QMUI_CommonListItemView = 13087;
    public static final int QMUI_Compat = 13088;
    public static final int QMUI_Compat_NoActionBar = 13089;
    public static final int QMUI_Dialog = 13090;
    public static final int QMUI_Dialog_Action = 13091;
    public static final int QMUI_Dialog_ActionContainer = 13092;
    public static final int QMUI_Dialog_EditContent = 13093;
    public static final int QMUI_Dialog_FullWidth = 13094;
    public static final int QMUI_Dialog_FullWidth_NoAnimation = 13095;
    public static final int QMUI_Dialog_MenuContainer = 13096;
    /**
     * QMUI_Dialog_MenuItem sorts between MenuContainer (13096) and MessageContent (13097) by name,
     * yet it holds 13101, one past QMUI_Dialog_Wrapper_FullScreen (13100). Neither the declaration
     * order nor the neighbouring ids predict a value.
     */
    public static final int QMUI_Dialog_MenuItem = 13101;
    public static final int QMUI_Dialog_MessageContent = 13097;
    public static final int QMUI_Dialog_Title = 13098;
    public static final int QMUI_Dialog_Wrapper = 13099;
    public static final int QMUI_Dialog_Wrapper_FullScreen = 13100;
    public static final int QMUI_GroupListSectionView = 13102;
    public static final int QMUI_GroupListView = 13103;
    public static final int QMUI_Loading = 13104;
    public static final int QMUI_Loading_White = 13105;
    public static final int QMUI_NoActionBar = 13106;
    public static final int QMUI_PullRefreshLayout = 13107;
    public static final int QMUI_QQFaceView = 13108;
    public static final int QMUI_RadiusImageView = 13109;
    public static final int QMUI_RoundButton = 13110;
    public static final int QMUI_TabSegment = 13111;
    public static final int QMUI_TipDialog = 13112;
    public static final int QMUI_TipNew = 13113;
    public static final int QMUI_TipPoint = 13114;
    public static final int QMUI_TopBar = 13115;
    public static final int RatingBar_CustomColor = 13123;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 13124;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 13125;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 13126;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 13127;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 13128;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 13129;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 13130;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 13131;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 13132;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 13133;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 13134;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 13135;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 13136;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 13137;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 13138;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 13139;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 13140;
    public static final int SKUPanelDialogAnimation = 13141;
    /**
     * The ShapeAppearanceOverlay_ ids (13182 to 13200) come after the ShapeAppearance_ ids (13142
     * to 13181), even though the overlays are declared first.
     */
    public static final int ShapeAppearanceOverlay_Material3_Button = 13182;
    public static final int ShapeAppearanceOverlay_Material3_Chip = 13183;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 13184;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 13185;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 13186;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 13187;
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 13188;
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 13189;
    public static final int ShapeAppearanceOverlay_Material3_SearchBar = 13190;
    public static final int ShapeAppearanceOverlay_Material3_SearchView = 13191;
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 13192;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 13193;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 13194;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 13195;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 13196;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 13197;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 13198;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 13199;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 13200;
    public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 13142;
    public static final int ShapeAppearance_M3_Comp_Badge_Shape = 13143;
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 13144;
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 13145;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 13146;
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 13147;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 13148;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 13149;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 13150;
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 13151;
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 13152;
    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 13153;
    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 13154;
    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 13155;
    public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 13156;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 13157;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 13158;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 13159;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 13160;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 13161;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 13162;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 13163;
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 13164;
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 13165;
    public static final int ShapeAppearance_Material3_Corner_Full = 13166;
    public static final int ShapeAppearance_Material3_Corner_Large = 13167;
    public static final int ShapeAppearance_Material3_Corner_Medium = 13168;
    public static final int ShapeAppearance_Material3_Corner_None = 13169;
    public static final int ShapeAppearance_Material3_Corner_Small = 13170;
    public static final int ShapeAppearance_Material3_LargeComponent = 13171;
    public static final int ShapeAppearance_Material3_MediumComponent = 13172;
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 13173;
    public static final int ShapeAppearance_Material3_SmallComponent = 13174;
    public static final int ShapeAppearance_Material3_Tooltip = 13175;
    public static final int ShapeAppearance_MaterialComponents = 13176;
    public static final int ShapeAppearance_MaterialComponents_Badge = 13177;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 13178;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 13179;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 13180;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 13181;
    public static final int SlideAnimation = 13201;
    public static final int SmartRefreshStyle = 13202;
    public static final int SpeechRecognitionDialogAnimation = 13203;
    public static final int SpeechRecognitionDialogStyle = 13204;
    public static final int StoreAppBottomSheetStyle = 13205;
    /**
     * TextAppearanceBase is 13331, above every other id in this class; the highest other one is
     * 13285. Its value does not sit between its neighbours in the listing, even though the
     * TextAppearance_ run starting on the next line begins at 13206.
     */
    public static final int TextAppearanceBase = 13331;
    public static final int TextAppearance_AppCompat = 13206;
    public static final int TextAppearance_AppCompat_Body1 = 13207;
    public static final int TextAppearance_AppCompat_Body2 = 13208;
    public static final int TextAppearance_AppCompat_Button = 13209;
    public static final int TextAppearance_AppCompat_Caption = 13210;
    public static final int TextAppearance_AppCompat_Display1 = 13211;
    public static final int TextAppearance_AppCompat_Display2 = 13212;
    public static final int TextAppearance_AppCompat_Display3 = 13213;
    public static final int TextAppearance_AppCompat_Display4 = 13214;
    public static final int TextAppearance_AppCompat_Headline = 13215;
    public static final int TextAppearance_AppCompat_Inverse = 13216;
    public static final int TextAppearance_AppCompat_Large = 13217;
    public static final int TextAppearance_AppCompat_Large_Inverse = 13218;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 13219;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 13220;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 13221;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 13222;
    public static final int TextAppearance_AppCompat_Medium = 13223;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 13224;
    public static final int TextAppearance_AppCompat_Menu = 13225;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 13226;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 13227;
    public static final int TextAppearance_AppCompat_Small = 13228;
    public static final int TextAppearance_AppCompat_Small_Inverse = 13229;
    public static final int TextAppearance_AppCompat_Subhead = 13230;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 13231;
    public static final int TextAppearance_AppCompat_Title = 13232;
    public static final int TextAppearance_AppCompat_Title_Inverse = 13233;
    public static final int TextAppearance_AppCompat_Tooltip = 13234;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 13235;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 13236;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 13237;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 13238;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 13239;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 13240;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 13241;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 13242;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 13243;
    public static final int TextAppearance_AppCompat_Widget_Button = 13244;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 13245;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 13246;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 13247;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 13248;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 13249;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 13250;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 13251;
    public static final int TextAppearance_AppCompat_Widget_Switch = 13252;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 13253;
    public static final int TextAppearance_Compat_Notification = 13254;
    public static final int TextAppearance_Compat_Notification_Info = 13255;
    public static final int TextAppearance_Compat_Notification_Info_Media = 13256;
    public static final int TextAppearance_Compat_Notification_Line2 = 13257;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 13258;
    public static final int TextAppearance_Compat_Notification_Media = 13259;
    public static final int TextAppearance_Compat_Notification_Time = 13260;
    public static final int TextAppearance_Compat_Notification_Time_Media = 13261;
    public static final int TextAppearance_Compat_Notification_Title = 13262;
    public static final int TextAppearance_Compat_Notification_Title_Media = 13263;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 13264;
    public static final int TextAppearance_Design_Counter = 13265;
    public static final int TextAppearance_Design_Counter_Overflow = 13266;
    public static final int TextAppearance_Design_Error = 13267;
    public static final int TextAppearance_Design_HelperText = 13268;
    public static final int TextAppearance_Design_Hint = 13269;
    public static final int TextAppearance_Design_Placeholder = 13270;
    public static final int TextAppearance_Design_Prefix = 13271;
    public static final int TextAppearance_Design_Snackbar_Message = 13272;
    public static final int TextAppearance_Design_Suffix = 13273;
    public static final int TextAppearance_Design_Tab = 13274;
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 13275;
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 13276;
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 13277;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 13278;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 13279;
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 13280;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 13281;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 13282;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 13283;
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 13284;
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 13285;
  }
}
