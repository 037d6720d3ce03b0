/*
 * Returns the response's map only when the response succeeded and the data is non-null; otherwise
 * it returns an empty map, so callers never receive null.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.network.bean.BaseRequestInfo

internal object SkuItemValidMapper :
    (BaseRequestInfo<MutableMap<String, Boolean>>) -> Map<String, Boolean> {

    override fun invoke(info: BaseRequestInfo<MutableMap<String, Boolean>>): Map<String, Boolean> {
        return if (info.isSuccess) info.data ?: mapOf() else mapOf()
    }
}
