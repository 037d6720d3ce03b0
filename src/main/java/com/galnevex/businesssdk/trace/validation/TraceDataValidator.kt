/*
 * Checks trace setup and single events before upload, and returns a ValidationResult whose message
 * describes either the first failure or success. validateConfiguration runs the configuration's
 * own validate() and then checks the prefix of both service URLs. validateEventFormat formats the
 * event with EventFormatter and checks the global JSON and the event text by substring search. If
 * those pass, it encodes the formatted data with DataEncoder and requires a non-empty result.
 * Every check stops at its first failure, so any later problems go unreported.
 */
package com.galnevex.businesssdk.trace.validation

import com.galnevex.businesssdk.trace.config.TraceConfiguration
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.uploader.encoder.DataEncoder
import com.galnevex.businesssdk.trace.uploader.formatter.EventFormatter
import com.galnevex.businesssdk.utils.Logger

object TraceDataValidator {
    private const val TAG = "TraceDataValidator"

    fun validateConfiguration(config: TraceConfiguration): ValidationResult {
        if (!config.validate()) {
            return ValidationResult(false, "配置验证失败")
        }
        if (!config.uploadUrl.startsWith("http")) {
            return ValidationResult(false, "上传URL格式错误")
        }
        if (!config.timeServiceUrl.startsWith("http")) {
            return ValidationResult(false, "时间服务URL格式错误")
        }
        return ValidationResult(true, "配置验证成功")
    }

    fun validateEventFormat(event: TraceEvent, config: TraceConfiguration): ValidationResult {
        // Exceptions from the formatter, the helpers or the encoder are logged and turned into an
        // invalid result carrying the exception message, instead of propagating.
        return try {
            val formatter = EventFormatter(config)
            val formattedData = formatter.format(event)

            // 验证全局数据格式
            val globalValidation = validateGlobalDataFormat(formattedData.globalJson)
            // Returning here leaves the function from inside the try, so encoding is skipped
            // whenever a text check fails.
            if (!globalValidation.isValid) {
                return globalValidation
            }

            // 验证事件数据格式
            val eventValidation = validateEventDataFormat(formattedData.eventData, event)
            if (!eventValidation.isValid) {
                return eventValidation
            }

            // 验证编码后的数据
            val encoder = DataEncoder()
            // Only emptiness of the encoded output is checked, not its content.
            val encodedData = encoder.encode(formattedData)

            if (encodedData.isNotEmpty()) {
                ValidationResult(true, "数据格式验证成功")
            } else {
                ValidationResult(false, "编码后数据为空")
            }

        } catch (e: Exception) {
            Logger.e(TAG, "数据格式验证失败", e)
            ValidationResult(false, "验证过程中发生异常: ${e.message}")
        }
    }

    private fun validateGlobalDataFormat(globalJson: String): ValidationResult {
        if (globalJson.isBlank()) {
            return ValidationResult(false, "全局数据为空")
        }

        // 检查必要字段
        val requiredFields = listOf(
            "clientSendTime", "appId", "deviceName", "userId",
            "appPackage", "channel", "version", "deviceId",
            "systemType", "isLogin", "currPage", "pageUrl"
        )

        for (field in requiredFields) {
            // This is a substring test on the quoted key, not a JSON parse: a field counts as
            // present if its quoted name appears anywhere in the text.
            if (!globalJson.contains("\"$field\"")) {
                return ValidationResult(false, "全局数据缺少必要字段: $field")
            }
        }

        return ValidationResult(true, "全局数据格式正确")
    }

    private fun validateEventDataFormat(eventData: String, event: TraceEvent): ValidationResult {
        if (eventData.isBlank()) {
            return ValidationResult(false, "事件数据为空")
        }

        // 检查事件数据格式
        val requiredPatterns = listOf(
            "time=",
            "type=vtTrack",
            "subType=",
            "sId=",
            "logStr="
        )

        // Patterns are checked in list order, so the message names only the first one missing.
        for (pattern in requiredPatterns) {
            if (!eventData.contains(pattern)) {
                return ValidationResult(false, "事件数据格式错误，缺少: $pattern")
            }
        }

        // 验证事件ID
        val expectedSubType = "subType=${event.eventId}"
        // For eventId 1001 this looks for "subType=1001" anywhere in the event text.
        if (!eventData.contains(expectedSubType)) {
            return ValidationResult(false, "subType与eventId不一致")
        }

        // 验证元数据ID
        val expectedMetaId = "\"metaId\":${event.metaId}"
        // No space is allowed after the colon: metaId 7 must appear as "metaId":7.
        if (!eventData.contains(expectedMetaId)) {
            return ValidationResult(false, "logStr中缺少metaId")
        }

        return ValidationResult(true, "事件数据格式正确")
    }

    fun generateSampleData(): List<TraceEvent> {
        // Four events that share one session ID: a page view, a click, an exposure at position 1,
        // and a cold app start that passes no eventId.
        return listOf(
            TraceEvent.PageView(
                eventId = 1001,
                sessionId = "test_session_123",
                pageName = "首页",
                attributes = mapOf("source" to "direct")
            ),
            TraceEvent.Click(
                eventId = 2001,
                sessionId = "test_session_123",
                elementName = "播放按钮",
                elementType = "button"
            ),
            TraceEvent.Exposure(
                eventId = 3001,
                sessionId = "test_session_123",
                contentId = "album_123",
                contentType = "album",
                position = 1
            ),
            TraceEvent.AppStart(
                sessionId = "test_session_123",
                startType = TraceEvent.AppStart.StartType.COLD
            )
        )
    }
}
