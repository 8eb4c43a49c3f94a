/*
 * Implements AppConfig by passing each typed getter straight to FirebaseRemoteConfig, so reads
 * return whatever values are currently active. updateAsync fetches and activates new values in the
 * background. Getters see those values only after activation completes, and nothing waits for it.
 */
package ru.cynetro.petrovich.data.remoteconfig.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

class FirebaseConfigWrapper(private val firebaseRemoteConfig: FirebaseRemoteConfig) : AppConfig {

    override fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    override fun getLong(key: String): Long {
        return firebaseRemoteConfig.getLong(key)
    }

    override fun getDouble(key: String): Double {
        return firebaseRemoteConfig.getDouble(key)
    }

    override fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    override fun updateAsync() {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The result is true when fetched values were newly activated and false if they
                // were already current. Failed tasks are silently ignored.
                val updated = task.result
                Timber.tag("FirebaseConfig").d("Firebase Config params updated: $updated")
            }
        }
    }
}
