package ru.cynetro.petrovich.cart.domain.checkout

import app.orders.data.LoanInfo
import checkout.items.CheckoutPaymentType

/** Matches the loan payment type while loan is not available. */
internal class LoanPaymentTypeFilter(
    private val loanInfo: LoanInfo?
) : (CheckoutPaymentType) -> Boolean {
    /**
     * A null loanInfo counts as unavailable. The alias must equal "loan" exactly.
     */
    override fun invoke(paymentType: CheckoutPaymentType): Boolean =
        (loanInfo == null || !loanInfo.isLoanAvailable) && paymentType.alias == "loan"
}
