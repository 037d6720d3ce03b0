/*
 * Answers channel and build questions for the SDK from fixed strings and BuildConfig flags. The
 * channel ID, name and scheme all return the same constant. Every isXxxChannel check compares one
 * of those getters with a literal, so changing a getter's return value changes which check answers
 * true. The API domain, key, secret and SN getters return constants and do no lookup.
 */
package com.galnevex.businesssdk.utils

import com.galnevex.businesssdk.BuildConfig

/**
 * 渠道相关工具类
 * 提供渠道和包体相关的工具方法
 */
object ChannelUtil {

    /**
     * 获取当前SDK的渠道ID
     */
    fun getChannelId(): String {
        return "lanvozo"
    }

    /**
     * 获取当前SDK的渠道名称
     */
    fun getChannelName(): String {
        return "lanvozo"
    }

    /**
     * 获取当前SDK的包体标识
     */
    fun getChannelScheme(): String {
        // The scheme is a fixed literal, independent of the name, even though the fallback would
        // use the name.
        return try {
            "lanvozo"
        } catch (e: Exception) {
            getChannelName()
        }
    }

    fun getApiDomain(): String {
        // Base URL with no trailing slash.
        return "https://api.ximalaya.com"
    }

    fun getAppKey(): String {
        return "YOUR_APP_KEY"
    }

    fun getSecret(): String {
        return "YOUR_APP_SECRET"
    }

    fun getSN(): String {
        return "YOUR_SN"
    }

    fun getDefaultListenPackageId(): String {
        return ""
    }

    /**
     * 检查是否包含生态联动模块（EcoLink）
     * @return 读取失败时返回 false
     */
    fun isEcoLinkEnabled(): Boolean {
        return try {
            // BuildConfig fields are fixed when the module is built; any exception while reading
            // this one yields false.
            BuildConfig.INCLUDE_ECOLINK_MODULE
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查是否启用播放器
     */
    fun isPlayerEnabled(): Boolean {
        // Unlike isEcoLinkEnabled, this flag is returned without a fallback.
        return BuildConfig.ENABLE_PLAYER
    }

    /**
     * 检查当前是否为标准包体
     */
    fun isStandardChannel(): Boolean = getChannelScheme() == "standard"

    /**
     * 检查当前是否为轻量包体
     */
    fun isCommonChannel(): Boolean = getChannelScheme() == "common"

    /**
     * From here on the checks compare getChannelName(), while the two above compare
     * getChannelScheme(). With the current constants, only isLanvozoChannel returns true.
     */
    fun isBaseusChannel(): Boolean = getChannelName() == "baseus"

    fun isCodingChannel(): Boolean = getChannelName() == "coding"

    /**
     * Kotlin == compares string content, case-sensitively, so "Lanvozo" would not match.
     */
    fun isLanvozoChannel(): Boolean = getChannelName() == "lanvozo"

    fun isFzsChannel(): Boolean = getChannelName() == "fzs"

    fun isHaobaiChannel(): Boolean = getChannelName() == "haobai"

    fun isHonorChannel(): Boolean = getChannelName() == "honor"

    fun isMaokingChannel(): Boolean = getChannelName() == "maoking"

    fun isNajingyunChannel(): Boolean = getChannelName() == "najingyun"

    fun isNoetixChannel(): Boolean = getChannelName() == "noetix"

    fun isOnemoreChannel(): Boolean = getChannelName() == "onemore"

    fun isRrtingChannel(): Boolean = getChannelName() == "rrting"

    fun isTencentChannel(): Boolean = getChannelName() == "tencent"

    fun isTopstepChannel(): Boolean = getChannelName() == "topstep"

    fun isUcChannel(): Boolean = getChannelName() == "uc"

    fun isWakeChannel(): Boolean = getChannelName() == "wake"

    fun isYidabaoChannel(): Boolean = getChannelName() == "yidabao"

    fun isYishitengChannel(): Boolean = getChannelName() == "yishiteng"
}
