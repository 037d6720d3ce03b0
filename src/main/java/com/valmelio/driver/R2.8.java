package com.valmelio.driver;

/**
 * Every field in this class is a compile-time constant, so code that reads one gets the number
 * copied in when it is compiled. Changing a value here has no effect on already compiled callers
 * until they are rebuilt.
 */
public final class R2 {

	/**
	 * The fields are declared in plain ASCII name order, but the numbers follow a different order.
	 * Neither declaration position nor a neighbour's value tells you a field's id. Look each one
	 * up by name and never renumber by position.
	 */
	public static final class style {
		/**
		 * The TextAppearance entries run without gaps from 0x33E6 to 0x3412. That is 45 names, and
		 * 0x3412 - 0x33E6 = 0x2C = 44, plus 1 gives 45. Each value must stay unique in this class,
		 * or two names would stand for the same style.
		 */
		public static final int TextAppearance_M3_Sys_Typescale_LabelSmall=0x33E6;
		public static final int TextAppearance_M3_Sys_Typescale_TitleLarge=0x33E7;
		public static final int TextAppearance_M3_Sys_Typescale_TitleMedium=0x33E8;
		public static final int TextAppearance_M3_Sys_Typescale_TitleSmall=0x33E9;
		public static final int TextAppearance_Material3_ActionBar_Subtitle=0x33EA;
		public static final int TextAppearance_Material3_ActionBar_Title=0x33EB;
		public static final int TextAppearance_Material3_BodyLarge=0x33EC;
		public static final int TextAppearance_Material3_BodyMedium=0x33ED;
		public static final int TextAppearance_Material3_BodySmall=0x33EE;
		public static final int TextAppearance_Material3_DisplayLarge=0x33EF;
		public static final int TextAppearance_Material3_DisplayMedium=0x33F0;
		public static final int TextAppearance_Material3_DisplaySmall=0x33F1;
		public static final int TextAppearance_Material3_HeadlineLarge=0x33F2;
		public static final int TextAppearance_Material3_HeadlineMedium=0x33F3;
		public static final int TextAppearance_Material3_HeadlineSmall=0x33F4;
		public static final int TextAppearance_Material3_LabelLarge=0x33F5;
		public static final int TextAppearance_Material3_LabelMedium=0x33F6;
		public static final int TextAppearance_Material3_LabelSmall=0x33F7;
		public static final int TextAppearance_Material3_MaterialTimePicker_Title=0x33F8;
		public static final int TextAppearance_Material3_SearchBar=0x33F9;
		public static final int TextAppearance_Material3_SearchView=0x33FA;
		public static final int TextAppearance_Material3_SearchView_Prefix=0x33FB;
		public static final int TextAppearance_Material3_TitleLarge=0x33FC;
		public static final int TextAppearance_Material3_TitleMedium=0x33FD;
		public static final int TextAppearance_Material3_TitleSmall=0x33FE;
		public static final int TextAppearance_MaterialComponents_Badge=0x33FF;
		public static final int TextAppearance_MaterialComponents_Body1=0x3400;
		public static final int TextAppearance_MaterialComponents_Body2=0x3401;
		public static final int TextAppearance_MaterialComponents_Button=0x3402;
		public static final int TextAppearance_MaterialComponents_Caption=0x3403;
		public static final int TextAppearance_MaterialComponents_Chip=0x3404;
		public static final int TextAppearance_MaterialComponents_Headline1=0x3405;
		public static final int TextAppearance_MaterialComponents_Headline2=0x3406;
		public static final int TextAppearance_MaterialComponents_Headline3=0x3407;
		public static final int TextAppearance_MaterialComponents_Headline4=0x3408;
		public static final int TextAppearance_MaterialComponents_Headline5=0x3409;
		public static final int TextAppearance_MaterialComponents_Headline6=0x340A;
		public static final int TextAppearance_MaterialComponents_Overline=0x340B;
		public static final int TextAppearance_MaterialComponents_Subtitle1=0x340C;
		public static final int TextAppearance_MaterialComponents_Subtitle2=0x340D;
		public static final int TextAppearance_MaterialComponents_TimePicker_Title=0x340E;
		public static final int TextAppearance_MaterialComponents_Tooltip=0x340F;
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x3410;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x3411;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x3412;
		/**
		 * No field here holds 0x3413. The numbering jumps from 0x3412 on the line above to 0x3414,
		 * so the ids cannot be assumed to be contiguous across the whole class.
		 */
		public static final int TextView=0x3414;
		public static final int TextView_Compat=0x3415;
		/**
		 * ThemeOverlay is declared before Theme_ because 'O' (0x4F) sorts before '_' (0x5F) in
		 * ASCII. Its numbers, 0x3480 to 0x34EE, come after the whole Theme_ block, which ends at
		 * 0x347F. This block spans 0x34EE - 0x3480 + 1 = 111 values, one for each of the 111
		 * names.
		 */
		public static final int ThemeOverlay_AppCompat=0x3480;
		public static final int ThemeOverlay_AppCompat_ActionBar=0x3481;
		public static final int ThemeOverlay_AppCompat_Dark=0x3482;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x3483;
		public static final int ThemeOverlay_AppCompat_DayNight=0x3484;
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x3485;
		public static final int ThemeOverlay_AppCompat_Dialog=0x3486;
		public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x3487;
		public static final int ThemeOverlay_AppCompat_Light=0x3488;
		public static final int ThemeOverlay_Design_TextInputEditText=0x3489;
		public static final int ThemeOverlay_Material3=0x348A;
		public static final int ThemeOverlay_Material3_ActionBar=0x348B;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView=0x348C;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox=0x348D;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense=0x348E;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox=0x348F;
		public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense=0x3490;
		public static final int ThemeOverlay_Material3_BottomAppBar=0x3491;
		public static final int ThemeOverlay_Material3_BottomAppBar_Legacy=0x3492;
		public static final int ThemeOverlay_Material3_BottomSheetDialog=0x3493;
		public static final int ThemeOverlay_Material3_Button=0x3494;
		public static final int ThemeOverlay_Material3_Button_ElevatedButton=0x3495;
		public static final int ThemeOverlay_Material3_Button_IconButton=0x3496;
		public static final int ThemeOverlay_Material3_Button_IconButton_Filled=0x3497;
		public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal=0x3498;
		public static final int ThemeOverlay_Material3_Button_TextButton=0x3499;
		public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar=0x349A;
		public static final int ThemeOverlay_Material3_Button_TonalButton=0x349B;
		public static final int ThemeOverlay_Material3_Chip=0x349C;
		public static final int ThemeOverlay_Material3_Chip_Assist=0x349D;
		public static final int ThemeOverlay_Material3_Dark=0x349E;
		public static final int ThemeOverlay_Material3_Dark_ActionBar=0x349F;
		public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog=0x34A0;
		public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog=0x34A1;
		public static final int ThemeOverlay_Material3_Dialog=0x34A2;
		public static final int ThemeOverlay_Material3_Dialog_Alert=0x34A3;
		public static final int ThemeOverlay_Material3_Dialog_Alert_Framework=0x34A4;
		public static final int ThemeOverlay_Material3_DynamicColors_Dark=0x34A5;
		public static final int ThemeOverlay_Material3_DynamicColors_DayNight=0x34A6;
		public static final int ThemeOverlay_Material3_DynamicColors_Light=0x34A7;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary=0x34A8;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary=0x34A9;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface=0x34AA;
		public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary=0x34AB;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Primary=0x34AC;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary=0x34AD;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Surface=0x34AE;
		public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary=0x34AF;
		public static final int ThemeOverlay_Material3_HarmonizedColors=0x34B0;
		public static final int ThemeOverlay_Material3_HarmonizedColors_Empty=0x34B1;
		public static final int ThemeOverlay_Material3_Light=0x34B2;
		public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework=0x34B3;
		public static final int ThemeOverlay_Material3_MaterialAlertDialog=0x34B4;
		public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered=0x34B5;
		public static final int ThemeOverlay_Material3_MaterialCalendar=0x34B6;
		public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen=0x34B7;
		public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton=0x34B8;
		public static final int ThemeOverlay_Material3_MaterialTimePicker=0x34B9;
		public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText=0x34BA;
		public static final int ThemeOverlay_Material3_NavigationView=0x34BB;
		public static final int ThemeOverlay_Material3_PersonalizedColors=0x34BC;
		public static final int ThemeOverlay_Material3_Search=0x34BD;
		public static final int ThemeOverlay_Material3_SideSheetDialog=0x34BE;
		public static final int ThemeOverlay_Material3_Snackbar=0x34BF;
		public static final int ThemeOverlay_Material3_TextInputEditText=0x34C0;
		public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox=0x34C1;
		public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense=0x34C2;
		public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox=0x34C3;
		public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense=0x34C4;
		public static final int ThemeOverlay_Material3_Toolbar_Surface=0x34C5;
		public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon=0x34C6;
		public static final int ThemeOverlay_MaterialComponents=0x34C7;
		public static final int ThemeOverlay_MaterialComponents_ActionBar=0x34C8;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x34C9;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x34CA;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x34CB;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x34CC;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x34CD;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x34CE;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x34CF;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x34D0;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x34D1;
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x34D2;
		public static final int ThemeOverlay_MaterialComponents_Dark=0x34D3;
		public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x34D4;
		public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x34D5;
		public static final int ThemeOverlay_MaterialComponents_Dialog=0x34D6;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x34D7;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x34D8;
		public static final int ThemeOverlay_MaterialComponents_Light=0x34D9;
		public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x34DA;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x34DB;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x34DC;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x34DD;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x34DE;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x34DF;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x34E0;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x34E1;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x34E2;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x34E3;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x34E4;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x34E5;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x34E6;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x34E7;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x34E8;
		public static final int ThemeOverlay_MaterialComponents_TimePicker=0x34E9;
		public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=0x34EA;
		public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText=0x34EB;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary=0x34EC;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x34ED;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x34EE;
		/**
		 * The Theme_ block starts at 0x3416, right after TextView_Compat at 0x3415, and runs
		 * without gaps to 0x347F. That covers 106 names, since 0x347F - 0x3416 = 0x69 = 105, plus
		 * 1. So in the numbering, an underscore sorts before any letter, which is the reverse of
		 * the declaration order.
		 */
		public static final int Theme_ActivityDialogStyle=0x3416;
		public static final int Theme_AppCompat=0x3417;
		public static final int Theme_AppCompat_CompactMenu=0x3418;
		public static final int Theme_AppCompat_DayNight=0x3419;
		public static final int Theme_AppCompat_DayNight_DarkActionBar=0x341A;
		public static final int Theme_AppCompat_DayNight_Dialog=0x341B;
		/**
		 * DialogWhenLarge is declared before Dialog_Alert and Dialog_MinWidth, because 'W' sorts
		 * before '_' in ASCII. It still gets the higher id, 0x341E, after 0x341C and 0x341D. This
		 * is the same underscore-first rule as above.
		 */
		public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x341E;
		public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x341C;
		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x341D;
		public static final int Theme_AppCompat_DayNight_NoActionBar=0x341F;
		public static final int Theme_AppCompat_Dialog=0x3420;
		/**
		 * Same pattern as above. DialogWhenLarge is 0x3423, above Dialog_Alert at 0x3421 and
		 * Dialog_MinWidth at 0x3422, even though it is declared before them.
		 */
		public static final int Theme_AppCompat_DialogWhenLarge=0x3423;
		public static final int Theme_AppCompat_Dialog_Alert=0x3421;
		public static final int Theme_AppCompat_Dialog_MinWidth=0x3422;
		public static final int Theme_AppCompat_Empty=0x3424;
		public static final int Theme_AppCompat_Light=0x3425;
		public static final int Theme_AppCompat_Light_DarkActionBar=0x3426;
		public static final int Theme_AppCompat_Light_Dialog=0x3427;
		public static final int Theme_AppCompat_Light_DialogWhenLarge=0x342A;
		public static final int Theme_AppCompat_Light_Dialog_Alert=0x3428;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x3429;
		public static final int Theme_AppCompat_Light_NoActionBar=0x342B;
		public static final int Theme_AppCompat_NoActionBar=0x342C;
		public static final int Theme_Captcha_Transparent=0x342D;
		public static final int Theme_Design=0x342E;
		public static final int Theme_Design_BottomSheetDialog=0x342F;
		public static final int Theme_Design_Light=0x3430;
		public static final int Theme_Design_Light_BottomSheetDialog=0x3431;
		public static final int Theme_Design_Light_NoActionBar=0x3432;
		public static final int Theme_Design_NoActionBar=0x3433;
		public static final int Theme_Dialog_TTDownload=0x3434;
		public static final int Theme_Dialog_TTDownloadOld=0x3435;
		public static final int Theme_Material3_Dark=0x3436;
		public static final int Theme_Material3_Dark_BottomSheetDialog=0x3437;
		public static final int Theme_Material3_Dark_Dialog=0x3438;
		public static final int Theme_Material3_Dark_DialogWhenLarge=0x343B;
		public static final int Theme_Material3_Dark_Dialog_Alert=0x3439;
		public static final int Theme_Material3_Dark_Dialog_MinWidth=0x343A;
		public static final int Theme_Material3_Dark_NoActionBar=0x343C;
		public static final int Theme_Material3_Dark_SideSheetDialog=0x343D;
		public static final int Theme_Material3_DayNight=0x343E;
		public static final int Theme_Material3_DayNight_BottomSheetDialog=0x343F;
		public static final int Theme_Material3_DayNight_Dialog=0x3440;
		public static final int Theme_Material3_DayNight_DialogWhenLarge=0x3443;
		public static final int Theme_Material3_DayNight_Dialog_Alert=0x3441;
		public static final int Theme_Material3_DayNight_Dialog_MinWidth=0x3442;
		public static final int Theme_Material3_DayNight_NoActionBar=0x3444;
		public static final int Theme_Material3_DayNight_SideSheetDialog=0x3445;
		public static final int Theme_Material3_DynamicColors_Dark=0x3446;
		public static final int Theme_Material3_DynamicColors_DayNight=0x3447;
		public static final int Theme_Material3_DynamicColors_Light=0x3448;
		public static final int Theme_Material3_Light=0x3449;
		public static final int Theme_Material3_Light_BottomSheetDialog=0x344A;
		public static final int Theme_Material3_Light_Dialog=0x344B;
		public static final int Theme_Material3_Light_DialogWhenLarge=0x344E;
		public static final int Theme_Material3_Light_Dialog_Alert=0x344C;
		public static final int Theme_Material3_Light_Dialog_MinWidth=0x344D;
		public static final int Theme_Material3_Light_NoActionBar=0x344F;
		public static final int Theme_Material3_Light_SideSheetDialog=0x3450;
		public static final int Theme_MaterialComponents=0x3451;
		public static final int Theme_MaterialComponents_BottomSheetDialog=0x3452;
		public static final int Theme_MaterialComponents_Bridge=0x3453;
		public static final int Theme_MaterialComponents_CompactMenu=0x3454;
		public static final int Theme_MaterialComponents_DayNight=0x3455;
		public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x3456;
		public static final int Theme_MaterialComponents_DayNight_Bridge=0x3457;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x3458;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x3459;
		public static final int Theme_MaterialComponents_DayNight_Dialog=0x345A;
		/**
		 * DialogWhenLarge is numbered 0x3462, after all eight DayNight_Dialog_* entries from
		 * 0x345A to 0x3461, although it is declared before them.
		 */
		public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x3462;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x345B;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x345C;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x345D;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x345E;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x345F;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x3460;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x3461;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x3463;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x3464;
		public static final int Theme_MaterialComponents_Dialog=0x3465;
		/**
		 * The plain Dialog_* entries from 0x3466 to 0x346C come before DialogWhenLarge at 0x346D,
		 * so the gap from 0x3465 is filled by the lines that follow.
		 */
		public static final int Theme_MaterialComponents_DialogWhenLarge=0x346D;
		public static final int Theme_MaterialComponents_Dialog_Alert=0x3466;
		public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x3467;
		public static final int Theme_MaterialComponents_Dialog_Bridge=0x3468;
		public static final int Theme_MaterialComponents_Dialog_FixedSize=0x3469;
		public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x346A;
		public static final int Theme_MaterialComponents_Dialog_MinWidth=0x346B;
		public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x346C;
		public static final int Theme_MaterialComponents_Light=0x346E;
		public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x346F;
		public static final int Theme_MaterialComponents_Light_Bridge=0x3470;
		public static final int Theme_MaterialComponents_Light_DarkActionBar=0x3471;
		public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x3472;
		public static final int Theme_MaterialComponents_Light_Dialog=0x3473;
		public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x347B;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x3474;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x3475;
		public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x3476;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x3477;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x3478;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x3479;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x347A;
		public static final int Theme_MaterialComponents_Light_NoActionBar=0x347C;
		public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x347D;
		public static final int Theme_MaterialComponents_NoActionBar=0x347E;
		public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x347F;
		/**
		 * Numbering resumes at 0x34EF, one past the last ThemeOverlay value, 0x34EE. The entries
		 * from here on are again in both name order and id order, up to the Button entries below.
		 */
		public static final int Toolbar_Dracula=0x34EF;
		public static final int Toolbar_Zhihu=0x34F0;
		public static final int TransparentDialog=0x34F1;
		public static final int Widget_AppCompat_ActionBar=0x34F2;
		public static final int Widget_AppCompat_ActionBar_Solid=0x34F3;
		public static final int Widget_AppCompat_ActionBar_TabBar=0x34F4;
		public static final int Widget_AppCompat_ActionBar_TabText=0x34F5;
		public static final int Widget_AppCompat_ActionBar_TabView=0x34F6;
		public static final int Widget_AppCompat_ActionButton=0x34F7;
		public static final int Widget_AppCompat_ActionButton_CloseMode=0x34F8;
		public static final int Widget_AppCompat_ActionButton_Overflow=0x34F9;
		public static final int Widget_AppCompat_ActionMode=0x34FA;
		public static final int Widget_AppCompat_ActivityChooserView=0x34FB;
		public static final int Widget_AppCompat_AutoCompleteTextView=0x34FC;
		public static final int Widget_AppCompat_Button=0x34FD;
		/**
		 * ButtonBar is declared before Button_Borderless because 'B' sorts before '_' in ASCII.
		 * Its id, 0x3503, is still above every Button_* id from 0x34FE to 0x3501.
		 */
		public static final int Widget_AppCompat_ButtonBar=0x3503;
		public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x3504;
		public static final int Widget_AppCompat_Button_Borderless=0x34FE;
		public static final int Widget_AppCompat_Button_Borderless_Colored=0x34FF;
		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x3500;
		public static final int Widget_AppCompat_Button_Colored=0x3501;
	}
}
