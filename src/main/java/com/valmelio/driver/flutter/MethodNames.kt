/*
 * Shared string constants: channel method names, and route names, most of which start with
 * native/. Code that compares or sends these only ever sees the string value, so changing a value,
 * not its Kotlin name, is what changes behaviour. initialize_router_method is also declared with
 * the same value in JMFlutterActivity's companion. Inside that class the unqualified name resolves
 * to the companion copy, so the two values must stay equal.
 */
package com.valmelio.driver.flutter

//跳转打开路由initialize_router_method
const val initialize_router_method = "initialize_router_method"

//调用拨打电话
const val call_phone_method = "call_phone_method"

//将电话号码传递给flutter
const val get_phone_number = "get_phone_number"

//获取闪验sdk的token
const val get_shanyan_token = "get_shanyan_token"

//保存登录信息
const val save_login_info = "save_login_info"

// 活动分享
const val activity_share_action = "activity_share_action"

//拨打客服电话
const val open_customer_service = "open_customer_service"

//退出登录
const val login_out = "login_out"

//隐私政策
const val privacy_policy = "privacy_policy"

//用户协议
const val user_agreement = "user_agreement"

//请求定位信息
const val request_location_msg = "request_location_msg"

//判断app授权位置信息
const val check_app_location_permission = "check_app_location_permission"

//获取授权位置信息
const val get_app_location_permission = "get_app_location_permission"

//判断app授权相机权限
const val check_camera_permission = "check_camera_permission"

//获取app授权相机权限
const val get_camera_permission = "get_camera_permission"

//判断app相册权限
const val check_photo_permission = "check_photo_permission"

//获取app相册权限
const val get_photo_permission = "get_photo_permission"

//获取app忽略电池优化权限
const val get_app_battery_permission = "get_app_battery_permission"

//判断定位权限
const val check_location_permission : String = "check_location_permission"


//获取app授权地理位置
const val get_location_permission : String = "get_location_permission"

//是否请求过权限 需要再判读
const val check_request_location_permission: String = "check_request_location_permission"

//签署协议
const val sign_the_agreement = "sign_the_agreement"



// native 跳转到flutter订单详情页面
const val jump_to_whole_order_details = "jump_to_whole_order_details"

// native 跳转订单详情页面
const val source_jump_to_order_details  =  "source_jump_to_order_details"

/**
 * This value is separate from source_jump_to_order_details and jump_to_whole_order_details, so a
 * handler has to list each of them on its own.
 */
const val jump_order_detail_page = "jump_order_detail_page"


// native 跳转到flutter货源详情页面
const val jump_to_whole_source_details =  "jump_to_whole_source_details"


/**
 * This value must match exactly, including case, wherever it is compared.
 */
const val source_details_init = "source_details_init"

/**
 * This is a separate name from the share constants further down, such as source_share_action.
 */
const val line_details_share  = "line_details_share"


//检查司机是否认证
const val check_driver_certificate = "check_driver_certificate"

/**
 * This sits next to check_driver_certificate but is a distinct name.
 */
const val check_source_card_auth = "check_source_card_auth"

// 支付成功回调
const val deposite_order_pay_success = "deposite_order_pay_success"

//投诉规则
const val complaint_rules = "complaint_rules"

/**
 * The value is the same text as the Kotlin name.
 */
const val notify_home_page_change_tab = "notify_home_page_change_tab"

/**
 * The Kotlin name is camelCase, but the value is jump_IdCard_face with mixed case. Matching is by
 * exact string, so jump_idcard_face would not match.
 */
const val jumpIdCardFace = "jump_IdCard_face"

/**
 * This is a separate name from the jumpIdCardFace value above.
 */
const val jump_change_id_card_page = "jump_change_id_card_page"

//清除缓存
const val clear_memory_cache = "clear_memory_cache"

/**
 * This is distinct from show_switch_url_button further down; the two strings share only the
 * switch_url part.
 */
const val switch_url = "switch_url"

/**
 * It ends in _method like initialize_router_method. The suffix belongs to the value, so the other
 * side must send it too.
 */
const val net_base_url_method = "net_base_url_method"

/**
 * This also carries the _method suffix in its value.
 */
const val net_head_info_method = "net_head_info_method"

//返回首页
const val jump_2_home_page = "jump_2_home_page"

/**
 * The value is the same text as the Kotlin name.
 */
const val notify_native_last_page_refresh = "notify_native_last_page_refresh"

/**
 * The value is the same text as the Kotlin name.
 */
const val get_setting_msg = "get_setting_msg"

/**
 * The value is the same text as the Kotlin name.
 */
const val get_driver_info_from_native = "get_driver_info_from_native"

