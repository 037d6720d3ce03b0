/*
 * Declares contracts only: four true-or-false checks on one parameter string, and parseUrlParams,
 * which turns a URL into a string-to-string map.
 */
package com.galnevex.businesssdk.webview.url

/** Reads and classifies URL parameters. */
interface UrlParamParser {
    fun isPhoneNumber(param: String): Boolean
    fun isAlbumId(param: String): Boolean
    fun isTrackId(param: String): Boolean
    fun isSearchKeyword(param: String): Boolean
    fun parseUrlParams(url: String): Map<String, String>
}
