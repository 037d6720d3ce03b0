/*
 * An image entry for a multi-item adapter list; itemType simply returns the mutable type, expected
 * to be TYPE_ADD or TYPE_SHOW.
 */
package com.valmelio.driver.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class ImgInfo(var type: Int) : MultiItemEntity {
    /**
     * Stays empty until set.
     */
    var picUrl: String = ""

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_SHOW = 2
    }

    override val itemType: Int
        get() = type
}
