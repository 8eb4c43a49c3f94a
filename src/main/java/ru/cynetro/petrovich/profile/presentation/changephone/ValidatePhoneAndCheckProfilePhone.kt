/*
 * Parses a user-entered phone and checks it against the profile's current phone. Only if that
 * check passes does it save the new phone and request a confirmation code. A failed check is
 * thrown as ParsedErrorThrowable, so nothing is saved or sent.
 */
package ru.cynetro.petrovich.profile.presentation.changephone

import changephone.ChangePhoneViewModel
import app.usecases.SendCodeAction
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import app.validation.usecase.PhoneValidationUseCase
import app.network.error.ValidationErrors

internal suspend fun ChangePhoneViewModel.validatePhoneAndCheckProfilePhone(rawPhone: String): Phone {
    val phone = phoneParser.parse(rawPhone)
    val profile = profileRepository.getProfile()
    // A missing or blank profile phone becomes null instead of being parsed.
    val profilePhone = profile?.phone?.takeIf { it.isNotBlank() }?.let { phoneParser.parse(it) }
    val error = phoneValidationUseCase.execute(PhoneValidationUseCase.Params(phone.nationalNumber.orEmpty(), profilePhone?.nationalNumber)).result
    if (error != null) {
        throw ParsedErrorThrowable(ValidationErrors(listOf(error)))
    }
    phoneProfileUseCase.setPhone(phone.getFullNumber())
    sendCodeAction.sendCode(SendCodeAction.Params(phone))
    return phone
}
