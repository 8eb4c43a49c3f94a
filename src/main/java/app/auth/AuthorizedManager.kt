package app.auth

import session2.SessionStorage

/** Whether the buyer is signed in, read from the session. */
class AuthorizedManager(private val sessionStorage: SessionStorage) {
    fun isAuthorized(): Boolean = sessionStorage.isLoggedIn
}
