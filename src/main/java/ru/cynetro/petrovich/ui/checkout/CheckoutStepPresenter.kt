package ru.cynetro.petrovich.ui.checkout

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.BaseWithMissedProducts
import ru.cynetro.petrovich.data.model.PaymentType
import ru.cynetro.petrovich.data.model.checkout.CheckoutService
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.repository.CheckoutRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * A checkout step's lists (the bases to pick up at, the extra services, the payment types), asked
 * of the server for the buyer's type and answered to the step while it is shown.
 */
class CheckoutStepPresenter @Inject constructor(
    private val checkoutRepository: CheckoutRepository
) : BasePresenter<CheckoutNavigator>() {

    fun loadBases(userType: UserType, onLoaded: (List<BaseWithMissedProducts>) -> Unit) {
        view?.showProgress()
        subscribe(checkoutRepository.getBasesWithMissedProducts(userType), { view?.hideProgress(); onLoaded(it) }, { view?.hideProgress() })
    }

    fun loadServices(userType: UserType, isSelectedPickupPoint: Boolean, isCourierLifting: Boolean, onLoaded: (List<CheckoutService>) -> Unit) {
        view?.showProgress()
        subscribe(checkoutRepository.getCheckoutServices(userType, isSelectedPickupPoint, isCourierLifting),
            { view?.hideProgress(); onLoaded(it) }, { view?.hideProgress() })
    }

    fun loadPaymentTypes(userType: UserType, isSelectedPickupPoint: Boolean, totalPrice: Float, onLoaded: (List<PaymentType>) -> Unit) {
        view?.showProgress()
        subscribe(checkoutRepository.getPaymentTypes(userType, isSelectedPickupPoint, totalPrice),
            { view?.hideProgress(); onLoaded(it) }, { view?.hideProgress() })
    }
}
