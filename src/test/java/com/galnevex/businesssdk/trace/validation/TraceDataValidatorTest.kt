package com.galnevex.businesssdk.trace.validation

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.config.BusinessSdkConfig
import com.galnevex.businesssdk.trace.config.TraceConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The trace validator runs events through the uploader's formatter and encoder, and rejects a bad setup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TraceDataValidatorTest {
    @Test
    fun sampleEventsPassAndABadUploadUrlIsRejected() {
        val app = RuntimeEnvironment.getApplication()
        BusinessSDK.init(app, BusinessSdkConfig.Builder().setAppId(app.packageName).build())
        val config = TraceConfiguration(appKey = "key", uploadUrl = "http://127.0.0.1/trace", timeServiceUrl = "http://127.0.0.1/time")

        assertTrue(TraceDataValidator.validateConfiguration(config).isValid)
        for (event in TraceDataValidator.generateSampleData()) {
            val result = TraceDataValidator.validateEventFormat(event, config)
            assertTrue(result.message, result.isValid)
        }
        assertEquals(
            ValidationResult(false, "上传URL格式错误"),
            TraceDataValidator.validateConfiguration(config.copy(uploadUrl = "ftp://127.0.0.1/trace"))
        )
        assertFalse(TraceDataValidator.validateConfiguration(config.copy(appKey = "")).isValid)
    }
}
