/*
 * Adds the phone step to SignInViewModel. Inside launchLoadData on mutableResult, it validates the
 * entered number and, if it is valid, returns SignInResultData with the mode, the parsed phone and
 * the login check.
 */
package ru.cynetro.petrovich.auth.presentation.signin

import app.network.error.ValidationErrors
import app.validation.usecase.PhoneValidationUseCase
import ru.cynetro.petrovich.auth.data.model.LoginType
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import signin.SignInResultData
import signin.SignInViewModel

// Validates the entered phone and, if it is valid, checks whether it is a known login.
internal fun SignInViewModel.validatePhoneAndCheckLogin(signInMode: SignInMode, phoneNumber: String) {
    launchLoadData(mutableResult, true) {
        val phone = phoneHelper.parse(phoneNumber)
        // Only the national part is validated, while the login check below uses the full number. A
        // null national number is validated as an empty string.
        val entry = phone.nationalNumber.orEmpty()
        val validationError = validatePhoneUseCase.execute(PhoneValidationUseCase.Params(entry, null)).result
        if (validationError != null) {
            // The error is wrapped as ValidationErrors, the type that the fragment shows on the
            // phone field rather than as a snackbar.
            throw ParsedErrorThrowable(ValidationErrors(listOf(validationError)))
        }
        SignInResultData(signInMode, phone, checkLoginExistsUseCase.invoke(LoginType.PHONE, phone.getFullNumber()))
    }
}
