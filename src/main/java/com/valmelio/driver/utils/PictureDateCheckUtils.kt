/*
 * Checks that chosen pictures are recent, accepting a file or timestamp only when it is at most 24
 * hours (86,400,000 ms) old and showing a long toast for each rejection.
 */
package com.valmelio.driver.utils

import android.content.Context

import com.blankj.utilcode.util.ToastUtils

import java.io.File
import java.util.Date

class PictureDateCheckUtils {
    fun checkFilesIn24Hour(context: Context, paths: MutableList<String>): Boolean {
        // Stops at the first failing path, so only one toast appears; an empty list returns true.
        for (path in paths) {
            if(!checkFileIn24Hour(context, path)){
                return false
            }
        }
        return true
    }

    private fun checkFileIn24Hour(context: Context, path: String): Boolean {
        try {
            val file = File(path)
            // File.lastModified returns 0 for a missing file, so such a path fails the age test
            // instead of throwing.
            val date = Date(file.lastModified())
            return if (System.currentTimeMillis() - date.time <= 60 * 60 * 24 * 1000) {
                true
            } else {
                ToastUtils.showLong("仅支持选择24小时内拍摄的图片")
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("您选择的图片不是拍摄的图片")
            return false
        }

    }


    fun checkTimeIn24Hour(fileTime: Long): Boolean {

        // A time of 0 is accepted without a check; a future time gives a negative age and also
        // passes.
        if (fileTime == 0L) {
            return true
        } else {

            return if (System.currentTimeMillis() - fileTime <= 60 * 60 * 24 * 1000) {
                true
            } else {
                ToastUtils.showLong("仅支持选择24小时内拍摄的图片")
                false
            }
        }
    }
}
