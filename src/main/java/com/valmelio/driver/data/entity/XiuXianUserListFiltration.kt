/*
 * Wraps one non-null Boolean, xiuXianFiltration, so it can be passed as its own type.
 */
package com.valmelio.driver.data.entity

data class XiuXianUserListFiltration(
    val xiuXianFiltration: Boolean
)
