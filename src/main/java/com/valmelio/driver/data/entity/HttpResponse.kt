package com.valmelio.driver.data.entity

import java.io.Serializable

/**
 * The server's envelope: code ("200" on success, see ConstantCode), msg, result, and total for
 * paged lists. Read-only, so callers may smart-cast result after a null check.
 */
class HttpResponse<T>(
    val code: String? = null,
    val msg: String? = null,
    val result: T,
    val total: Int = 0
) : Serializable {

    /** Whether the code is not the success code: the request failed on the server side. */
    val isCodeInvalid: Boolean
        get() = code != "200"
}
