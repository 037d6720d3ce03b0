/*
 * Maps a template response to the card list of its first result. It returns an empty list when the
 * response failed, the data is null or empty, or that first result has no cards.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.network.bean.BaseRequestInfo
import com.galnevex.businesssdk.network.bean.Template
import com.galnevex.businesssdk.network.bean.TemplateResult

internal object HomeTemplateMapper : (BaseRequestInfo<List<TemplateResult>>) -> List<Template> {

    override fun invoke(value: BaseRequestInfo<List<TemplateResult>>): List<Template> {
        return value.takeIf {
            it.isSuccess && !it.data.isNullOrEmpty()
        }?.data?.get(0)?.cards ?: arrayListOf<Template>()
    }

}
