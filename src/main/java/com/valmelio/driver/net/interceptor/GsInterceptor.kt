/*
 * Adds shared client headers to every outgoing OkHttp request, adds signed gateway headers when
 * the Retrofit method carries an ApiCode annotation, and rewrites form-encoded POST bodies as JSON
 * before passing the request on. intercept copies the original request into a builder and adds the
 * plain headers. It then calls appendGatewayHeaders, which uses findApiCode and buildSign, and
 * then swaps the body if needed. The one piece of shared state is the companion list of URLs
 * exempt from the form-to-JSON step.
 */
package com.valmelio.driver.net.interceptor

import com.google.gson.Gson
import com.valmelio.driver.App
import com.valmelio.driver.data.api.ApiCode
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.api.GatewayRequestConfig
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.utils.ClientUtils
import com.valmelio.driver.utils.DeviceIdUtil
import com.valmelio.driver.utils.Utils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.Invocation
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class GsInterceptor : Interceptor {
    companion object {
        /**
         * 不进行 form 转 json 的接口地址
         */
        private val form2jsonInterceptor = mutableListOf<String>()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val entity = TokenLocalManager.get()
        val token = entity?.token
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        if (!token.isNullOrEmpty()) {
            // The token header is added only when a stored token exists and is non-empty, so
            // requests made before a token is stored go out without it.
            builder.addHeader("token", token)
        }
        builder.addHeader("operatorSystem", ClientUtils.getOs() + ClientUtils.getOsVersion())
            .addHeader("appVersion", App.instance.appVersion)
            .addHeader("fromType", "4")
            .addHeader("deviceNumber", DeviceIdUtil.getDeviceId(App.instance))
            .addHeader("phoneModels", ClientUtils.getModel())
        // Gateway headers are set with header(), which replaces any same-named header already on
        // the request, unlike the addHeader calls above.
        appendGatewayHeaders(originalRequest, builder)
        val method = originalRequest.method()
        when {
            method == "POST" -> {
                if (originalRequest.body() is FormBody) {
                    val headMaps = mutableMapOf<String, Any>()
                    // A request keeps its form body only when some entry in form2jsonInterceptor
                    // contains the whole request URL as a substring.
                    val canToJsInterceptor =
                        !form2jsonInterceptor.any { it.contains(originalRequest.url().toString()) }

                    if (canToJsInterceptor) {
                        val formBody = originalRequest.body() as FormBody

                        //把原post请求参数转换成map
                        for (i in 0 until formBody.size()) {
                            val name = formBody.name(i)
                            // FormBody.value() returns the decoded value, so the JSON holds plain
                            // text. A repeated name (an array field) becomes a JSON array.
                            val encodedValue = formBody.value(i)
                            val earlier = headMaps[name]
                            // Repeated names collect into a list, so fields tag=x, tag=y, id=5
                            // become {"tag":["x","y"],"id":"5"}; values stay strings even when
                            // numeric.
                            headMaps[name] = if (earlier == null) encodedValue else (earlier as? MutableList<Any> ?: mutableListOf(earlier)).apply { add(encodedValue) }
                        }
                        // An empty FormBody is left as it is rather than being replaced with an
                        // empty JSON object.
                        if (headMaps.isNotEmpty()) {
                            //把map转换成json
                            val json = Gson().toJson(headMaps)
                            // Only the body is replaced, so the headers added above survive; the
                            // content type now comes from the JSON body's media type.
                            builder.method(
                                "POST", RequestBody.create(
                                    MediaType.parse(
                                        "application/json; charset=utf-8"
                                    ), json
                                )
                            )
                        }
                    }
                }
            }
        }
        return chain.proceed(builder.build())
    }

    private fun appendGatewayHeaders(originalRequest: Request, builder: Request.Builder) {
        // Retrofit tags its requests with an Invocation, so requests built elsewhere, or methods
        // without @ApiCode, get no gateway headers.
        val apiCode = findApiCode(originalRequest) ?: return
        if (apiCode.value.isEmpty()) {
            return
        }

        val clientCode = GatewayRequestConfig.resolveClientCode(apiCode)
        // Timestamp and nonce are made fresh on every pass through intercept, so each attempt
        // carries a different X-Sign.
        val timestamp = System.currentTimeMillis().toString()
        val nonce = Utils.getRandomString(32)
        val sign = buildSign(clientCode, apiCode.value, timestamp, nonce)

        builder
            .header("X-Api-Code", apiCode.value)
            .header("X-Client-Code", clientCode)
            .header("X-Timestamp", timestamp)
            .header("X-Nonce", nonce)
            .header("X-Sign", sign)
    }

    private fun findApiCode(request: Request): ApiCode? {
        val invocation = request.tag(Invocation::class.java) ?: return null
        return invocation.method().getAnnotation(ApiCode::class.java)
    }

    private fun buildSign(
        clientCode: String,
        apiCode: String,
        timestamp: String,
        nonce: String
    ): String {
        // The salt is looked up by the base URL in effect at call time, so switching the base URL
        // changes the signature.
        val salt = GatewayRequestConfig.getSalt(ApiConfig.getBaseUrl())
        // The parts are joined in this fixed order with no separators; the verifying side must
        // concatenate them identically.
        val raw = clientCode + apiCode + timestamp + nonce + salt
        return try {
            val digest = MessageDigest.getInstance("MD5")
                .digest(raw.toByteArray(StandardCharsets.UTF_8))
            // Each byte becomes two lowercase hex digits, and a negative byte such as -1 formats
            // as "ff", so the 16-byte digest yields a 32-character string.
            buildString(digest.size * 2) {
                digest.forEach { append("%02x".format(it)) }
            }
        } catch (e: NoSuchAlgorithmException) {
            // The checked exception is rethrown unchecked, which aborts the whole request.
            throw IllegalStateException("MD5 algorithm unavailable", e)
        }
    }

}
