/*
 * Moves MP3 data between files and byte arrays. It can read a whole file from a path, write a byte
 * array to a path, or read an asset in chunks. Read and write failures are printed and end in a
 * null result or a silent return.
 */
package com.valmelio.driver.utils

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object QCloudTTSUtils {

    /**
     * Returns null for a null or empty path, and also when opening or reading throws an
     * IOException.
     */
    fun mp3ToByteArray(filePath: String?): ByteArray? {
        if (filePath.isNullOrEmpty()) return null
        val file = File(filePath)
        try {
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(file.length().toInt())
                fis.read(buffer)
                return buffer
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Overwrites any existing file, and swallows errors, so the caller cannot tell whether the
     * write succeeded.
     */
    fun byteArrayToMp3(byteArray: ByteArray, filePath: String) {
        try {
            val file = File(filePath)
            FileOutputStream(file).use { fos ->
                fos.write(byteArray)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 从assets读取mp3文件
    @Throws(IOException::class)
    fun getMp3ByteArrayFromAssets(context: Context, fileName: String): ByteArray? {
        var inputStream: InputStream? = null
        try {
            // 打开assets中的文件
            inputStream = context.assets.open(fileName)
            // 创建ByteArrayOutputStream来存储读取的字节
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Reads in 1024-byte chunks, so a 2500-byte asset arrives as 1024, 1024 and 452 bytes.
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // 读取文件内容到ByteArrayOutputStream
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }
            // 返回ByteArrayOutputStream的字节数组
            return byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the asset stream is closed whenever it was
            // opened.
            inputStream?.close()
        }
        return null
    }

}
