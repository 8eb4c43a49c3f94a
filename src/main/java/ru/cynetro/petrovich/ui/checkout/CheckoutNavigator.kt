package ru.cynetro.petrovich.ui.checkout

import ru.cynetro.petrovich.data.model.checkout.IntermediateParams
import ru.cynetro.petrovich.data.model.checkout.SelectedService
import java.util.LinkedHashSet

/** What a checkout step (its fragment) hands to the checkout screen. */
interface CheckoutNavigator {
    /** The step now shown. */
    fun onCheckoutStateChanged(state: CheckoutState)

    /** The step's choices so far; isNeedSaveParamsDelay: saved a moment later (while typing). */
    fun submitIntermediateParams(intermediateParams: IntermediateParams, isNeedSaveParamsDelay: Boolean)

    fun setSelectedServices2(selectedServices: LinkedHashSet<SelectedService>)

    fun showDeliveryPrice(price: Float?)

    fun refreshCart()

    fun hideErrorMessage()

    fun showProgress()

    fun hideProgress()
}
