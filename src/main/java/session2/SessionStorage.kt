package session2

/**
 * Session state as read-only properties, with setters declared separately for only some of them.
 */
interface SessionStorage {
    val isLoggedIn: Boolean
    val accessToken: String
    val refreshToken: String
    val sessionId: Long?
    val userId: Long?
    val expiresAt: Long?
    val phone: String?
    val name: String?
    val email: String?
    val deviceId: String?

    fun setSessionId(value: Long?)
    fun setUserId(value: Long?)
    fun setExpiresAt(value: Long?)
    fun setEmail(v: String?)
    fun setCreatedAt(value: Long?)

    fun clearSession()
    fun setDeviceId(v: String)
    fun setPushToken(v: String)

    fun setLastSyncAt(v: Long?)
}
