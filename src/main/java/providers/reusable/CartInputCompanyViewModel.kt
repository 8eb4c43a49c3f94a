/*
 * Backs the cart's company input screen by holding the chosen mode and company. On save it runs
 * validation and then persistence through imported helpers, and the outcome is posted to an event
 * that observers read through messages.
 */
package providers.reusable

import app.cart.presentation.CompanyCartValidationUseCase
import app.cart.presentation.InnCartValidationUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase
import ru.cynetro.petrovich.cart.presentation.cart.company.input.CartInputCompanyMode
import ru.cynetro.petrovich.cart.presentation.cart.company.input.addSearchCompanySave
import ru.cynetro.petrovich.cart.presentation.cart.company.input.addSearchCompanyValidation
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2

class CartInputCompanyViewModel(
    private val inDestinations: CartInputCompanyInDestinations,
    val renbeVexUseCase: GetRenbeVexUseCase,
    val validateRenbeVexInputUseCase: CompanyCartValidationUseCase,
    val validateRenbeVexInnUseCase: InnCartValidationUseCase,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * launchLoadData receives this as the target for addSearchCompany's outcome.
     */
    private val mutableMessages = SingleLiveEvent<Result2<Unit>>()
    val messages = mutableMessages
    /**
     * Starts in search mode; company starts as null and must be set before addSearchCompany is
     * called.
     */
    var mode = CartInputCompanyMode.SEARCH
    var company: Company? = null

    /** Saves the company found by its INN as the cart's one, its INN checked first. */
    fun addSearchCompany() = launchLoadData(mutableMessages, true) {
        addSearchCompanyValidation()
        // Runs only after validation returns; if company is still null, the !! throws
        // NullPointerException before anything is saved.
        addSearchCompanySave(company!!)
    }

}
