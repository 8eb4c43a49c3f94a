/*
 * Checks a new password and its confirmation, and reports every failure at once. Each check runs
 * through its own use case and yields a nullable error. Any non-null errors are thrown together in
 * one ParsedErrorThrowable wrapping ValidationErrors, so a normal return means both fields passed.
 */
package ru.cynetro.petrovich.profile.domain

import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.network.error.ValidationErrors
import validation3.PasswordValidationUseCase

class ValidateChangePasswordFieldsUseCase(
    val validatePasswordUseCase: PasswordValidationUseCase,
    val validatePasswordConfirmUseCase: CheckPasswordConfirmUseCase
) : UseCaseUnary<ValidateChangePasswordFieldsUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        val password = params.password
        val passwordError = validatePasswordUseCase.execute(PasswordValidationUseCase.Params(password)).result
        // The confirmation is checked against the entered password
        val passwordConfirmError =
            validatePasswordConfirmUseCase.execute(CheckPasswordConfirmUseCase.Params(password, params.passwordConfirm)).result
        // Both checks always run first, so a weak password and a mismatched confirmation are
        // reported together rather than stopping at the first.
        val errors = listOfNotNull(passwordError, passwordConfirmError)
        if (errors.isNotEmpty()) throw ParsedErrorThrowable(ValidationErrors(errors))
    }

    data class Params(val password: String, val passwordConfirm: String)
}
