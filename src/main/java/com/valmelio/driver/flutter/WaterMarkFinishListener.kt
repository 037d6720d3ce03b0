/*
 * When watermarking finishes, replies to the Flutter call with each item's showPicPath in list
 * order. The list is read at that point, so any items added after construction are included.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.data.entity.LocalMediaBean
import com.valmelio.driver.utils.NoInductiveWaterLogic
import io.flutter.plugin.common.MethodChannel

class WaterMarkFinishListener(
    private val result: MethodChannel.Result,
    private val selectList: ArrayList<LocalMediaBean>
) : NoInductiveWaterLogic.DealImageListener {

    override fun finish() {
        result.success(selectList.map { it.showPicPath })
    }
}
