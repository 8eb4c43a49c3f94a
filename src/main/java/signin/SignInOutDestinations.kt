/*
 * Declares how the sign-in flow obtains a deep-link navigation command to open sign-in with its
 * collected state.
 */
package signin

import app.loginstate.CheckedLogin
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

interface SignInOutDestinations {

    /**
     * The implementation turns these five values into a DeepLinkCommand.
     */
    fun openSignIn(
        signInMode: SignInMode,
        phone: Phone,
        checkedLogin: CheckedLogin,
        productCode: Int,
        sectionCode: Int
    ): NavigationCommand.DeepLinkCommand

}
