package ru.cynetro.petrovich.ui.loyalty

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyType
import ru.cynetro.petrovich.data.repository.LoyaltyRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The loyalty programs: a user who has none chooses one (club or UB), a member of one reads the
 * other's page and changes to it; the program's page loads in the screen's web view.
 */
class LoyaltyProgramsPresenter @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository
) : BasePresenter<LoyaltyProgramsView>() {

    fun loadPage(url: String) {
        view?.showProgress()
        view?.loadUrl(url)
    }

    /** Called when the page finished loading; false when its load had failed before. */
    fun onPageLoaded(success: Boolean) {
        view?.hideProgress()
        if (success) view?.showWebContent()
        view?.updateChooseButtonVisibility()
    }

    fun onPageLoadError() {
        view?.hideProgress()
        view?.showErrorContent()
        view?.updateChooseButtonVisibility()
    }

    /** The program picked on the choice page joins the user to it; none picked is an error. */
    fun onChooseSelectedLoyalty(loyaltyType: LoyaltyType?) {
        if (loyaltyType == null) {
            view?.showNotSelectedError()
            return
        }
        view?.showProgress()
        subscribe(loyaltyRepository.chooseLoyalty(loyaltyType), {
            view?.hideProgress()
            view?.showSuccessDialog(loyaltyType)
        }, {
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(it))
        })
    }

    /** From the other program's page: the member changes to it. */
    fun onChooseLoyalty(loyaltyType: LoyaltyType) {
        view?.showProgress()
        subscribe(loyaltyRepository.changeLoyalty(loyaltyType), {
            view?.hideProgress()
            view?.showSuccessDialog(loyaltyType)
        }, {
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(it))
        })
    }

    fun onSuccessDialogClosed() {
        view?.finishWithResult()
    }
}
