/*
 * Suspend contract for account actions: login by type and phone returns a CheckedLogin,
 * registration and fetchProfile return a Profile, and there are also logout and password reset by
 * user guid. Callers must invoke these from a coroutine.
 */
package auth.profile

import app.loginstate.CheckedLogin
import ru.cynetro.petrovich.auth.data.model.LoginType
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.data.model.Profile

interface ProfileAuthService {

    suspend fun login(
        type: LoginType,
        phone: String,
    ): CheckedLogin

    suspend fun logout()

    suspend fun registerProfile(
        login: String,
        firstName: String,
        email: String,
        phone: Phone,
        pinCode: String,
    ): Profile

    suspend fun resetPassword(userGuid: String)

    suspend fun fetchProfile(
        login: String,
        isEmailMode: Boolean,
        password: String,
    ): Profile
}
