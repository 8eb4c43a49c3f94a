/*
 * Holds the sign-in-by-email-or-login screen's state: signIn hands validation and sign-in, through
 * validateFieldsAndSignIn, to launchLoadData and targets profileResult with a Result2<Profile>.
 */
package signin.navigation

import app.usecases.SuspendingParamsAction
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.auth.domain.HandleSignInByEmailOrLoginSuccessUseCase
import ru.cynetro.petrovich.auth.domain.SignInByEmailOrLoginUseCase
import ru.cynetro.petrovich.auth.domain.ValidateSignInByEmailOrLoginFieldsUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.validateFieldsAndSignIn

class SignInByEmailOrLoginViewModel(
    val validateSignInByLoginOrEmailFieldsUseCase: ValidateSignInByEmailOrLoginFieldsUseCase,
    val signInByLoginOrEmailUseCase: SignInByEmailOrLoginUseCase,
    val handleSignInByLoginOrEmailSuccessUseCase: HandleSignInByEmailOrLoginSuccessUseCase,
    val inDestinations: GetUserSettingsSectionUseCase,
    val outDestinations: SignInByEmailOrLoginFragmentDirections,
    val logInUseCase: SuspendingParamsAction,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Passed to launchLoadData as the target of each sign-in attempt.
     */
    val mutableProfileResult = SingleLiveEvent<Result2<Profile>>()
    /**
     * The same instance under a second name; its declared type still allows writes.
     */
    val profileResult: SingleLiveEvent<Result2<Profile>> = mutableProfileResult

    fun signIn(emailOrLogin: String, password: String) {
        // Each call starts a new load, and both validation and sign-in run inside the lambda, so
        // invalid fields are checked there rather than before the call.
        launchLoadData(mutableProfileResult, true) { validateFieldsAndSignIn(emailOrLogin, password) }
    }
}
