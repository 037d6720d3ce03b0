/*
 * Opens LandscapeWebViewActivity from loosely typed arguments: either a plain URL string or a map
 * with title, url or link, and needAppBar. start parses the arguments, stops when no URL is found,
 * and passes the title, the URL and a hide_title flag as extras.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.valmelio.driver.LandscapeWebViewActivity

object LandscapeWebViewLauncher {
    private const val PARAM_TITLE = "PARAM_TITLE"
    private const val PARAM_URL = "PARAM_URL"
    private const val NEED_APP_BAR = "needAppBar"

    fun start(context: Context, arguments: Any?) {
        val (title, url) = parseWebViewParams(arguments)
        // This return covers null arguments, arguments that are neither a string nor a map, and
        // maps without a usable url or link.
        if (url.isEmpty()) return

        val intent = Intent(context, LandscapeWebViewActivity::class.java).apply {
            putExtra(PARAM_TITLE, title)
            putExtra(PARAM_URL, url)
            putExtra("hide_title", shouldHideTitle(arguments))
            // A non-Activity context, such as the application, has no task to join, so NEW_TASK is
            // needed to start the activity.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun parseWebViewParams(arguments: Any?): Pair<String, String> {
        return when (arguments) {
            is Map<*, *> -> {
                val title = arguments["title"] as? String ?: ""
                val url = arguments["url"] as? String ?: (arguments["link"] as? String ?: "")
                Pair(title, url)
            }
            else -> {
                val url = arguments as? String ?: ""
                Pair("", url)
            }
        }
    }

    /**
     * Only an explicit Boolean false under needAppBar hides the title; a missing key, null or the
     * string "false" keeps it shown.
     */
    private fun shouldHideTitle(arguments: Any?): Boolean =
        arguments is Map<*, *> && arguments[NEED_APP_BAR] == false
}
