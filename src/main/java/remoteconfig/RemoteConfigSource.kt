package remoteconfig

/**
 * Reads numeric config values by key; fetch refreshes them from the remote side.
 */
interface RemoteConfigSource {

    fun fetch()
    fun getLong(key: String): Long
}
