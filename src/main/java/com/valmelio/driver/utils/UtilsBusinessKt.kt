/*
 * Extension helpers for picked-media paths, BigDecimal rounding and text, duration and countdown
 * strings, and finishing a SmartRefreshLayout load. Several have plain-function twins that take
 * the receiver as an argument under distinct JVM names.
 */
@file:JvmName("UtilsBusinessKt")

package com.valmelio.driver.utils

import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.math.BigDecimal

fun LocalMedia.getPath(): String {
    return this.compressPath ?: if (UtilPlatform.isAndroidQ()) {
        this.realPath
    } else {
        this.path
    }
}

/** The same path, for callers that pass the media as an argument. */
@JvmName("getPathOf")
fun getPath(media: LocalMedia): String = media.getPath()

fun BigDecimal.toScale(scale:Int): BigDecimal {
    // HALF_UP rounding: 2.345 at scale 2 gives 2.35, and -2.345 gives -2.35.
    return this.setScale(scale, BigDecimal.ROUND_HALF_UP)
}

fun BigDecimal.format(scale:Int): String {
    // Uses the default locale, so the decimal separator can differ; 1.005 at scale 2 gives "1.01".
    return String.format("%."+scale+"f",this)
}

fun String.showMinute():String{
    var time = ""
    try {
        // E.g. "1小时20分钟30秒" keeps "20分钟30秒" and becomes "20:30"; without 小时 the whole string is
        // used, and any exception leaves an empty result.
        var startIndex = this.indexOf("小时")
        if (startIndex == -1) {
            startIndex = 0
        } else {
            startIndex += "小时".length
        }
        time = this.substring(startIndex,this.length)
            .replace("分钟",":")
            .replace("秒", "")
    }catch (e:Exception){
    }
    return time
}

fun String.getTimes(format: String = "yyyy-MM-dd HH:mm:ss"): Long {
    // Milliseconds from now until the parsed time, negative once it has passed.
    return TimeUtils.string2Millis(this, format)-System.currentTimeMillis()
}

/**
 * The same as [String.getTimes] in the call form getTimes(time).
 */
fun getTimes(time: String): Long = time.getTimes()

fun SmartRefreshLayout.autoLoadFinish(isSuccess:Boolean, isfirst:Boolean , noMoreData:Boolean){
    // isfirst chooses refresh or load-more completion; the no-more-data flag is applied either
    // way.
    if (isfirst) {
        finishRefresh(isSuccess)
    }else {
        finishLoadMore(isSuccess)
    }
    setNoMoreData(noMoreData)
}

/**
 * The same as [SmartRefreshLayout.autoLoadFinish] in the call form autoLoadFinish(layout, ...).
 */
@JvmName("autoLoadFinishOf")
fun autoLoadFinish(layout: SmartRefreshLayout, isSuccess: Boolean, isfirst: Boolean, noMoreData: Boolean) =
    layout.autoLoadFinish(isSuccess, isfirst, noMoreData)


fun String.filterAllSpace():String{
    // Removes only the plain space character, not tabs or other whitespace.
    return this.replace(" ","")
}

fun String.isBankCardLength():Boolean{
    return this.length in 12..20
}


fun LocalMedia.getShowPath(): String {
    // Same rule as getPath, but the Q check comes from CommonUtils.
    return this.compressPath ?: if (CommonUtils.isAndroidQ()) {
        this.realPath
    } else {
        this.path
    }
}
