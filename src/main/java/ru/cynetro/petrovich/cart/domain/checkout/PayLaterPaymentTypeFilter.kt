package ru.cynetro.petrovich.cart.domain.checkout

import app.orders.data.LoanInfo
import checkout.items.CheckoutPaymentType

/** Matches the BNPL payment type while pay-later is not available. */
internal class PayLaterPaymentTypeFilter(
    private val loanInfo: LoanInfo?
) : (CheckoutPaymentType) -> Boolean {
    /**
     * A null loanInfo counts as unavailable. Only the exact alias "bnpl" matches.
     */
    override fun invoke(paymentType: CheckoutPaymentType): Boolean =
        (loanInfo == null || !loanInfo.isPayLaterAvailable) && paymentType.alias == "bnpl"
}
