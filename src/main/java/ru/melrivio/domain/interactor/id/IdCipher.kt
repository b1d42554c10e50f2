/*
 * Encrypts and decrypts ids with AES under the fixed KEY and passes the ciphertext around as
 * Base64 strings. GetSafeAdvertisingIdImpl encrypts before caching and decrypts on read. Both
 * methods return null instead of throwing.
 */
package ru.melrivio.domain.interactor.id

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import ru.melrivio.domain.logging.Logger

internal class IdCipher {

    /**
     * A new Cipher is built on each call, so no cipher state is kept between calls.
     */
    private fun initCipher(keyValue: ByteArray, mode: Int): Cipher {
        val key = SecretKeySpec(keyValue, ALGORITM)
        val cipher = Cipher.getInstance(MODE)
        cipher.init(mode, key)
        return cipher
    }

    fun decrypt(message: String): String? {
        var result: String? = null
        try {
            val keyValue = KEY.toByteArray()
            val cipher = initCipher(keyValue, Cipher.DECRYPT_MODE)
            val text = Base64.decode(message, Base64.DEFAULT)
            result = String(cipher.doFinal(text))
        } catch (e: Exception) {
            Logger.d("Error when encrypt message with error $e")
        }
        return result
    }

    fun encrypt(message: String?): String? {
        var result: String? = null
        try {
            val keyValue = KEY.toByteArray()
            val cipher = initCipher(keyValue, Cipher.ENCRYPT_MODE)
            // A null message passes null to doFinal, which throws; the catch then leaves the
            // result null.
            val encryptedByteArray = cipher.doFinal(message?.toByteArray())

            // Base64.DEFAULT wraps long output with newlines; these are removed so the stored
            // value is one line.
            result = Base64.encodeToString(encryptedByteArray, Base64.DEFAULT)
                ?.replace("\n", "")
        } catch (e: Exception) {
            Logger.d("Error when encrypt message with error $e")
        }
        return result
    }

    companion object {
        private const val KEY = "PLACEHOLDER_KEY_0123456789ABCDEF"
        private const val MODE = "AES/ECB/PKCS5Padding"
        private const val ALGORITM = "AES"
    }
}
