package com.valmelio.driver.data.entity

/**
 * Two instances are equal only when state, both texts and show all match.
 */
data class StateCopywritingDTO(
    /**司机状态*/
    val state: Int,
    //司机状态描述 int 对应 string
    val stateDesc: String,
    //不同的状态展示的文案
    val stateCopywriting: String,
    //是否显示上传按钮
    val show: Boolean
)
