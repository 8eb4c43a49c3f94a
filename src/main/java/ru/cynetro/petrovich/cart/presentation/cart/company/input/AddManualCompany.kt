/*
 * Checks the manually typed INN, company name and KPP. If any check fails, it throws
 * ParsedErrorThrowable with all the errors it found, and nothing is saved or tracked. If all pass,
 * it builds a Company, stores it through renbeVexUseCase and sends a manual-input analytics event.
 */
package ru.cynetro.petrovich.cart.presentation.cart.company.input

import app.network.error.ValidationErrors
import providers.reusable.CartInputCompanyViewModel
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartInputCompanyEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.CartInputCompanyAnalyticType

/**
 * Базовые данные о компании заполнены вручную
 * Валидируем поля, сохраняем компанию
 */

fun CartInputCompanyViewModel.addManualCompany(inn: String, kpp: String, name: String) {
    validateRenbeVexInputUseCase.run {
        // listOfNotNull keeps only the errors returned; a null means that field passed. All three
        // validators run before the check below, so every failing field is reported together.
        val errors = listOfNotNull(
            innCartValidator.validate(inn, null),
            companyNameValidator.validate(name, null),
            kppValidator.validate(kpp, null)
        )
        if (errors.isNotEmpty()) {
            // Throwing here leaves the current company and the analytics untouched.
            throw ParsedErrorThrowable(ValidationErrors(errors))
        }
    }
    // "-1" вместо реального идентификатора компании
    val company = Company(
        "-1",
        name,
        inn,
        kpp,
        false,
        false,
        "",
        "",
        false,
        false,
        false
    )
    renbeVexUseCase.setCompany(company, true)
    // The event is sent only after setCompany has returned without throwing.
    analyticsManager.trackEvent(
        FbAmCartInputCompanyEvent(
            type = CartInputCompanyAnalyticType.MANUALLY
        )
    )
}
