package session2

/**
 * Session state: the session and its tokens with their expiry times, the push token, and the
 * profile's city and user id.
 */
interface SessionStorage {
    val isLoggedIn: Boolean
    var token: String?
    var refreshToken: String?
    var sessionId: Long?
    /** When the token expires (epoch seconds). */
    var userId: Long?
    /** When the refresh token expires (epoch seconds). */
    var expiresAt: Long?
    /** Until when the refresh token may be used (epoch seconds). */
    var createdAt: Long?
    var pushToken: String?
    /** The city's title. */
    val name: String?
    /** The city's code. */
    val email: String?
    /** The profile's user id. */
    val locale: String?

    fun setLastSyncAt(lastSyncAt: Long?)

    fun clearSession()
}
