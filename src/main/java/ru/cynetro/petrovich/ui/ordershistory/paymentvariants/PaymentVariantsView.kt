/*
 * Receives the payment variant the presenter hands back.
 */
package ru.cynetro.petrovich.ui.ordershistory.paymentvariants

import ru.cynetro.petrovich.data.model.SelectedPaymentVariant

interface PaymentVariantsView {
    fun returnVariant(variant: SelectedPaymentVariant)
}
