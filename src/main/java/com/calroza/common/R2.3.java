package com.calroza.common;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. javac copies the number into any class that uses it, and such a use may appear as a
 * switch case label or an annotation argument. Changing a value here does not reach classes
 * compiled against the old value until those classes are compiled again.
 */
public final class R2 {

  /**
   * No value repeats across the nested classes: id covers 1246 to 1502, integer 1503 to 1513,
   * layout 1514 to 1591, string 1592 to 1654, and style 2120 to 2131. A new entry must keep this,
   * because once a constant is read as a plain int, a repeated value could not be told apart from
   * the other constant. Two equal values used in one switch would also be rejected as duplicate
   * case labels.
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
    public static final int status_bar_notification_info_maxnum=1513;
  }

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
    public static final int support_simple_spinner_dropdown_item=1591;
  }

  /**
   * These are int identifiers. The text they stand for is not held in this class. The class names
   * string and integer differ from java.lang.String and java.lang.Integer only in case. Java
   * identifiers are case-sensitive, so they never clash, but a bare string names this class only
   * where R2.string is brought into scope.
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
    public static final int status_bar_notification_info_overflow=1654;
  }

  /**
   * The values jump from 1654, the last string entry, to 2120. No class here uses the numbers in
   * between, so an entry added elsewhere must not pick one that already appears in these classes.
   */
  public static final class style {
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
    public static final int qmui_tip_dialog_wrap=2131;
  }

  /**
   * Declaration order is not numeric order across the nested classes: id is declared last but
   * holds the lowest values, just below integer, which starts at 1503.
   */
  public static final class id {
    /**
     * Within each class the values rise by one in the sorted order of the names, and that sort
     * goes by character code, so names starting with an upper-case letter come before all
     * lower-case ones. Here the four BaseQuickAdapter_ entries take 1246 to 1249 before
     * accessibility_action_clickable_span at 1250.
     */
    public static final int BaseQuickAdapter_databinding_support=1246;
    public static final int BaseQuickAdapter_dragging_support=1247;
    public static final int BaseQuickAdapter_swiping_support=1248;
    public static final int BaseQuickAdapter_viewholder_support=1249;
    public static final int accessibility_action_clickable_span=1250;
    /**
     * These names sort as text, not by the number in the name, so the values do not follow the
     * suffix. For example, accessibility_custom_action_2 is 1263 while
     * accessibility_custom_action_10 is 1253. Look each one up by its name; never work one out as
     * accessibility_custom_action_0 plus the suffix.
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
    /**
     * The same name is declared in layout with the value 1550; here it is 1339. Only the enclosing
     * class tells the two apart, so references must keep the id or layout qualifier. If all
     * members of both classes are statically imported, the simple name becomes ambiguous wherever
     * it is used.
     */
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
    public static final int text=1471;
    public static final int text2=1472;
    public static final int textSpacerNoButtons=1473;
    public static final int textSpacerNoTitle=1474;
    public static final int text_input_password_toggle=1475;
    public static final int textinput_counter=1476;
    public static final int textinput_error=1477;
    public static final int time=1478;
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
    public static final int wrap_content=1502;
  }
}
