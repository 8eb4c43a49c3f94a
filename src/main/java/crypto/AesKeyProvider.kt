/*
 * Pairs an IV string, kept in the profile storage's regular preferences, with an AES key generated
 * in the Android Keystore under a fixed alias. The key spec allows only CBC mode with PKCS7
 * padding, and each cipher using the key needs an IV, which setIV and getIV keep between runs.
 */
package crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import profile.citystorage.ProfileCityStorage
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AesKeyProvider(
    val preferencesStorage: ProfileCityStorage
) {

    /** The IV (Base64) the stored profile was encrypted with; empty before the first save. */
    fun getIV(): String = preferencesStorage.regularPreferences.string(IV_KEY).orEmpty()

    fun setIV(iv: String) {
        // apply() writes asynchronously: a later getIV on the same preferences sees the value at
        // once, but it may not yet be on disk.
        preferencesStorage.regularPreferences.edit().putString(IV_KEY, iv).apply()
    }

    companion object {
        private const val IV_KEY = "profile_aes_iv"


        @JvmStatic
        fun generateAesKey(): SecretKey {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            val keyGenParameterSpecBuilder = KeyGenParameterSpec.Builder(
                "aesProfileKey",
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
            )
            keyGenParameterSpecBuilder.run {
                setKeySize(128)
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            }
            keyGenerator.init(keyGenParameterSpecBuilder.build())
            return keyGenerator.generateKey()
        }
    }
}
