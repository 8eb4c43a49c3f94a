package remoteconfig

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig

/**
 * Reads numeric config values by key; fetch refreshes them from the remote side. The configs built
 * on AppConfig take it as their AppConfig.
 */
interface RemoteConfigSource : AppConfig {

    fun fetch()
    override fun getLong(key: String): Long
}
