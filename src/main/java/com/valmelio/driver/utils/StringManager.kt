/*
 * Builds lists of Android permission names for camera and media or storage access. On API 33 and
 * later it picks media permissions, and on older versions the external storage pair. Each call
 * returns a new ArrayList, so a caller may change its list without affecting other callers. The
 * properties at the end return the same lists as the matching functions, except the media-wide
 * camera set, which has no property.
 */
package com.valmelio.driver.utils

import android.os.Build

class StringManager {
    //仅仅摄像头+读写权限
    fun getCameraAndWriteAndReadPermissionStrings(): ArrayList<String> {
        val strings = ArrayList<String>()
        strings.add("android.permission.CAMERA")
        // TIRAMISU is API 33, where reading images uses READ_MEDIA_IMAGES instead of the storage
        // pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strings.add("android.permission.READ_MEDIA_IMAGES")
        } else {
            strings.add("android.permission.READ_EXTERNAL_STORAGE")
            strings.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        return strings
    }

    //仅仅读写权限
    fun getWriteAndReadPermissionStrings(): ArrayList<String> {
        val strings = ArrayList<String>()
        // Unlike getJustWriteAndReadPermissionStrings below, only the image permission is asked
        // for on API 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strings.add("android.permission.READ_MEDIA_IMAGES")
        } else {
            strings.add("android.permission.READ_EXTERNAL_STORAGE")
            strings.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        return strings
    }

    //摄像头+读写权限
    fun getAllCameraAndWriteAndReadPermissionStrings(): ArrayList<String> {
        val strings = ArrayList<String>()
        strings.add("android.permission.CAMERA")
        // On API 33 and later, images, audio and video each have their own permission, so all
        // three are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strings.add("android.permission.READ_MEDIA_IMAGES")
            strings.add("android.permission.READ_MEDIA_AUDIO")
            strings.add("android.permission.READ_MEDIA_VIDEO")
        } else {
            strings.add("android.permission.READ_EXTERNAL_STORAGE")
            strings.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        return strings
    }

    //仅仅摄像头权限
    fun getCameraPermissionStrings(): ArrayList<String> {
        // Camera only, on every API level.
        val strings = ArrayList<String>()
        strings.add("android.permission.CAMERA")
        return strings
    }

    //仅仅读写权限（新）
    fun getJustWriteAndReadPermissionStrings(): ArrayList<String> {
        val strings = ArrayList<String>()
        // Same list as the full camera set minus CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strings.add("android.permission.READ_MEDIA_IMAGES")
            strings.add("android.permission.READ_MEDIA_AUDIO")
            strings.add("android.permission.READ_MEDIA_VIDEO")
        } else {
            strings.add("android.permission.READ_EXTERNAL_STORAGE")
            strings.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        return strings
    }

    // Kotlin callers also read these lists as properties (JVM names apart from the functions above).
    @get:JvmName("cameraAndWriteAndReadPermissionStringsValue")
    val cameraAndWriteAndReadPermissionStrings: ArrayList<String> get() = getCameraAndWriteAndReadPermissionStrings()
    /**
     * Each read calls the function again, so every access builds a fresh list.
     */
    @get:JvmName("writeAndReadPermissionStringsValue")
    val writeAndReadPermissionStrings: ArrayList<String> get() = getWriteAndReadPermissionStrings()
    @get:JvmName("cameraPermissionStringsValue")
    val cameraPermissionStrings: ArrayList<String> get() = getCameraPermissionStrings()
    @get:JvmName("justWriteAndReadPermissionStringsValue")
    val justWriteAndReadPermissionStrings: ArrayList<String> get() = getJustWriteAndReadPermissionStrings()
}
