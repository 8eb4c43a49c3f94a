package remoteconfig

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig

/**
 * Reads numeric config values by key; fetch refreshes them from the remote side.
 * It is also the AppConfig that PinCodeFirebaseConfig and the other remote configs read.
 */
interface RemoteConfigSource : AppConfig {

    fun fetch()
    override fun getLong(key: String): Long
}
