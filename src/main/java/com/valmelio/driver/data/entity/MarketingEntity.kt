/*
 * Holds one marketing ad record as Gson reads it from JSON, with each field bound by
 * @SerializedName to the key of the same name. The nested StopCondition, TriggerEvent and
 * TriggerFrequency classes are filled from the stopCondition, triggerEvent and triggerFrequency
 * objects. Every property is a var, so the record can be changed after parsing.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

/**
 * json转化JavaBean
 * jumpUrl                 跳转路径
 * locationCode            位置标识
 * picture                 图片路径
 * title                   标题
 * openType                打开类型
 * appPage                 app内页
 *
 */
data class MarketingEntity(

    @SerializedName("jumpUrl") var jumpUrl:String,
    @SerializedName("adCode") var adCode:String,
    @SerializedName("locationCode") var locationCode:String,
    @SerializedName("picture") var picture:String,
    @SerializedName("stop") var stop:Boolean,
    @SerializedName("stopCondition") var stopCondition: StopCondition,
    @SerializedName("title") var title:String,
    @SerializedName("triggerEvent") var triggerEvent: TriggerEvent,
    @SerializedName("triggerFrequency") var triggerFrequency: TriggerFrequency,
    @SerializedName("openType") var openType:Int,
    @SerializedName("appPage") var appPage:String){

    /**
     * Two flags, click and close, plus a displayNum count, all read from the stopCondition object.
     */
    data class StopCondition(
        @SerializedName("click")
        var click: Boolean,
        @SerializedName("close")
        var close: Boolean,
        @SerializedName("displayNum")
        var displayNum: Int
    )

    /**
     * Holds only the stopNum count from the triggerEvent object.
     */
    data class TriggerEvent(
        @SerializedName("stopNum")
        var stopNum: Int
    )

    /**
     * Two flags, every and first, and two counts, everyNum and todayNum, all read from the
     * triggerFrequency object.
     */
    data class TriggerFrequency(
        @SerializedName("every") var every: Boolean,
        @SerializedName("everyNum") var everyNum: Int,
        @SerializedName("first") var first: Boolean,
        @SerializedName("todayNum") var todayNum: Int
    )
}
