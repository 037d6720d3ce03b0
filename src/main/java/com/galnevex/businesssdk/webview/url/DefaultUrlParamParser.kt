/*
 * Classifies URL parameter strings by regex and splits a URL's query string into a key/value map.
 * Each classifier rejects blank input before matching, and album and track IDs use the same
 * all-digits pattern, so they accept the same strings.
 */
package com.galnevex.businesssdk.webview.url

import java.util.regex.Pattern

/**
 * 默认URL参数解析实现
 * 
 * 提供常用的参数格式判断逻辑：
 * - 手机号：11位数字，以1开头
 * - 专辑ID：纯数字
 * - 声音ID：纯数字
 * - 搜索关键词：其他非空字符串
 */
class DefaultUrlParamParser : UrlParamParser {
    
    // 手机号正则：1开头，第二位是3-9，共11位数字
    private val phonePattern = Pattern.compile("^1[3-9]\\d{9}$")
    
    // 专辑ID正则：纯数字
    private val albumIdPattern = Pattern.compile("^\\d+$")
    
    // 声音ID正则：纯数字
    private val trackIdPattern = Pattern.compile("^\\d+$")
    
    override fun isPhoneNumber(param: String): Boolean {
        return param.isNotBlank() && phonePattern.matcher(param).matches()
    }
    
    override fun isAlbumId(param: String): Boolean {
        return param.isNotBlank() && albumIdPattern.matcher(param).matches()
    }
    
    override fun isTrackId(param: String): Boolean {
        return param.isNotBlank() && trackIdPattern.matcher(param).matches()
    }
    
    override fun isSearchKeyword(param: String): Boolean {
        return param.isNotBlank()
    }
    
    override fun parseUrlParams(url: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        if (url.isBlank()) return params
        
        val queryStart = url.indexOf('?')
        if (queryStart == -1) return params
        
        // Everything after the first '?' is kept, including any '#' fragment, so "?a=1#top" yields
        // the value "1#top".
        val queryString = url.substring(queryStart + 1)
        queryString.split("&").forEach { param ->
            val keyValue = param.split("=")
            // Pieces without exactly one '=' are dropped, so "a=1&b&c=x=y" yields only {a=1}.
            // Values are not decoded, and a repeated key keeps its last value.
            if (keyValue.size == 2) {
                params[keyValue[0]] = keyValue[1]
            }
        }
        
        return params
    }
}
