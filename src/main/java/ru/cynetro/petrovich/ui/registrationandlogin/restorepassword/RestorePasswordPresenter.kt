/*
 * Validates a login for password recovery and, only once it is valid, asks AuthRepository to
 * recover the password. It drives the view's progress, success and error states. restorePassword
 * reuses validateLogin with clearOnly false, so a bad login shows its error and sends no request.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.restorepassword

import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.repository.AuthRepository
import ru.cynetro.petrovich.data.validation.LoginValidationResult
import ru.cynetro.petrovich.data.validation.Validator
import ru.cynetro.petrovich.ui.base.BasePresenter

/** Checks the login and asks the server to send a new password to it. */
class RestorePasswordPresenter @Inject constructor(
    private val authRepository: AuthRepository,
    private val validator: Validator
) : BasePresenter<RestorePasswordView>() {

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    fun validateLogin(login: String, clearOnly: Boolean): Boolean {
        val result = validator.validateLogin(login)
        when {
            // clearOnly is checked together with OK, so while typing even a failing login only
            // clears the error.
            result == LoginValidationResult.OK || clearOnly -> view?.clearLoginError()
            // Any result other than OK or EMPTY_LOGIN gets the plural short-login message with a
            // count of 4.
            result == LoginValidationResult.EMPTY_LOGIN -> view?.showLoginError(R.string.restore_password_login_empty)
            else -> view?.showLoginQuantityError(R.plurals.restore_password_login_short, 4)
        }
        return result == LoginValidationResult.OK
    }

    fun restorePassword(login: String) {
        // No progress is shown and no request is made unless validation passes.
        if (!validateLogin(login, false)) return
        view?.showProgress()
        // hideProgress runs on both the success path and the error path, so progress ends either
        // way.
        subscribe(authRepository.recoveryPassword(login), {
            view?.hideProgress()
            view?.showSuccessState()
        }, {
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(it))
        })
    }

    fun onNextClick() {
        view?.closeScreen()
    }

    fun onNavigationBackClick() {
        view?.goBack()
    }
}
