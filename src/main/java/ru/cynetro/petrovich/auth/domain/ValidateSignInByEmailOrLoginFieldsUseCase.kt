/*
 * Validates sign-in fields by running the email-or-login check and then the password check. It
 * collects both outcomes and throws one ParsedErrorThrowable wrapping ValidationErrors if either
 * is non-null, otherwise it completes with Unit.
 */
package ru.cynetro.petrovich.auth.domain

import app.network.error.ValidationErrors
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.PasswordValidationUseCase

class ValidateSignInByEmailOrLoginFieldsUseCase(
    private val validateEmailOrLoginUseCase: ValidateEmailOrLoginUseCase,
    private val validatePasswordUseCase: PasswordValidationUseCase
) : UseCaseUnary<ValidateSignInByEmailOrLoginFieldsUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // Both checks run before anything is thrown, so the error reports every failing field
        // together.
        val emailOrLogin = validateEmailOrLoginUseCase.execute(ValidateEmailOrLoginUseCase.Params(params.emailOrLogin)).result
        val password = validatePasswordUseCase.execute(PasswordValidationUseCase.Params(params.password)).result

        // listOfNotNull keeps only non-null results; if only the password check reports something,
        // the list has one entry.
        val errors = listOfNotNull(emailOrLogin, password)
        if (errors.isNotEmpty()) throw ParsedErrorThrowable(ValidationErrors(errors))
    }

    data class Params(val emailOrLogin: String, val password: String)
}
