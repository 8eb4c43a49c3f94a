/*
 * Holds state for choosing a company: the loaded company list result, the current selection and
 * search query, and a one-shot event carrying cart update results, alongside use cases for
 * companies, contractors and saving the selected contractor.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase
import ru.cynetro.petrovich.cart.domain.cart.SaveCartSelectedContractorUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase
import util.result.Result2

class RenbeVexViewModel(
    val inDestination: RenbeVexDestination,
    val companiesUseCase: GetCompaniesUseCase,
    val renbeVexUseCase: GetRenbeVexUseCase,
    val saveContractorUseCase: SaveCartSelectedContractorUseCase
) : BaseViewModel() {

    var selectedCompany: Company? = null
    val companiesLiveData = MutableLiveData<Result2<List<Company>>>()
    /**
     * companies and companiesLiveData are the same object, so a value set through either reaches
     * observers of both.
     */
    val companies = companiesLiveData
    val cartUpdateEvent = SingleLiveEvent<Result2<Unit>>()
    val exposedCartUpdateEvent = cartUpdateEvent
    var companyList = emptyList<Company>()
    var query = ""
}