/**
 * The value is the same text as the Kotlin name.
 */
const val native_home_subscribe = "native_home_subscribe"

/**
 * The value is the same text as the Kotlin name.
 */
const val change_main_tab_to_order = "change_main_tab_to_order"

// 跳转权限页面
const val jump_permission_page = "jump_permission_page"


/**
 * This is the base name of a group of jump_mine_ values. Each entry in the group is a full,
 * separate string, and none is matched by prefix here.
 */
const val jump_mine_page = "jump_mine_page"


/**
 * This is a separate name from jump_login_udesk_page further down.
 */
const val jump_mine_udesk_page = "jump_mine_udesk_page"
/**
 * The value is the same text as the Kotlin name.
 */
const val jump_to_order_line_page = "jump_to_order_line_page"

/**
 * This is distinct from jump_to_message_list_page further down.
 */
const val jump_mine_message_page = "jump_mine_message_page"

/**
 * The value is the same text as the Kotlin name.
 */
const val open_browser = "open_browser"




/**
 * The value is the same text as the Kotlin name.
 */
const val get_channel_name = "get_channel_name"

/**
 * The value is the same text as the Kotlin name.
 */
const val get_tencent_safe_token = "get_tencent_safe_token"






// native    url链接跳转
const val url_link_jump  =  "url_link_jump"

// native 分享
const val source_share_action  =  "source_share_action"

// native 选择城市弹窗
const val select_city_pop  =  "select_city_pop"

// native 获取用户当前的经纬度
const val get_lat_lng  =  "get_lat_lng"

// native 资源跟订单详情页按钮点击
const val source_and_order_button_action  =  "source_and_order_button_action"

// native 跳转扫码页面
const val jump_to_scan_page  =  "jump_to_scan_page"

// 跳转发布空车页面
const val jump_publish_empty_car_page  =  "jump_publish_empty_car_page"

// 跳转个人主页
const val jump_mine_header_page  =  "jump_mine_header_page"



// 跳转我的信誉
const val jump_mine_star_page  =  "jump_mine_star_page"


// 一键登录退出处理
const val jump_logout_page  =  "jump_logout_page"

//  跳转登录页面
const val jump_login_page  =  "jump_login_page"


/**
 * The extra spaces around the value have no effect on the string.
 */
const val  init_driver_sdk  =  "init_driver_sdk"



// 跳转司机认证
const val jump_driver_auth  =  "jump_driver_auth"


// 跳转注销账号
const val app_cancel_account  =  "app_cancel_account"

// 获取用户手机号
const val get_user_phone  =  "get_user_phone"


// 获取手机品牌
const val get_phone_brand  =  "get_phone_brand"

// 设置页面切换域名
const val show_switch_url_button  =  "show_switch_url_button"

// 跳转阿里加油
const val go_ali_oil  =  "goAliOil"

// 显示请求位置信息权限框
const val show_location_permission_pop : String = "show_location_permission_pop"



//跳转首页
const val jump_main_page  =  "jump_main_page"


// 同步当前 app 的状态，处于激活，或者休眠
const val sync_active_status  =  "sync_active_status"


// 跳转原生货源
const val jump_native_supply  =  "jump_native_supply"


// 跳转原生PDF页面
const val native_to_pdf_page  =  "native_to_pdf_page"


// 接单大厅页
const val flutter_supply_hall_page  =  "native/supply_hall_page"

// 我的页面
const val flutter_mine_page  =  "native/mine_page"

// 通话记录页面
const val flutter_call_record_page = "native/call_record_page"

// 活动网页页面
const val flutter_reward_webview_page = "native/activity_webView_page"

// 首页
const val main_home_page = "native/home_page"


// 获取司机其他车辆
const val jump_mine_car_page  =  "jump_mine_car_page"
// 获取车辆详情
const val jump_mine_car_detail_page  =  "jump_mine_car_detail_page"

/**
 * This is separate from jump_mine_car_detail_page above.
 */
const val jump_car_info_page = "jump_car_info_page"

// 绑定车辆
const val jump_mine_car_binding_action  =  "jump_mine_car_binding_action"

// 跳转我的投诉
const val jump_mine_complaint_page  =  "jump_mine_complaint_page"

// 获取我的车队
const val jump_mine_car_team_page  =  "jump_mine_car_team_page"

// 跳转更换手机号
const val jump_change_phone_page  =  "jump_change_phone_page"

// 切换到个人信息
const val jump_change_mine_page  =  "jump_change_mine_page"

// 获取收藏列表
const val jump_mine_collection_page  =  "jump_mine_collection_page"


/**
 * This and the next value both contain jump_mine_xs, but they are two different strings.
 */
