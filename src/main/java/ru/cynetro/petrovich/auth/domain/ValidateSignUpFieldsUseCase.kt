/*
 * Validates sign-up fields: first name, email, and the agreement checkbox. It gathers all three
 * outcomes and throws a single ParsedErrorThrowable holding ValidationErrors when any of them is
 * non-null; otherwise it returns Unit.
 */
package ru.cynetro.petrovich.auth.domain

import app.network.error.ValidationErrors
import app.validation.usecase.EmailValidationUseCase
import app.validation5.CheckBoxValidation
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.FirstNameValidationUseCase

class ValidateSignUpFieldsUseCase(
        private val validateFirstNameUseCase: FirstNameValidationUseCase,
        private val validateEmailUseCase: EmailValidationUseCase,
        private val checkBoxValidator: CheckBoxValidation
) : UseCaseUnary<ValidateSignUpFieldsUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        val firstName = validateFirstNameUseCase.execute(FirstNameValidationUseCase.Params(params.firstName)).result
        val email = validateEmailUseCase.execute(EmailValidationUseCase.Params(params.email)).result
        // The checkbox is checked by a validator called directly rather than through a use case
        // with Params.
        val agree = checkBoxValidator.validate(params.isAgreeConfidentiality)

        // Errors keep field order (name, email, checkbox); if only email and checkbox report, the
        // list has two entries with email first.
        val errors = listOfNotNull(firstName, email, agree)
        if (errors.isNotEmpty()) throw ParsedErrorThrowable(ValidationErrors(errors))
    }

    /**
     * isAgreeConfidentiality is the only input given to the checkbox validator.
     */
    data class Params(val firstName: String, val email: String, val isAgreeConfidentiality: Boolean)
}
