/*
 * Builds a device UUID and keeps it in private shared preferences so later constructions reuse it.
 * The constructor publishes itself through instance and then resolves the id: a saved value, else
 * a name-based UUID of ANDROID_ID, else one of the telephony id, else a random UUID.
 */
package device.id

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.nio.charset.StandardCharsets
import java.util.UUID

class DeviceId(context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: DeviceId? = null
    }

    init {
        // Init blocks run in declaration order, so instance is set before the id is resolved, and
        // each new DeviceId replaces it.
        instance = this
    }

    @Volatile
    var deviceId: UUID? = null

    init {
        if (deviceId == null) {
            synchronized(DeviceId::class.java) {
                if (deviceId == null) {
                    val sharedPrefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE)

                    val savedId = sharedPrefs.getString("device_id", null)
                    if (savedId != null) {
                        // UUID.fromString throws IllegalArgumentException if the stored string is
                        // not a UUID.
                        deviceId = UUID.fromString(savedId)
                    } else {
                        val androidId = Settings.Secure.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID)
                        // With this fixed ANDROID_ID value the telephony device id is used instead
                        deviceId = if ("9774d56d682e549c" != androidId) {
                            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always
                            // yields the same UUID, and a null ANDROID_ID throws here.
                            UUID.nameUUIDFromBytes(androidId!!.toByteArray(StandardCharsets.UTF_8))
                        } else {
                            val telephonyId = try {
                                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                            } catch (e: Exception) {
                                null
                            }
                            // A random UUID is used only when the telephony id is null or its
                            // lookup threw.
                            telephonyId?.let { UUID.nameUUIDFromBytes(it.toByteArray(StandardCharsets.UTF_8)) } ?: UUID.randomUUID()
                        }

                        // Only newly derived ids are written, and apply saves asynchronously, so
                        // the next construction takes the saved-value path.
                        sharedPrefs.edit().putString("device_id", deviceId.toString()).apply()
                    }
                }
            }
        }
    }
}
