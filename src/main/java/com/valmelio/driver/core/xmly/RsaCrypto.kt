/*
 * Encrypts text to lowercase hex and decrypts hex back to UTF-8 text with RSA PKCS#1 padding. Keys
 * arrive as Base64 strings with all whitespace removed first: the public key is read as X.509, and
 * the private key as PKCS#8. A blank key fails with IllegalStateException before any cipher work
 * starts. Private hex extensions convert bytes to and from hex, so ciphertext travels between
 * callers as a hex string.
 */
package com.valmelio.driver.core.xmly

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaCrypto {
    private const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    private val HEX_CHARS = "0123456789abcdef".toCharArray()

    fun decrypt(encryptedHex: String?, privateKeyStr: String?): String {
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, loadPrivateKey(privateKeyStr))
        // The key loads on the line above, so a missing key is reported before any problem with
        // the ciphertext format.
        val decrypted = cipher.doFinal(encryptedHex.decodeHex())
        return String(decrypted, StandardCharsets.UTF_8)
    }

    fun encryptHex(text: String, publicKeyBase64: String?): String {
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKeyBase64))
        // PKCS#1 padding limits plaintext to the modulus size minus 11 bytes; a 2048-bit key takes
        // at most 245 UTF-8 bytes, and longer text makes doFinal throw.
        val encrypted = cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8))
        return encrypted.toHex()
    }

    private fun loadPrivateKey(privateKeyStr: String?): PrivateKey {
        check(!isBlank(privateKeyStr)) { "RSA解密私钥未配置" }
        val keyBytes = Base64.decode(privateKeyStr!!.removeWhitespace(), Base64.DEFAULT)
        val spec = PKCS8EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance("RSA").generatePrivate(spec)
    }

    private fun loadPublicKey(publicKeyBase64: String?): PublicKey {
        check(!isBlank(publicKeyBase64)) { "RSA加密公钥未配置" }
        val keyBytes = Base64.decode(publicKeyBase64!!.removeWhitespace(), Base64.DEFAULT)
        val spec = X509EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }

    // Null, or only spaces and control characters after trimming, counts as blank.
    private fun isBlank(value: String?): Boolean = value == null || value.trim { it <= ' ' }.isEmpty()

    private fun String.removeWhitespace(): String = replace(Regex("\\s+"), "")

    private fun ByteArray.toHex(): String {
        val hexChars = CharArray(size * 2)
        forEachIndexed { index, byte ->
            val intValue = byte.toInt() and 0xFF
            // For byte 0xA7, 167 ushr 4 is 10, which gives 'a', and 167 and 15 is 7, so the output
            // is "a7".
            hexChars[index * 2] = HEX_CHARS[intValue ushr 4]
            hexChars[index * 2 + 1] = HEX_CHARS[intValue and 0x0F]
        }
        return String(hexChars)
    }

    private fun String?.decodeHex(): ByteArray {
        if (this == null) throw IllegalArgumentException("Hex密文格式错误")
        // Two characters make one byte, so an odd length such as "a7f" fails with
        // IllegalArgumentException.
        require(!isBlank(this) && length % 2 == 0) { "Hex密文格式错误" }

        return ByteArray(length / 2) { index ->
            val high = this[index * 2].digitToIntOrNull(16) ?: -1
            val low = this[index * 2 + 1].digitToIntOrNull(16) ?: -1
            // Upper and lower case digits both parse, so "A7" and "a7" both give 167.
            require(high >= 0 && low >= 0) { "Hex密文包含非法字符" }
            ((high shl 4) + low).toByte()
        }
    }
}
