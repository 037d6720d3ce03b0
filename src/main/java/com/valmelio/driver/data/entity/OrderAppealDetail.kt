package com.valmelio.driver.data.entity

/**
 * orderErrorApplyModel is nullable, but the error detail list is not, so only the apply model
 * needs a null check.
 */
data class OrderAppealDetail(
    val orderNumber: String, // 订单号
    val carNumber: String, // 车牌号
    val driverName: String, // 司机姓名
    val driverPhone: String, // 司机电话
    val fromCity: String, // 出发点
    val toCity: String, // 到达地
    val customerServicePhone: String, // 客服电话
    val errorType: Int, // 异常类型
    val appealButton: Int, // 申诉按钮
    val auditRemark: String, // 审核原因
    val orderErrorDetailModelList: List<OrderErrorDetailModel>,
    val orderErrorApplyModel: OrderErrorApplyModel?

)
