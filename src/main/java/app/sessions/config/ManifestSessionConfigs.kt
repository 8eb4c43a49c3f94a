/*
 * Reads session settings once, from the manifest meta-data, at construction. Each setting is null
 * when its key is absent. refreshConfigs is empty because the bundle is never read again.
 */
package app.sessions.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSessionConfigs(context: Context) : SessionConfigSource {

    private val metaData: Bundle

    init {
        val applicationInfo: ApplicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // If the app declares no meta-data, an empty bundle is used, so every getter returns null.
        metaData = applicationInfo.metaData ?: Bundle.EMPTY
    }

    override val sessionEnabled: Boolean?
        get() = if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }

    override val samplingRate: Double?
        get() = if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            // A missing key would read as 0.0, so absence is reported as null instead.
            metaData.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }

    override val restartTimeout: Duration?
        get() = if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is taken as whole seconds; for example, 1800 becomes a 30-minute Duration.
            metaData.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }

    override suspend fun refreshConfigs() {
    }
}
