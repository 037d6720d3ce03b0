package com.valmelio.driver.data.entity

/**
 * 准备提货页实体类
 */
data class ArrivalsEntity(
    val orderArrivalsBeforeTime: String,        //到达目的地时间
    val orderArrivalsAddress: String,        //到达目的地地址
    val currentAddress: String,               //当前提货位置
    val isArrivalsAddress: Boolean,          //是否可以到达提货地点

    val isLate: Boolean,                    // 是否需要迟到原因填写 true-需要
    val priceUnit : Int,  // 1 元/吨  2 元/单

    val isMustSnapshot: Boolean,   // 是否必须拍照 true-必须

    val recommendTime : String,         // 最长等待时间
    val unloadCargoPic : String,         // 卸货过磅小票照片
    val departureTime : String, // 离开时间
    val isTonLoss : Boolean,
    val settleMode : Int,  // 1 到车数  2 出厂数
    val allowAlbum : String? ,  // 图片获取方式 1 或 2 或 1,2
    val notAllowed : Boolean?, // 是否允许取消装货
    val carNumber: String?,    // 车牌

    val peopleCarCargoValue : String,
    val needOcr : Boolean?      // 是否需要ocr识别
)
