/*
 * Pairs a login's type with a flag that tells whether the login is in use.
 */
package app.loginstate

import ru.cynetro.petrovich.auth.data.model.LoginType

data class CheckedLogin(
    val isUsed: Boolean,
    val type: LoginType
)
