/*
 * Checks that a password confirmation matches a password, treating a null confirmation as empty,
 * and wraps the validator's result in a ValidationResult.
 */
package ru.cynetro.petrovich.profile.domain

import app.validation.usecase.ValidationResult
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation.PasswordConfirmValidator

class CheckPasswordConfirmUseCase(private val passwordConfirmValidator: PasswordConfirmValidator) :
    UseCaseUnary<CheckPasswordConfirmUseCase.Params, ValidationResult>() {
    data class Params(val password: String?, val passwordConfirm: String?)

    override suspend fun execute(params: Params): ValidationResult {
        /**
         * validate reads this field, so it has to be set before the validate call below.
         */
        passwordConfirmValidator.originalPassword = params.password

        return ValidationResult(passwordConfirmValidator.validate(params.passwordConfirm.orEmpty(), null))
    }
}
