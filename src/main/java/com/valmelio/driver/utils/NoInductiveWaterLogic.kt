/*
 * Watermarks a list of pictures one at a time and tells a listener when the last one is done.
 * dealImage builds a NoInductiveWatermarkUtils for the entry at position and shows its dialog. The
 * result callback writes the new path back into that entry and calls dealImage for the next one,
 * so entries are handled strictly in order. One shared instance is reached through instance or
 * getInstance().
 */
package com.valmelio.driver.utils

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.data.entity.LocalMediaBean
import com.valmelio.driver.widget.NoInductiveWaterMarkResult
import com.valmelio.driver.widget.NoInductiveWatermarkUtils

class NoInductiveWaterLogic private constructor() {
    companion object {
        private var noInductiveWaterLogic: NoInductiveWaterLogic? = null
        /**
         * Renames the JVM getter so that it does not have the same signature as the getInstance()
         * method below.
         */
        @get:JvmName("instanceValue")
        val instance: NoInductiveWaterLogic
            get() {
                if (noInductiveWaterLogic == null) {
                    noInductiveWaterLogic = NoInductiveWaterLogic()
                }
                return noInductiveWaterLogic!!
            }

        /** The same as instance, for the callers that call it as a method. */
        @JvmStatic
        fun getInstance(): NoInductiveWaterLogic = instance
    }

    fun dealImage(
        reason: String,
        currentTime: String,
        createTime: String,
        from: String? = "相册",
        carNumber: String,
        remark: String?,
        context: Context,
        picFilePath: String,
        selectList: List<LocalMediaBean>,
        position: Int,
        dealImageListener: DealImageListener
    ) {
        val noInductiveWatermarkUtils = NoInductiveWatermarkUtils(
            reason, currentTime, createTime,
            from, carNumber, remark, context, picFilePath, object : NoInductiveWaterMarkResult {
                override fun result(newFilePath: String) {
                    // Replacing showPicPath leaves the list holding the watermarked file in place
                    // of the file that was read.
                    selectList[position].showPicPath = newFilePath
                    if (position == selectList.size - 1) {
                        dealImageListener.finish()
                    } else {
                        // The next entry gets a fresh current time, and its dateAddedTime is
                        // multiplied by 1000 to turn seconds into milliseconds, so 90 becomes
                        // 90000.
                        dealImage(
                            reason,
                            TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                            TimeUtils.millis2String(selectList[position + 1].dateAddedTime * 1000, "yyyy-MM-dd HH:mm"),
                            from,
                            carNumber, remark, context, selectList[position + 1].showPicPath, selectList, position + 1
                            ,
                            dealImageListener
                        )
                    }
                }
            })
        noInductiveWatermarkUtils.showDialog()
    }

    interface DealImageListener {
        fun finish()
    }
}
