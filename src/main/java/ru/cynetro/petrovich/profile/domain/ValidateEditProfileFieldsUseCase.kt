/*
 * Checks the four edit-profile fields and fails with every invalid field at once. Unlike the
 * password check, it calls the validator held inside each injected use case directly, passing null
 * as the second argument. The non-null errors are thrown together as one ParsedErrorThrowable with
 * ValidationErrors, so returning normally means all fields passed.
 */
package ru.cynetro.petrovich.profile.domain

import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.network.error.ValidationErrors
import app.validation.usecase.EmailValidationUseCase
import validation3.FirstNameValidationUseCase
import validation3.LastNameValidationUseCase
import validation3.LoginValidationUseCase

class ValidateEditProfileFieldsUseCase(
    val validateFirstNameUseCase: FirstNameValidationUseCase,
    val validateLastNameUseCase: LastNameValidationUseCase,
    val validateLoginUseCase: LoginValidationUseCase,
    val validateEmailUseCase: EmailValidationUseCase,
) : UseCaseUnary<ValidateEditProfileFieldsUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        val firstNameError = params.firstName.let { firstName ->
            validateFirstNameUseCase.firstNameValidator.required = true
            validateFirstNameUseCase.firstNameValidator.validate(firstName, null)
        }
        val lastNameError =
            validateLastNameUseCase.lastNameValidator.validate(params.lastName, null)
        val loginError =
            validateLoginUseCase.loginValidator.validate(params.login, null)
        val emailError =
            validateEmailUseCase.emailValidator.validate(params.email, null)
        // The errors keep the field order, from first name to email.
        val errors = listOfNotNull(firstNameError, lastNameError, loginError, emailError)
        if (errors.isNotEmpty()) throw ParsedErrorThrowable(ValidationErrors(errors))
    }

    data class Params(
        val firstName: String,
        val lastName: String,
        val login: String,
        val email: String
    )
}
