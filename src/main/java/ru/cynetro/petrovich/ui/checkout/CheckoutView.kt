/*
 * Declares what the checkout screen must do when asked. It shows the initial, error, form or
 * content state, and one step per CheckoutState value, each with its init data and its params. It
 * also shows the delivery and cart prices, reports and shows errors, and leaves through the
 * rating, the main screen, order success, finish or exit.
 */
package ru.cynetro.petrovich.ui.checkout

import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsInitData
import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsParams
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesInitData
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesParams
import ru.cynetro.petrovich.data.model.checkout.MakeOrderInitData
import ru.cynetro.petrovich.data.model.checkout.MakeOrderParams
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsInitData
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsParams
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.datamodels.MakeOrderData

/** The checkout screen ({@link CheckoutActivity}) as its presenter sees it. */
interface CheckoutView {
    fun showInitialState()
    fun showErrorState()
    fun showFormContent()
    fun showContent()
    fun setPersonalDataVisible(isVisible: Boolean)
    /**
     * Each step method takes the step's init data and its params; the delivery step reads the init
     * data and changes the params in place.
     */
    fun showDeliveryVariants(deliveryVariantsInitData: DeliveryVariantsInitData, deliveryVariantsParams: DeliveryVariantsParams)
    fun showExtraServices(extraServicesInitData: ExtraServicesInitData, extraServicesParams: ExtraServicesParams)
    fun showPaymentMethods(paymentMethodsInitData: PaymentMethodsInitData, paymentMethodsParams: PaymentMethodsParams)
    fun showMakeOrder(makeOrderInitData: MakeOrderInitData, makeOrderParams: MakeOrderParams)
    fun showDeliveryPrice(price: Float?)
    fun showCartPrice(price: Float?)
    fun resetTotals()
    /**
     * The function given here is what a retry from the error state runs.
     */
    fun setErrorRetry(errorRetry: () -> Unit)
    fun showCardChangedError()
    fun showError(errorMessage: String)
    /**
     * The user type may be null here, as it may in openMainScreen and showOrderSuccess.
     */
    fun reportCheckoutError(userType: UserType?, checkoutState: CheckoutState, checkoutError: CheckoutError)
    fun openRatingScreen()
    fun showRatingButton(isNeedShowRatingButton: Boolean)
    fun openMainScreen(userType: UserType?)
    fun showOrderSuccess(userType: UserType?, makeOrderData: MakeOrderData)
    fun finishCheckout()
    fun exitCheckout()
    fun setContinueButtonText(continueButtonTextId: Int)
    fun showStepHeader(stepTitle: Int, stepNumber: Int)
    fun showProgress()
    fun hideProgress()
    fun hideErrorMessage()
}
