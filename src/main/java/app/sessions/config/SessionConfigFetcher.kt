/*
 * Fetches remote session settings for the given app info and delivers either JSON or an error
 * message through suspending callbacks.
 */
package app.sessions.config

import org.json.JSONObject

internal interface SessionConfigFetcher {

    suspend fun fetchRemoteConfigs(
        appInfo: Map<String, String>,
        onConfigFetched: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit
    )
}
