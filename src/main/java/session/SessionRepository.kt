/*
 * Declares suspend operations to register a device with a push token and to log out.
 */
package session

interface SessionRepository {

  suspend fun registerDevice(pushToken: String, osLocalAmNotification: Int, deviceUuid: String)

  suspend fun logout()
}
