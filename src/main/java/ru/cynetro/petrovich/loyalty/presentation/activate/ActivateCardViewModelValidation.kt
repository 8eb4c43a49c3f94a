package ru.cynetro.petrovich.loyalty.presentation.activate

import cardactivation.CardActivationViewModel
import cardform.ActivateCardInput
import ru.cynetro.petrovich.loyalty.domain.activate.CheckExistCardUseCase
import ru.cynetro.petrovich.loyalty.domain.activate.RegisterCardUseCase

/**
 * Validates the form, checks the card number, then registers the card; each call finishes before
 * the next starts.
 */
private suspend fun validate(viewModel: CardActivationViewModel, form: ActivateCardInput) {
    viewModel.validateCardUseCase.validate(form)
    viewModel.checkExistCardUseCase.execute(CheckExistCardUseCase.CheckExistCardParams(form.cardNumber))
    // Reached only if both earlier calls return without throwing.
    viewModel.registerCardUseCase.execute(
        RegisterCardUseCase.RegisterCardParams(
            form.cardNumber,
            form.email,
            form.phone.value(),
            form.firstName,
            form.lastName,
            form.patronymicName,
            form.birthday,
            form.isSubscribe
        )
    )
}
