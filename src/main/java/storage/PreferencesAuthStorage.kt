/*
 * Implements SessionStorage on top of ProfileCityStorage. Token, session and timing values live in
 * secured preferences, the logged-in flag in regular preferences, and the profile user id in
 * user-independent preferences. Setters remove a key on null (or on blank, for the token and
 * refresh token) and write the value otherwise. Secured writes are finished with commit, except
 * the push token, which uses apply like clearSession.
 */
package storage

import logging.ErrorLogger
import profile.citystorage.ProfileCityStorage
import session2.SessionStorage

class PreferencesAuthStorage(private val preferencesStorage: ProfileCityStorage) : SessionStorage {

    override var pushToken: String?
        get() = preferencesStorage.securedPreferences.string(PUSH_TOKEN)
        set(value) {
            // Unlike the token setter, this writes null or blank values as given instead of
            // removing the key.
            preferencesStorage.securedPreferences.edit { putString(PUSH_TOKEN, value) }.apply()
        }

    override val name: String?
        get() = preferencesStorage.city?.title

    override var token: String?
        get() = preferencesStorage.securedPreferences.string(TOKEN)
        set(value) {
            // Null, empty or whitespace-only input removes the key rather than storing it, and
            // both branches set the AUTH_LOG tag before logging.
            if (value.isNullOrBlank()) {
                ErrorLogger.logWriter.setTag(AUTH_LOG)
                ErrorLogger.logWriter.log("blank token")
                preferencesStorage.securedPreferences.edit {
                    remove(TOKEN)
                }.commit()
            } else {
                ErrorLogger.logWriter.setTag(AUTH_LOG)
                ErrorLogger.logWriter.log("set token")
                preferencesStorage.securedPreferences.edit {
                    putString(TOKEN, value)
                }.commit()
            }
        }

    override val locale: String?
        get() = profileUserId

    override val email: String?
        get() = preferencesStorage.city?.code

    override var userId: Long?
        get() = preferencesStorage.securedPreferences.preferences.getLong(EXPIRED_TS, 0)
        set(userId) {
            preferencesStorage.securedPreferences.apply {
                if (userId == null)
                    edit { remove(EXPIRED_TS) }.commit()
                else
                    edit { putLong(EXPIRED_TS, userId) }.commit()
            }
        }

    override var sessionId: Long?
        get() = preferencesStorage.securedPreferences.preferences.getLong(SESSION_ID, -1).let { sessionId ->
            if (sessionId == -1L) null else sessionId
        }
        set(sessionId) {
            preferencesStorage.securedPreferences.apply {
                if (sessionId == null) {
                    ErrorLogger.logWriter.setTag(AUTH_LOG)
                    ErrorLogger.logWriter.log("blank sessionId")
                    edit { remove(SESSION_ID) }.commit()
                }
                else {
                    ErrorLogger.logWriter.setTag(AUTH_LOG)
                    ErrorLogger.logWriter.log("set sessionId $sessionId")
                    edit { putLong(SESSION_ID, sessionId) }.commit()
                }
            }
        }

    override var refreshToken: String?
        get() = preferencesStorage.securedPreferences.string(REFRESH_TOKEN)
        set(refreshToken) {
            preferencesStorage.securedPreferences.apply {
                if (refreshToken.isNullOrBlank())
                    edit { remove(REFRESH_TOKEN) }.commit()
                else
                    edit { putString(REFRESH_TOKEN, refreshToken) }.commit()
            }
        }

    /**
     * The last sync time is stored under the TTL key and has no getter here.
     */
    override fun setLastSyncAt(lastSyncAt: Long?) {
        preferencesStorage.securedPreferences.apply {
            if (lastSyncAt == null)
                edit { remove(TTL) }.commit()
            else
                edit { putLong(TTL, lastSyncAt) }.commit()
        }
    }

    override var expiresAt: Long?
        get() = preferencesStorage.securedPreferences.preferences.getLong(REFRESH_EXPIRED_TS, 0)
        set(expiresAt) {
            preferencesStorage.securedPreferences.apply {
                if (expiresAt == null)
                    edit { remove(REFRESH_EXPIRED_TS) }.commit()
                else
                    edit { putLong(REFRESH_EXPIRED_TS, expiresAt) }.commit()
            }
        }

    override var createdAt: Long?
        get() = preferencesStorage.securedPreferences.preferences.getLong(REFRESH_TTL, 0)
        set(createdAt) {
        preferencesStorage.securedPreferences.apply {
            if (createdAt == null)
                edit { remove(REFRESH_TTL) }.commit()
            else
                edit { putLong(REFRESH_TTL, createdAt) }.commit()
        }
    }

    override val isLoggedIn: Boolean
        get() = preferencesStorage.regularPreferences.getBoolean(IS_LOGGED_IN, false)


    override fun clearSession() {
        // Only the logged-in flag is reset, so the token, refresh token, session id and timestamps
        // stay in secured preferences.
        preferencesStorage.regularPreferences.edit { putBoolean(IS_LOGGED_IN, false) }.apply()
    }


    /**
     * Read once when the object is constructed, not on each access of locale.
     */
    private val profileUserId: String? = preferencesStorage.userIndependentPreferences.string(PROFILE_USER_ID)

    companion object {
        // The only public key constant.
        const val IS_LOGGED_IN = "profile_is_signed_in"

        private const val PROFILE_USER_ID = "profile_user_id"

        private const val PUSH_TOKEN = "ru.cynetro.petrovich.key.push.token"
        private const val TOKEN = "ru.cynetro.petrovich.key.token"
        private const val REFRESH_TOKEN = "ru.cynetro.petrovich.key.refresh.token"
        private const val TTL = "ru.cynetro.petrovich.key.ttl"
        private const val EXPIRED_TS = "ru.cynetro.petrovich.key.expired.ts"
        private const val REFRESH_TTL = "ru.cynetro.petrovich.key.refresh.ttl"
        private const val REFRESH_EXPIRED_TS = "ru.cynetro.petrovich.key.refresh_expired.ts"
        private const val SESSION_ID = "ru.cynetro.petrovich.key.session.id"
        private const val AUTH_LOG = "AUTH_LOG"
    }

}
