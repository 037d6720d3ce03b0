package com.valmelio.driver.data.entity

/**
 * 待接单列表项
 *
 * @param cargoSourceNumber 货源编号
 * @param departureDistrictName 发货地名称
 * @param arrivalDistrictName 卸货地名称
 * @param driverCode 司机编码
 * @param driverName 司机姓名
 * @param carNumber 车牌号
 * @param subPackageMethod 分包方式
 * @param departureTime 装货时间
 * @param arrivalTime 卸货时间
 * @param priceShipper 货主出价
 * @param shipperName 货主名称
 * @param agentName 代接人名称
 * @param shipperAuthType 货主认证类型
 * @param cargoSourceType 货源类型
 * @param type 待办类型
 * @param myAgent 是否为我的代接
 * @param vehicleType 车型列表
 * @param vehicleLength 车长列表
 * @param cargo 货物信息
 * @param distance 距离
 * @param agentInfo 代接人信息
 * @param transportCapabilitySource 运力来源
 * @param price 金额
 * @param priceUnit 运价单位
 * @param priceUnitDesc 运价单位描述
 * @param hidePrice 运价是否隐藏
 * @param cargoBulk 散货信息
 * @param flexibleAgentInfo 灵活代接人信息
 * @param bargainingMethod 议价方式
 * @param performanceBond 履约保证金
 * @param cargoSourceWaitTakeOrderState 货源等待接单状态
 */
data class OrderPendingItem(
    // ---------- 地址/基础 ----------
    val cargoSourceNumber: String,
    val departureDistrictName: String,
    val arrivalDistrictName: String,

    // ---------- 司机 ----------
    val driverCode: String,
    val driverName: String,
    val carNumber: String,

    // ---------- 分包 ----------
    val subPackageMethod: String,

    // ---------- 时间 ----------
    val departureTime: String,
    val arrivalTime: String,

    // ---------- 价格/货主 ----------
    val priceShipper: String,
    val shipperName: String,
    val agentName: String,

    // ---------- 认证/类型 ----------
    val shipperAuthType: Int,
    val cargoSourceType: Int,
    val type: Int,

    // ---------- 标记 ----------
    val myAgent: Int,

    // ---------- 车辆信息 ----------
    val vehicleType: MutableList<String>,
    val vehicleLength: MutableList<String>,

    // ---------- 货物 ----------
    val cargo: Cargo?,
    val distance: String,

    // ---------- 代接人信息 ----------
    val agentInfo: OrderAgentInfo?,

    // ---------- 价格相关字段 ----------
    /** 运力来源 */
    val transportCapabilitySource: Int,

    /** 金额 */
    val price: String?,

    /** 运价单位 */
    val priceUnit: Int?,

    /** 运价单位描述 */
    val priceUnitDesc: String?,

    /** 运价是否隐藏 */
    val hidePrice: String,

    /** 散货信息 */
    val cargoBulk: BulkCargoData?,

    /** 灵活代接人信息 */
    val flexibleAgentInfo: FlexibleAgentInfo?,

    /** 议价方式 */
    val bargainingMethod: Int?,

    /** 履约保证金 */
    val performanceBond: PerformanceBond?,

    /** 货源等待接单状态 */
    val cargoSourceWaitTakeOrderState: Int

)
