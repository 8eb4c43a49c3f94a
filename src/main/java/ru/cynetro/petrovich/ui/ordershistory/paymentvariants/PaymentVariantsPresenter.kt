/*
 * Passes a chosen payment variant straight back to the view; with no view attached, the choice is
 * dropped.
 */
package ru.cynetro.petrovich.ui.ordershistory.paymentvariants

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.SelectedPaymentVariant
import ru.cynetro.petrovich.ui.base.BasePresenter

class PaymentVariantsPresenter @Inject constructor() : BasePresenter<PaymentVariantsView>() {

    fun selectVariant(variant: SelectedPaymentVariant) {
        view?.returnVariant(variant)
    }
}
