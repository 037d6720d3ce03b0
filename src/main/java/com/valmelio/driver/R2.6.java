package com.valmelio.driver;

/**
 * Holds only int constants; it is final and declares no methods, so every use goes through the
 * static fields. All values sit between 12679 and 12988, and no two fields share a value.
 */
public final class R2 {
  /**
   * Each field here is public static final with a literal initializer, so Java treats it as a
   * constant variable. The compiler copies the number into every class that reads it. If a value
   * is changed, every dependent class must be recompiled, or it keeps the old number. Because
   * these are compile-time constants, they may be used in annotation arguments and as switch case
   * labels, which a non-final or computed field could not.
   */
  public static final class style {
    /**
     * Fields are listed by name, not by value, so code that scans or searches these values must
     * not assume they are sorted. Within this first run the values do climb by one per line, from
     * 12679 to 12713.
     */
    public static final int Base_TextAppearance_AppCompat_SearchResult=12679;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=12680;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=12681;
    public static final int Base_TextAppearance_AppCompat_Small=12682;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=12683;
    public static final int Base_TextAppearance_AppCompat_Subhead=12684;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=12685;
    public static final int Base_TextAppearance_AppCompat_Title=12686;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=12687;
    public static final int Base_TextAppearance_AppCompat_Tooltip=12688;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=12689;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=12690;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=12691;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=12692;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=12693;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=12694;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=12695;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=12696;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=12697;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=12698;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=12699;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=12700;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=12701;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=12702;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=12703;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=12704;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=12705;
    public static final int Base_TextAppearance_Material3_Search=12706;
    public static final int Base_TextAppearance_MaterialComponents_Badge=12707;
    public static final int Base_TextAppearance_MaterialComponents_Button=12708;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=12709;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=12710;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=12711;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=12712;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=12713;
    /**
     * Here the listing order and value order part ways. Base_ThemeOverlay_AppCompat is 12756 but
     * is listed before Base_Theme_AppCompat, which is 12714. Any range check written against this
     * block has to use the actual numbers, not the position in the file.
     */
    public static final int Base_ThemeOverlay_AppCompat=12756;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=12757;
    public static final int Base_ThemeOverlay_AppCompat_Dark=12758;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=12759;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=12760;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=12761;
    public static final int Base_ThemeOverlay_AppCompat_Light=12762;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView=12763;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog=12764;
    public static final int Base_ThemeOverlay_Material3_Dialog=12765;
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog=12766;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText=12767;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=12768;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=12769;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=12770;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=12771;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=12772;
    /**
     * The Base_Theme_ entries take 12714 through 12755, just below the ThemeOverlay run above. The
     * two blocks are therefore adjacent in value but swapped in listing order.
     */
    public static final int Base_Theme_AppCompat=12714;
    public static final int Base_Theme_AppCompat_CompactMenu=12715;
    public static final int Base_Theme_AppCompat_Dialog=12716;
    /**
     * DialogWhenLarge is 12720, which is higher than the three Dialog_ entries listed after it
     * (12717 to 12719). The name order puts it first, so neighbouring lines are not always
     * consecutive numbers.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=12720;
    public static final int Base_Theme_AppCompat_Dialog_Alert=12717;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=12718;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=12719;
    public static final int Base_Theme_AppCompat_Light=12721;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=12722;
    public static final int Base_Theme_AppCompat_Light_Dialog=12723;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=12727;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=12724;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=12725;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=12726;
    public static final int Base_Theme_Material3_Dark=12728;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog=12729;
    public static final int Base_Theme_Material3_Dark_Dialog=12730;
    public static final int Base_Theme_Material3_Dark_SideSheetDialog=12731;
    public static final int Base_Theme_Material3_Light=12732;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog=12733;
    public static final int Base_Theme_Material3_Light_Dialog=12734;
    public static final int Base_Theme_Material3_Light_SideSheetDialog=12735;
    public static final int Base_Theme_MaterialComponents=12736;
    public static final int Base_Theme_MaterialComponents_Bridge=12737;
    public static final int Base_Theme_MaterialComponents_CompactMenu=12738;
    public static final int Base_Theme_MaterialComponents_Dialog=12739;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=12740;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=12741;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=12742;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=12743;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=12744;
    public static final int Base_Theme_MaterialComponents_Light=12745;
    public static final int Base_Theme_MaterialComponents_Light_Bridge=12746;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=12747;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=12748;
    public static final int Base_Theme_MaterialComponents_Light_Dialog=12749;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=12754;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=12750;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=12751;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=12752;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=12753;
    public static final int Base_Theme_NoActionBar=12755;
    /**
     * The V14 block lists its ThemeOverlay entries (12790 to 12795) ahead of its Theme entries
     * (12773 to 12789). This is the same name-over-value ordering seen above.
     */
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog=12790;
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog=12791;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=12792;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=12793;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=12794;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=12795;
    public static final int Base_V14_Theme_Material3_Dark=12773;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog=12774;
    public static final int Base_V14_Theme_Material3_Dark_Dialog=12775;
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog=12776;
    public static final int Base_V14_Theme_Material3_Light=12777;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog=12778;
    public static final int Base_V14_Theme_Material3_Light_Dialog=12779;
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog=12780;
    public static final int Base_V14_Theme_MaterialComponents=12781;
    public static final int Base_V14_Theme_MaterialComponents_Bridge=12782;
    public static final int Base_V14_Theme_MaterialComponents_Dialog=12783;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=12784;
    public static final int Base_V14_Theme_MaterialComponents_Light=12785;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=12786;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=12787;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=12788;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=12789;
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView=12796;
    /**
     * The V21 block repeats that pattern. The ThemeOverlay entries are 12805 to 12808, while the
     * Theme entries listed after them are 12797 to 12804.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=12805;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog=12806;
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog=12807;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=12808;
    public static final int Base_V21_Theme_AppCompat=12797;
    public static final int Base_V21_Theme_AppCompat_Dialog=12798;
    public static final int Base_V21_Theme_AppCompat_Light=12799;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=12800;
    public static final int Base_V21_Theme_MaterialComponents=12801;
    public static final int Base_V21_Theme_MaterialComponents_Dialog=12802;
    public static final int Base_V21_Theme_MaterialComponents_Light=12803;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=12804;
    public static final int Base_V22_Theme_AppCompat=12809;
    public static final int Base_V22_Theme_AppCompat_Light=12810;
    public static final int Base_V23_Theme_AppCompat=12811;
    public static final int Base_V23_Theme_AppCompat_Light=12812;
    public static final int Base_V24_Theme_Material3_Dark=12813;
    public static final int Base_V24_Theme_Material3_Dark_Dialog=12814;
    public static final int Base_V24_Theme_Material3_Light=12815;
    public static final int Base_V24_Theme_Material3_Light_Dialog=12816;
    public static final int Base_V26_Theme_AppCompat=12817;
    public static final int Base_V26_Theme_AppCompat_Light=12818;
    public static final int Base_V26_Widget_AppCompat_Toolbar=12819;
    public static final int Base_V28_Theme_AppCompat=12820;
    public static final int Base_V28_Theme_AppCompat_Light=12821;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=12826;
    public static final int Base_V7_Theme_AppCompat=12822;
    public static final int Base_V7_Theme_AppCompat_Dialog=12823;
    public static final int Base_V7_Theme_AppCompat_Light=12824;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=12825;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=12827;
    public static final int Base_V7_Widget_AppCompat_EditText=12828;
    public static final int Base_V7_Widget_AppCompat_Toolbar=12829;
    public static final int Base_Widget_AppCompat_ActionBar=12830;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=12831;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=12832;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=12833;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=12834;
    public static final int Base_Widget_AppCompat_ActionButton=12835;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=12836;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=12837;
    public static final int Base_Widget_AppCompat_ActionMode=12838;
    public static final int Base_Widget_AppCompat_ActivityChooserView=12839;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=12840;
    public static final int Base_Widget_AppCompat_Button=12841;
    public static final int Base_Widget_AppCompat_ButtonBar=12847;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=12848;
    public static final int Base_Widget_AppCompat_Button_Borderless=12842;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=12843;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=12844;
    public static final int Base_Widget_AppCompat_Button_Colored=12845;
    public static final int Base_Widget_AppCompat_Button_Small=12846;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=12849;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=12850;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=12851;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=12852;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=12853;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=12854;
    public static final int Base_Widget_AppCompat_EditText=12855;
    public static final int Base_Widget_AppCompat_ImageButton=12856;
    public static final int Base_Widget_AppCompat_Light_ActionBar=12857;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=12858;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=12859;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=12860;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=12861;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=12862;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=12863;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=12864;
    public static final int Base_Widget_AppCompat_ListMenuView=12865;
    public static final int Base_Widget_AppCompat_ListPopupWindow=12866;
    public static final int Base_Widget_AppCompat_ListView=12867;
    public static final int Base_Widget_AppCompat_ListView_DropDown=12868;
    public static final int Base_Widget_AppCompat_ListView_Menu=12869;
    public static final int Base_Widget_AppCompat_PopupMenu=12870;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=12871;
    public static final int Base_Widget_AppCompat_PopupWindow=12872;
    public static final int Base_Widget_AppCompat_ProgressBar=12873;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=12874;
    public static final int Base_Widget_AppCompat_RatingBar=12875;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=12876;
    public static final int Base_Widget_AppCompat_RatingBar_Small=12877;
    public static final int Base_Widget_AppCompat_SearchView=12878;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=12879;
    public static final int Base_Widget_AppCompat_SeekBar=12880;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=12881;
    public static final int Base_Widget_AppCompat_Spinner=12882;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=12883;
    public static final int Base_Widget_AppCompat_TextView=12884;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=12885;
    public static final int Base_Widget_AppCompat_Toolbar=12886;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=12887;
    public static final int Base_Widget_Design_TabLayout=12888;
    public static final int Base_Widget_Material3_ActionBar_Solid=12889;
    public static final int Base_Widget_Material3_ActionMode=12890;
    public static final int Base_Widget_Material3_BottomNavigationView=12891;
    public static final int Base_Widget_Material3_CardView=12892;
    public static final int Base_Widget_Material3_Chip=12893;
    public static final int Base_Widget_Material3_CollapsingToolbar=12894;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox=12895;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton=12896;
    public static final int Base_Widget_Material3_CompoundButton_Switch=12897;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=12898;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=12899;
    public static final int Base_Widget_Material3_FloatingActionButton=12900;
    public static final int Base_Widget_Material3_FloatingActionButton_Large=12901;
    public static final int Base_Widget_Material3_FloatingActionButton_Small=12902;
    public static final int Base_Widget_Material3_Light_ActionBar_Solid=12903;
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=12904;
    public static final int Base_Widget_Material3_Snackbar=12905;
    public static final int Base_Widget_Material3_TabLayout=12906;
    public static final int Base_Widget_Material3_TabLayout_OnSurface=12907;
    public static final int Base_Widget_Material3_TabLayout_Secondary=12908;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=12909;
    public static final int Base_Widget_MaterialComponents_CheckedTextView=12910;
    public static final int Base_Widget_MaterialComponents_Chip=12911;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=12912;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=12913;
    public static final int Base_Widget_MaterialComponents_PopupMenu=12914;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=12915;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=12916;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=12917;
    public static final int Base_Widget_MaterialComponents_Slider=12918;
    public static final int Base_Widget_MaterialComponents_Snackbar=12919;
    public static final int Base_Widget_MaterialComponents_TextInputEditText=12920;
    public static final int Base_Widget_MaterialComponents_TextInputLayout=12921;
    public static final int Base_Widget_MaterialComponents_TextView=12922;
    /**
     * No field in this class has the value 12923, so the numbers are not a gap-free range. One
     * constant cannot be derived from another by adding an offset across this point. For example,
     * 12922 + 2 gives Base_Translucent, not the next listed field.
     */
    public static final int Base_Translucent=12924;
    public static final int BottomAnimation=12925;
    public static final int BottomDialogStyle=12926;
    public static final int BottomSheetDialogTheme=12927;
    /**
     * The field name is used exactly as spelled. Any reference to it elsewhere must match this
     * spelling character for character, or it will not compile.
     */
    public static final int BottomViewTheme_Defalut=12928;
    public static final int Bullet_Bottom_Dialog_Animation=12929;
    public static final int Button=12930;
    public static final int Button_Compat=12931;
    public static final int ButtonBase=12932;
    public static final int ButtonBase_Compat=12933;
    public static final int CameraScanTheme=12934;
    public static final int CardView=12935;
    public static final int CardView_Dark=12936;
    public static final int CardView_Light=12937;
    public static final int CornerSize10Percent=12938;
    public static final int CornerSize50Percent=12939;
    public static final int Dialog=12940;
    public static final int Dialog_BottomSheet_Transparent=12941;
    public static final int DialogActivityTheme=12942;
    public static final int DropDownListView=12943;
    public static final int DropDownListView_Compat=12944;
    public static final int DropDownListViewBase=12945;
    public static final int DropDownListViewBase_Compat=12946;
    public static final int EC_Widget_Design_BottomSheet_Modal=12947;
    public static final int ECBaseDialogFragmentAnimation=12948;
    public static final int ECBottomInWindowAnimation=12949;
    public static final int ECBottomOutWindowAnimation=12950;
    public static final int ECHalfScreenAnchorV4Anime=12951;
    public static final int ECSlideInWindowAnimation=12952;
    public static final int ECSlideOutWindowAnimation=12953;
    public static final int EasyPermissions=12954;
    public static final int EasyPermissions_Transparent=12955;
    public static final int EditText=12956;
    public static final int EditText_Compat=12957;
    public static final int EditTextBase=12958;
    public static final int EditTextBase_Compat=12959;
    public static final int EditTextStyle=12960;
    public static final int ExoMediaButton=12961;
    public static final int ExoMediaButton_FastForward=12962;
    public static final int ExoMediaButton_Next=12963;
    public static final int ExoMediaButton_Pause=12964;
    public static final int ExoMediaButton_Play=12965;
    public static final int ExoMediaButton_Previous=12966;
    public static final int ExoMediaButton_Rewind=12967;
    public static final int ExoMediaButton_VR=12968;
    public static final int ExoStyledControls=12969;
    public static final int ExoStyledControls_Button=12970;
    public static final int ExoStyledControls_Button_Bottom=12971;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack=12972;
    public static final int ExoStyledControls_Button_Bottom_CC=12973;
    public static final int ExoStyledControls_Button_Bottom_FullScreen=12974;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide=12975;
    /**
     * The values jump from 12975 on the line above to 12988 here, and nothing in this class uses
     * 12976 through 12987. Code that steps through ExoStyledControls values one at a time would
     * reach numbers that no field here names.
     */
    public static final int ExoStyledControls_ButtonText=12988;
  }
}
