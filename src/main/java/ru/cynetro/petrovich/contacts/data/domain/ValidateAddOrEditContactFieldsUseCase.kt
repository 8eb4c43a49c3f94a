/*
 * Checks the fields of a contact add or edit form: the name through ShortTextValidator, the phone
 * through PhoneValidationUseCase, and the email through EmailValidationUseCase only when it is not
 * blank. Each check's result is gathered, and if any are present they are thrown together as one
 * ParsedErrorThrowable wrapping ValidationErrors. When every check passes, execute returns Unit
 * normally.
 */
package ru.cynetro.petrovich.contacts.data.domain

import app.network.error.ValidationErrors
import app.validation.usecase.EmailValidationUseCase
import app.validation.usecase.PhoneValidationUseCase
import app.validation5.ShortTextValidator
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class ValidateAddOrEditContactFieldsUseCase(
        private val contactNameValidator: ShortTextValidator,
        private val validatePhoneUseCase: PhoneValidationUseCase,
        private val validateEmailUseCase: EmailValidationUseCase
) : UseCaseUnary<ValidateAddOrEditContactFieldsUseCase.Params, Unit>() {

    data class Params(val fullName: String, val phone: Phone?, val email: String)

    override suspend fun execute(params: Params) {
        /**
         * listOfNotNull drops null results, so a null result means that field passed. A null phone
         * is sent to the phone validator as an empty national number, so it is still checked.
         */
        contactNameValidator.validate(params.fullName, null).let { result ->
            // Email is optional, so it is only validated when filled in
            listOfNotNull(
                    result,
                    validatePhoneUseCase.execute(PhoneValidationUseCase.Params(params.phone?.nationalNumber ?: "", null)).result,
                    if (params.email.isNotBlank()) validateEmailUseCase.execute(EmailValidationUseCase.Params(params.email)).result else null
            ).let {
                // An empty list means all checks passed.
                if (it.isNotEmpty()) {
                    throw ParsedErrorThrowable(ValidationErrors(it))
                }
            }
        }
    }
}
