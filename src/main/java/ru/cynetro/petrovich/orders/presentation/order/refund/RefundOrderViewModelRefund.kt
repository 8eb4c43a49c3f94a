/*
 * Validates the entered phone and returns it reduced to digits. A validation failure is thrown as
 * ParsedErrorThrowable wrapping ValidationErrors.
 */
package ru.cynetro.petrovich.orders.presentation.order.refund

import app.network.error.ValidationErrors
import app.validation.usecase.PhoneValidationUseCase
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable

internal suspend fun RefundOrderViewModel.refund(phoneNumber: String): String {
    val phone = phoneParser.parse(phoneNumber)
    // Only the national number is validated. A null national number becomes an empty string.
    val validationError = validatePhoneUseCase.execute(PhoneValidationUseCase.Params(phone.nationalNumber.orEmpty(), null)).result
    if (validationError != null) {
        throw ParsedErrorThrowable(ValidationErrors(listOf(validationError)))
    }
    // Keep only the digits of the entered number
    val phoneNumbersOnly = phoneNumber.filter { it.isDigit() }
    // For example, "+7 (912) 345-67-89" returns "79123456789".
    return phoneNumbersOnly
}
