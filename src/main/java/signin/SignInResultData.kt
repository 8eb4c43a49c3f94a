/*
 * Bundles the sign-in mode, phone and login check produced by the sign-in flow.
 */
package signin

import app.loginstate.CheckedLogin
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

data class SignInResultData(
    val signInMode: SignInMode,
    val phone: Phone,
    val checkedLogin: CheckedLogin
)
