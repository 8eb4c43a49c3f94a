/*
 * Cart version of the base view model that searches companies by INN. Through its two overrides it
 * gives the base class the cart search use case and the INN validation use case, so the base class
 * runs the search and validation with them.
 */
package cart.search

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.cart.domain.cart.SearchCartCompaniesByInnUseCase
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnViewModel
import app.usecases.CompaniesByInnUseCase
import app.usecases.ValidateInnUseCase

class CartSearchCompanyByInnViewModel(
    private val searchCompaniesByInnUseCase: SearchCartCompaniesByInnUseCase,
    private val validateInnUseCase: ValidateInnUseCase
) : BaseSearchCompaniesByInnViewModel() {

    val innMutable = SingleLiveEvent<String>()
    /**
     * Same object as innMutable, so values posted through either name reach the same observers.
     */
    val inn: SingleLiveEvent<String> = innMutable

    override fun getSearchCompaniesUseCase(): CompaniesByInnUseCase {
        return searchCompaniesByInnUseCase
    }

    /**
     * Despite the repository name, this returns the INN validation use case.
     */
    override fun getCompanyRepository(): ValidateInnUseCase {
        return validateInnUseCase
    }
}
