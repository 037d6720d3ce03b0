package com.galnevex.businesssdk.trace.uploader.formatter

internal data class GlobalData(
    val clientSendTime: String, // 客户端发送时间
    val appId: Int, // appid
    val appKey: String, // appkey
    val deviceName: String, // 终端型号
    val userId: String, // userid
    val appPackage: String, // app包名
    val channel: String, // 渠道
    val version: String, // 版本
    val deviceId: String, // 设备id
    val systemType: String, // 终端操作系统
    val deviceType: String, // 终端设备
    val isLogin: String, // 是否登录
    val currPage: String, // 当前页面标识
    val pageUrl: String, // 页面url
    val ext: ExtData // 扩展字段
)
