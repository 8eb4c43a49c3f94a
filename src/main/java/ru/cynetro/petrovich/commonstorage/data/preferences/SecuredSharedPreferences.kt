/*
 * Supplies the base storage with EncryptedSharedPreferences kept in a fixed file and protected by
 * an AES256_GCM master key.
 */
package ru.cynetro.petrovich.commonstorage.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SecuredSharedPreferences(context: Context) : BasePreferencesStorage(context) {

    /**
     * Built on first use, which happens when the base class first calls createPreferences.
     */
    private val masterKey = lazy {
        MasterKey.Builder(context.applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    override fun createPreferences(): SharedPreferences {
        // Preference names are encrypted with AES256_SIV, which is deterministic so a given name
        // always maps to the same stored key, and values are encrypted with AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            PREFS_FILE_NAME,
            masterKey.value,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        private const val PREFS_FILE_NAME = "pref_secure_file"
    }
}
