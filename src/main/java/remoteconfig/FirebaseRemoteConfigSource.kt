/*
 * Reads typed values from an optional Firebase Remote Config. With no instance, booleans fall back
 * to false, doubles to 0.0 and strings to empty.
 */
package remoteconfig

import app.numeric.orZero
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class FirebaseRemoteConfigSource(
    private val remoteConfig: FirebaseRemoteConfig?
) : RemoteConfigSource {

    override fun getLong(key: String): Long {
        return remoteConfig?.getLong(key).orZero()
    }

    override fun getBoolean(key: String): Boolean = remoteConfig?.getBoolean(key) ?: false

    override fun getDouble(key: String): Double = remoteConfig?.getDouble(key) ?: 0.0

    override fun getString(key: String): String = remoteConfig?.getString(key).orEmpty()

    override fun updateAsync() = fetch()

    /**
     * Fetches and activates new values and ignores the result in an empty completion listener;
     * updateAsync does the same.
     */
    override fun fetch() {
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener { }
    }
}
