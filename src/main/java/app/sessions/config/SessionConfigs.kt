/*
 * Holds cached session settings together with the cache duration and the last update time. Unlike
 * SessionConfigSource, restartTimeout is a plain Int here.
 */
package app.sessions.config

internal data class SessionConfigs(
    val sessionEnabled: Boolean?,
    val samplingRate: Double?,
    val restartTimeout: Int?,
    val cacheDuration: Int?,
    val cacheUpdatedTime: Long?
) {
    /**
     * The labels for samplingRate and restartTimeout carry a session prefix, so they differ from
     * the property names.
     */
    override fun toString(): String {
        return "SessionConfigs(sessionEnabled=$sessionEnabled, sessionSamplingRate=$samplingRate, " +
            "sessionRestartTimeout=$restartTimeout, cacheDuration=$cacheDuration, " +
            "cacheUpdatedTime=$cacheUpdatedTime)"
    }
}
