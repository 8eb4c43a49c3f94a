/*
 * Runs the email-or-login validator as a suspendable unary use case and wraps whatever the
 * validator reports in a ValidationResult, so callers can read it as the result of the use case.
 */
package ru.cynetro.petrovich.auth.domain

import app.validation.usecase.ValidationResult
import app.validation5.EmailOrLoginValidator
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class ValidateEmailOrLoginUseCase(
        private val emailOrLoginValidator: EmailOrLoginValidator
) : UseCaseUnary<ValidateEmailOrLoginUseCase.Params, ValidationResult>() {

    override suspend fun execute(params: Params): ValidationResult {
        return ValidationResult(emailOrLoginValidator.validate(params.emailOrLogin, null))
    }

    data class Params(val emailOrLogin: String)
}
