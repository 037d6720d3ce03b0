/*
 * Contract for an object that exposes its current page URL as a string.
 */
package com.galnevex.businesssdk.trace

/**
 * 提供当前页面Url
 */
interface TracePageUrlProvider {
    val tracePageUrl: String
}
