package com.galnevex.businesssdk.trace.uploader.encoder

import com.galnevex.businesssdk.trace.uploader.formatter.FormattedData
import java.io.ByteArrayOutputStream
import java.nio.ByteOrder
import java.util.zip.GZIPOutputStream

class DataEncoder {

    /**
     * Compresses the global and event data into a GZIP byte array.
     */
    private fun compress(globalJson: String, globalLength: Short, eventData: ByteArray): ByteArray {
        val outputStream = ByteArrayOutputStream()
        try {
            GZIPOutputStream(outputStream).use { gos ->
                // Write length in little-endian format
                gos.write(getLengthAsLittleEndian(globalLength))
                gos.flush()

                // Write global data
                gos.write(globalJson.toByteArray(Charsets.UTF_8))
                gos.flush()

                // Write event data
                gos.write(eventData)
                gos.flush()
            }
        } catch (e: Exception) {
            throw RuntimeException("数据压缩失败", e)
        }
        return outputStream.toByteArray()
    }

    /**
     * Encrypts data using XOR cipher.
     */
    private fun xorEncrypt(data: ByteArray): ByteArray {
        return ByteArray(data.size) { i ->
            (ENCRYPTION_KEY[i % ENCRYPTION_KEY.size].toInt() xor data[i].toInt()).toByte()
        }
    }
    
    /**
     * The full compression and encryption process, which takes a FormattedData object.
     */
    fun encode(data: FormattedData): ByteArray {
        val globalJsonBytesForLength = data.globalJson.toByteArray(Charsets.UTF_8)
        val eventDataBytes = data.eventData.toByteArray(Charsets.UTF_8)
        val dataToCompress = compress(data.globalJson, globalJsonBytesForLength.size.toShort(), eventDataBytes)
        return xorEncrypt(dataToCompress)
    }


    private fun getLengthAsLittleEndian(length: Short): ByteArray {
        val buffer = ByteArray(2)
        // Write the short as little-endian (low byte first, then high byte)
        buffer[0] = (length.toInt() and 0xFF).toByte()
        buffer[1] = ((length.toInt() shr 8) and 0xFF).toByte()
        
        val isLittleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN
        // The bytes are already little-endian whatever the native byte order.
        // They are returned as is.
        return if (isLittleEndian) {
            buffer
        } else {
            buffer
        }
    }

    private companion object {
        @Deprecated("Deprecated")
        private val ENCRYPTION_KEY = "XOR_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8)
    }
}
