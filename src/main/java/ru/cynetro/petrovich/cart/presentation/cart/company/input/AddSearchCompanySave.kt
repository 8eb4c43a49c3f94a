/*
 * Saves a company picked from suggestions through the same setCompany call as manual input, then
 * tracks it as FROM_SUGGESTIONS; no validation happens here.
 */
package ru.cynetro.petrovich.cart.presentation.cart.company.input

import providers.reusable.CartInputCompanyViewModel
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartInputCompanyEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.CartInputCompanyAnalyticType

/**
 * Сохранить компанию из подсказок
 */
fun CartInputCompanyViewModel.addSearchCompanySave(company: Company) {
    // The INN check lives in addSearchCompanyValidation.
    renbeVexUseCase.setCompany(company, true)
    analyticsManager.trackEvent(
        FbAmCartInputCompanyEvent(
            type = CartInputCompanyAnalyticType.FROM_SUGGESTIONS
        )
    )
}
