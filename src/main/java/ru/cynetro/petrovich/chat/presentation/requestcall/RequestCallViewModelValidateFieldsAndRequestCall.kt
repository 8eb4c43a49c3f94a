package ru.cynetro.petrovich.chat.presentation.requestcall

import ru.cynetro.petrovich.chat.domain.RequestCallUseCase
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import app.network.error.ValidationErrors

/**
 * Both checks run before throwing, so every failed field is reported together.
 */
suspend fun RequestCallViewModel.validateFieldsAndRequestCall(rawPhone: String, firstName: String) {
    val parsedPhone = phoneParser.parseRuPhone(rawPhone)
    // A missing national number is validated as an empty string.
    val phoneError = validatePhoneUseCase(parsedPhone.nationalNumber.orEmpty()).error
    val firstNameError = validateFirstNameUseCase(firstName, 3).error
    // only the failed validations remain in the list
    val results = listOfNotNull(phoneError, firstNameError)
    if (results.isNotEmpty()) {
        throw ParsedErrorThrowable(ValidationErrors(results))
    }
    requestCallUseCase(
        RequestCallUseCase.RequestCallParams(
            rawPhone = rawPhone,
            firstName = firstName,
            interval = intervalSelectEvent.value?.machine
        )
    )
}
