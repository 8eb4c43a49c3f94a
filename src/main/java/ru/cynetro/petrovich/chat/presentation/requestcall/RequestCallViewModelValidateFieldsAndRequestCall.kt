/*
 * Validates the phone and first name, and throws any failures together as a single error. Only
 * when both checks pass does it send the call request with the raw phone, the name and the chosen
 * interval.
 */
package ru.cynetro.petrovich.chat.presentation.requestcall

import ru.cynetro.petrovich.chat.domain.RequestCallUseCase
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import app.network.error.ValidationErrors
import app.validation.usecase.PhoneValidationUseCase
import requestcall.RequestCallViewModel
import validation3.FirstNameValidationUseCase

suspend fun RequestCallViewModel.validateFieldsAndRequestCall(rawPhone: String, firstName: String) {
    val parsedPhone = phoneHelper.parse(rawPhone)
    // If parsing yields no national number, an empty string is validated instead.
    val phoneError = validatePhoneUseCase.execute(PhoneValidationUseCase.Params(parsedPhone.nationalNumber.orEmpty(), null)).result
    val firstNameError = validateFirstNameUseCase.execute(FirstNameValidationUseCase.Params(firstName, 3)).result
    // only the failed validations remain in the list
    val results = listOfNotNull(phoneError, firstNameError)
    if (results.isNotEmpty()) {
        throw ParsedErrorThrowable(ValidationErrors(results))
    }
    requestCallUseCase.execute(
        RequestCallUseCase.Params(
            phone = rawPhone,
            firstName = firstName,
            interval = intervalSelectEvent.value?.machine
        )
    )
}