const val jump_mine_xs_freeze_page  =  "jump_mine_xs_freeze_page"
/**
 * This is not a prefix of the value above, so the two cannot be confused by any startsWith test.
 */
const val jump_mine_xs_page  =  "jump_mine_xs_page"

// 获取账户余额
const val jump_mine_balance_account_page  =  "jump_mine_balance_account_page"


// 跳转履约保证金
const val jump_mine_performance_bond_page  =  "jump_mine_performance_bond_page"

// 获取银行卡管理
const val jump_mine_bank_card_page  =  "jump_mine_bank_card_page"

// 获取保证金
const val jump_mine_deposit_page  =  "jump_mine_deposit_page"

// 获取我的油卡
const val jump_mine_oil_page  =  "jump_mine_oil_page"

// 获取我的消息
const val jump_to_message_list_page  =  "jump_to_message_list_page"


// 跳转我的任务
const val jump_mine_task_page  =  "jump_mine_task_page"

// 获取黑名单
const val jump_mine_black_list_page  =  "jump_mine_black_list_page"

// 跳转我的司机详情页面
const val jump_mine_driver_page  =  "jump_mine_driver_page"

//获取油卡账户钱包
const val jump_mine_oil_balance_page  =  "jump_mine_oil_balance_page"

//获取帮助 中心相关
const val jump_mine_help_page  =  "jump_mine_help_page"
// 获取历史车型相关页面
const val jump_mine_car_history_page  =  "mine_car_history"
//司机端 性能规则 跳转
const val jump_performance_rule  =  "jump_performance_rule"

// 获取设置页面
const val jump_mine_setting_page  =  "jump_mine_setting_page"

// 获取sdk
const val jump_mine_sdk_page  =  "jump_mine_sdk_page"


/**
 * This is one of three map-related names, alongside to_open_native_map_app and
 * native_map_location. All three values are different.
 */
const val  jump_native_map  =  "jump_native_map"

/**
 * The value is the same text as the Kotlin name.
 */
const val to_open_native_map_app = "to_open_native_map_app"

// native 地图定位
const val native_map_location  =  "native_map_location"

/**
 * The value is the same text as the Kotlin name.
 */
const val native_to_send_location = "native_to_send_location"

//司机端 检查版本
const val check_app_version:String =  "check_app_version"

/**
 * This pairs with check_app_version above, but the two are different strings.
 */
const val update_app_version = "update_app_version"

// 登录后跳转udesk
const val jump_login_udesk_page  =  "jump_login_udesk_page"



// 通知 app 安装激活
const val open_install_report_effect_point  =  "open_install_report_effect_point"


/**
 * The value is the same text as the Kotlin name.
 */
const val wx_open_business_view =  "wx_open_business_view"

/**
 * The value is the same text as the Kotlin name.
 */
const val jump_wx_bind = "jump_wx_bind"

// 个人账户绑定页面
const val personal_account_bind_page  =  "personal_account_bind_page"


// android版本
const val android_sdk_version  =  "android_sdk_version"

// 跳转小程序支付
const val jump_mini_program_pay  =  "jump_mini_program_pay"

// 评价页面
const val evaluate_page = "evaluate_page"

// 评价成功
const val evaluate_success = "evaluate_success"



// 本地化的路由名
const val empty_car_success_page  =  "native/empty_car_success_page"

/**
 * This route value carries the native/ prefix like the others in this block.
 * jump_cashier_desk_page further down has no prefix.
 */
const val empty_car_page  =  "native/empty_car_page"

/**
 * The native/ prefix is part of the value, so a route lookup must include it.
 */
const val policy_page  =  "native/policy_page"

// 订单状态页面
const val order_state_page  =  "native/order_state_page"

// 货源详情页面
const val source_details_page  =  "native/source_detail_page"

// 保证金列表页面
const val performance_bond_list_page  =  "native/performance_bond_list_page"


// 身份证页面
const val Id_CARD_PAGE  =  "native/idCard_page"


// 新的登录页面
const val NEW_LOGIN_PAGE  =  "native/new_login_page"


// 我的车辆
const val MINE_CAR_PAGE  =  "native/mine_car_page"


// 车辆认证
const val MINE_CAR_AUTH_PAGE  =  "native/mine_car_auth_page"


// 司机信息
const val DRIVER_INFO_PAGE  =  "native/driver_info_page"


// 司机认证
const val DRIVER_AUTH_PAGE  =  "native/driver_auth_page"

// 权限设置页面
const val PERMISSION_SETTING_PAGE = "native/permission_setting_page"

// 收银台页面
const val jump_cashier_desk_page  =  "cashier_desk_page"

// 通用设置页面
const val Normal_Setting_Page  =  "native/normal_setting_page"
