/*
 * Opens customer service in a web page for an activity. First it fetches service parameters on the
 * IO dispatcher, through a RecordRepository that use closes afterwards. Back on the activity's
 * lifecycle scope, it turns those parameters into a query string and starts WebViewActivity with
 * it.
 */
package com.valmelio.driver.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.corevm.repository.RecordRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CustomerServiceUtils {

    @JvmStatic
    fun openCustomerService(
        activity: FragmentActivity,
        pageSource: String,
        cargoNumber: String = "",
        orderNumber: String = "",
    ) {
        // Running in lifecycleScope cancels the request if the activity is destroyed mid-fetch.
        activity.lifecycleScope.launch {
            try {
                val params = withContext(Dispatchers.IO) {
                    RecordRepository().use { it.getServiceParams(pageSource, cargoNumber, orderNumber) }
                }
                // The activity may have finished while the fetch was running. In that case nothing
                // is started from it.
                if (activity.isFinishing() || activity.isDestroyed()) return@launch
                WebViewActivity.startCustomerService(activity, buildQuery(params))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure shows its message as a short toast.
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Appends each entry as "&key=value" in map iteration order, with no encoding and a leading
     * "&". For example, {a=1, b=x} gives "&a=1&b=x", and an empty map gives "".
     */
    private fun buildQuery(map: Map<String, Any>): String {
        val builder = StringBuilder()
        for ((key, value) in map.entries) {
            builder.append("&").append(key).append("=").append(value)
        }
        return builder.toString()
    }
}
