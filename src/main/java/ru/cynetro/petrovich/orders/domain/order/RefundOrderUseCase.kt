/*
 * Turns a Params pair of order clue and phone into a single payment-repository refund call,
 * returning Unit.
 */
package ru.cynetro.petrovich.orders.domain.order

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class RefundOrderUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<RefundOrderUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        return paymentRepository.refundOrder(params.orderClue, params.phone)
    }

    /**
     * Both fields are passed through unchanged; nothing here checks them for blank values.
     */
    data class Params(
        val orderClue: String,
        val phone: String
    )
}
