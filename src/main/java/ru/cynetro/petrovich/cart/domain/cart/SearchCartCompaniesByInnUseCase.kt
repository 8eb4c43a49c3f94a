/*
 * Checks an INN by fetching company contacts for it from the company service. An invalid result
 * becomes a `ParsedErrorThrowable` carrying a single INN field error with a localized message. A
 * valid result returns the matched companies.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.profile.service.CompanyService
import app.resources.ResourceProvider
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType
import app.usecases.CompaniesByInnUseCase
import app.network.error.ValidatedFieldError
import app.network.error.ValidationErrors

class SearchCartCompaniesByInnUseCase(
    private val repository: CompanyService,
    private val resourcesRepository: ResourceProvider,
) : CompaniesByInnUseCase() {

    override suspend fun execute(params: CompaniesByInnUseCase.InnParams): List<Company> {
        val cartCheckInn = repository.fetchCompanyContacts(params.inn)
        val isInn = cartCheckInn.isValid
        // Invalid input is reported through the validation-error path, keyed to the INN field, so
        // the caller can mark that field instead of showing a generic failure.
        if (!isInn) {
            val issue = resourcesRepository.getString(R.string.inn_is_wrong)
            val validationErrors = ValidationErrors(errors = listOf(
                ValidatedFieldError(
                    field = ValidatedFields.INN,
                    message = issue,
                    errorType = FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
                )
            ))
            throw ParsedErrorThrowable(validationErrors)
        }
        return cartCheckInn.companies

    }

}
