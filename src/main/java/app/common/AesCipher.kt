/*
 * Turns text into Base64 of AES/CBC ciphertext and back, reading the key and IV bytes from two
 * string resources on every call. encrypt and decrypt mirror each other: UTF-8 bytes go through
 * encryptRaw or decryptRaw in the companion, with Base64 on the outer side. decrypt turns
 * decryptRaw's null result on a cipher failure into an empty string.
 */
package app.common

import android.content.Context
import android.util.Base64
import com.welsalio.bigtreehealth.R
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher(private val mContext: Context) {

    fun decrypt(decodeString: String?): String {
        val IV = mContext.getString(R.string.iv_aes).toByteArray(Charsets.UTF_8)
        val KEY = mContext.getString(R.string.key_aes).toByteArray(Charsets.UTF_8)
        // A null argument throws here. Text that is not Base64 makes the decode on the next line
        // throw, because only the cipher step catches errors.
        val encrypted: ByteArray = decodeString!!.toByteArray(Charsets.UTF_8)
        val b64 = Base64.decode(encrypted, Base64.DEFAULT)
        val myDecryptedBytes = decryptRaw(IV, KEY, b64)
        // A value that does not decrypt (such as the empty one of a user who never logged in) reads as "".
        return if (myDecryptedBytes?.isNotEmpty() == true) {
            String(myDecryptedBytes, Charsets.UTF_8)
        } else {
            ""
        }
    }


    fun encrypt(encodeString: String): String {
        val IV = mContext.getString(R.string.iv_aes).toByteArray(Charsets.UTF_8)
        val KEY = mContext.getString(R.string.key_aes).toByteArray(Charsets.UTF_8)
        val encrypted: ByteArray = encodeString.toByteArray(Charsets.UTF_8)
        // Base64.DEFAULT wraps lines and ends with a newline, which the DEFAULT decode in decrypt
        // accepts, so this output round-trips through decrypt.
        return Base64.encodeToString(encryptRaw(IV, KEY, encrypted), Base64.DEFAULT)
    }

    companion object {
        /**
         * After UTF-8 encoding, the key must be 16, 24 or 32 bytes and the IV 16 bytes, or init
         * throws and null comes back. A wrong key or damaged ciphertext usually fails the padding
         * check and ends the same way.
         */
        private fun decryptRaw(iv: ByteArray, key: ByteArray, text: ByteArray): ByteArray? {
            try {
                val ivSpec = IvParameterSpec(iv)
                val skeySpec = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
                return cipher.doFinal(text)
            } catch (e: Exception) {
                // failures yield null
            }
            return null
        }

        private fun encryptRaw(iv: ByteArray, key: ByteArray, text: ByteArray): ByteArray? {
            try {
                val ivSpec = IvParameterSpec(iv)
                val skeySpec = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
                return cipher.doFinal(text)
            } catch (e: Exception) {
                // failures yield null
            }
            return null
        }
    }
}
