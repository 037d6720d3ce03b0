/*
 * Converts pay parameters into a PayRequest for one album, passing url and params through with a
 * fixed "confirmPayAlbum_" tag and albumId twice. A fixed error url, compared case-insensitively,
 * throws IllegalArgumentException instead.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.network.bean.PayParam
import com.galnevex.businesssdk.network.bean.PayRequest

internal class PayAlbumRequestMapper(private val albumId: String) :
    (PayParam) -> PayRequest {

    override fun invoke(info: PayParam): PayRequest {
        if ("http://error.vendor.example/platform".equals(info.url, ignoreCase = true)) {
            throw IllegalArgumentException("pay album access failure")
        }
        return PayRequest(
            info.url,
            info.params,
            "confirmPayAlbum_",
            albumId,
            albumId
        )
    }
}
