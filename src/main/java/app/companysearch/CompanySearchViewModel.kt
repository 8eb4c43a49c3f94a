/*
 * Supplies the base company search view model with its two injected use cases by returning them
 * from the overridden getters.
 */
package app.companysearch

import app.usecases.CompaniesByInnUseCase
import app.usecases.GetCompanyByNameUseCase
import app.usecases.ValidateInnUseCase
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnViewModel

class CompanySearchViewModel(
    val searchCompaniesByInnUseCase: GetCompanyByNameUseCase,
    val validateInnUseCase: ValidateInnUseCase
) : BaseSearchCompaniesByInnViewModel() {

    /**
     * This compiles only because GetCompanyByNameUseCase is a CompaniesByInnUseCase, and every
     * call returns the same instance.
     */
    override fun getSearchCompaniesUseCase(): CompaniesByInnUseCase = searchCompaniesByInnUseCase

    override fun getCompanyRepository(): ValidateInnUseCase = validateInnUseCase
}
