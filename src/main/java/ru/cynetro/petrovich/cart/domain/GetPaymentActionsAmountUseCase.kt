/*
 * Asks the payment repository for loan info on a discounted sum and records each successful result
 * in a public map keyed by that sum. Any exception is logged and turned into a null result.
 */
package ru.cynetro.petrovich.cart.domain

import logging.ErrorLogger
import app.orders.data.LoanInfo
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class GetPaymentActionsAmountUseCase(
    private val paymentRepository: PaymentRepository
) {

    // Loaded results, keyed by the sum they were requested for
    val paymentActionsCache = mutableMapOf<Double, LoanInfo>()

    suspend fun loadPaymentActionsAmount(sumWithDiscounts: Double): LoanInfo? =
        try {
            paymentRepository.getPaymentActionsAmount(sumWithDiscounts).also {
                // A repeated sum overwrites the earlier entry.
                paymentActionsCache[sumWithDiscounts] = it
            }
        } catch (e: Exception) {
            // Failures are not stored, so a later call with the same sum asks the repository
            // again.
            ErrorLogger.debug(e)
            null
        }
}
