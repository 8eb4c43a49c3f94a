/*
 * Validates the INN of the view model's current company. A null company or INN is checked as an
 * empty string, and a returned error is thrown as a one-item ValidationErrors.
 */
package ru.cynetro.petrovich.cart.presentation.cart.company.input

import app.network.error.ValidationErrors
import providers.reusable.CartInputCompanyViewModel
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable

/**
 * Валидация перед добавлением компании из поиска
 */
fun CartInputCompanyViewModel.addSearchCompanyValidation() {
    validateRenbeVexInnUseCase.run {
        innCartValidator.validate(company?.inn.orEmpty(), null)?.let { error ->
            throw ParsedErrorThrowable(ValidationErrors(listOf(error)))
        }
    }
}
