/*
 * Source of session settings, each one nullable, with a suspending refresh.
 */
package app.sessions.config

import kotlin.time.Duration

interface SessionConfigSource {

    val sessionEnabled: Boolean?

    val samplingRate: Double?

    val restartTimeout: Duration?

    suspend fun refreshConfigs()
}
