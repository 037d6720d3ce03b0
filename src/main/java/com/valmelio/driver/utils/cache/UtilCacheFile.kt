/*
 * Saves a single Serializable object to a file with Java object streams and reads it back. getAny
 * returns null if the file is missing or if any step of reading fails. putAny writes the object
 * and then trims the containing directory by age, so that directory stays bounded in size. The
 * read path wraps the file stream in an anonymous subclass that logs each read call before it
 * delegates.
 */
package com.valmelio.driver.utils.cache

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object UtilCacheFile {

    fun getAny(filename: String): Any? {
        var any: Any? = null
        val file = File(filename)
        // With no file there is nothing to deserialize, so the method returns null without opening
        // any stream.
        if (!file.exists()) return null
        var fis: FileInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            fis = object : FileInputStream(file) {
                override fun read(): Int {
                    Log.i("UtilCacheFile", "read: ")
                    return super.read()
                }

                override fun read(b: ByteArray): Int {
                    Log.i("UtilCacheFile", "readByteArray: ")
                    return super.read(b)
                }

                override fun read(b: ByteArray, off: Int, len: Int): Int {
                    Log.i("UtilCacheFile", "read: byteArray off len")
                    return super.read(b, off, len)
                }
            }
            ois = ObjectInputStream(fis)
            // Any exception here is caught below, so a corrupt or incompatible file also yields
            // null.
            any = ois.readObject()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            runCatching {
                ois?.close()
                fis?.close()
            }
        }
        return any
    }


    fun putAny(filename: String, any: Serializable): Boolean {
        val file = File(filename)
        // mkdirs returns false when the directory already exists, and only then is createNewFile
        // tried. If mkdirs succeeds, FileOutputStream creates the file itself.
        if (!file.exists()) {
            if (!file.parentFile!!.mkdirs()) {
                if (!file.createNewFile()) return false
            }
        }
        var fos: FileOutputStream? = null
        var oos: ObjectOutputStream? = null
        // With no catch block, an exception from writing reaches the caller instead of returning
        // false.
        return try {
            fos = FileOutputStream(file)
            oos = ObjectOutputStream(fos)
            oos.writeObject(any)
            // Pruning runs after the write, so the count includes the file that was just written.
            removeIfexceed(file.parentFile!!)
            true
        } finally {
            runCatching {
                fos?.close()
                oos?.close()
            }
        }
    }

    //当目录下的文件超过50个的时候 按修改时间删除最早的21个
    private fun removeIfexceed(file: File) {
        val listFiles = file.listFiles()
        val maxLength = 50
        listFiles?.let {
            if (listFiles.size > maxLength) {
                listFiles.sortWith(Comparator { o1, o2 ->
                    o1.lastModified().compareTo(o2.lastModified())
                })
                // For example, with 51 files sorted oldest first, indices 0 to 20 are deleted and
                // 30 remain.
                for (i in 0..20) {
                    listFiles[i].delete()
                }
            }
        }
    }
}
