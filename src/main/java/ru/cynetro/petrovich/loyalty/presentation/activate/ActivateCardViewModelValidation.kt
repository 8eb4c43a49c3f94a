/*
 * Activates a card by awaiting three use cases of the view model in turn: form validation, a check
 * on the card number, then registration.
 */
package ru.cynetro.petrovich.loyalty.presentation.activate

import cardactivation.CardActivationViewModel
import cardform.ActivateCardInput
import ru.cynetro.petrovich.loyalty.domain.activate.CheckExistCardUseCase
import ru.cynetro.petrovich.loyalty.domain.activate.RegisterCardUseCase

internal suspend fun validate(viewModel: CardActivationViewModel, form: ActivateCardInput) {
    viewModel.validateCardUseCase.validate(form)
    // Reached only if validation returns; an exception thrown by any step skips the steps after
    // it.
    viewModel.checkExistCardUseCase.execute(CheckExistCardUseCase.CheckExistCardParams(form.cardNumber))
    // The phone is sent as its full number, while the other form fields pass unchanged.
    viewModel.registerCardUseCase.execute(
        RegisterCardUseCase.Params(
            form.cardNumber,
            form.email,
            form.phone.getFullNumber(),
            form.firstName,
            form.lastName,
            form.patronymicName,
            form.birthDate,
            form.isAdsCheckChecked
        )
    )
}
