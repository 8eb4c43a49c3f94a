/*
 * Validates the checkout sign-up form by running the name, phone, optional email and consent
 * checks and collecting every non-null result as an error. If any errors exist, it throws a single
 * ParsedErrorThrowable that wraps ValidationErrors. Otherwise it returns Unit.
 */
package ru.cynetro.petrovich.cart.domain.signup

import app.network.error.ValidationErrors
import app.format.PhoneParser
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.FirstNameValidationUseCase
import app.validation.usecase.EmailValidationUseCase
import app.validation.usecase.PhoneValidationUseCase
import app.validation5.CheckBoxValidation

class ValidateCheckoutSignUpFieldsUseCase(
    val validateNameUseCase: FirstNameValidationUseCase,
    val validatePhoneUseCase: PhoneValidationUseCase,
    val validateEmailUseCase: EmailValidationUseCase,
    val checkBoxValidator: CheckBoxValidation,
    val phoneHelper: PhoneParser,
) : UseCaseUnary<ValidateCheckoutSignUpFieldsUseCase.Params, Unit>() {

    data class Params(
        val name: String,
        val phone: String,
        val email: String?,
        val isConfidentialityAccepted: Boolean
    )

    /**
     * Every validator runs even after an earlier one fails, so the user sees all errors at once.
     * The phone is parsed first, and only its national number is validated. If the list is empty,
     * takeIf yields null and nothing is thrown.
     */
    override suspend fun execute(params: Params) {
        // Email is optional and only validated when present
        listOfNotNull(
            validateNameUseCase.execute(FirstNameValidationUseCase.Params(params.name, needCheckIsBlank = true)).result,
            validatePhoneUseCase.execute(PhoneValidationUseCase.Params(phoneHelper.parse(params.phone).nationalNumber, null)).result,
            params.email?.takeIf { it.isNotBlank() }?.let { validateEmailUseCase.execute(EmailValidationUseCase.Params(it)) }?.result,
            checkBoxValidator.validate(params.isConfidentialityAccepted)
        ).takeIf { it.isNotEmpty() }
            ?.let { errors -> throw ParsedErrorThrowable(ValidationErrors(errors)) }
    }
}
