/*
 * Forwards the three values of a cancel request, unchanged and in order, to the repository's
 * updateOrder call, returning Unit.
 */
package ru.cynetro.petrovich.orders.domain.order

import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

/**
 * Отмена заказа.
 */
class CancelOrderUseCase(private val ordersRepository: OrderRepository) : UseCaseUnary<CancelOrderUseCase.CancelRequest, Unit>() {

    /**
     * The second and third values may be null.
     */
    class CancelRequest(val orderClue: String, val secondClue: String?, val thirdClue: String?)

    override suspend fun execute(params: CancelRequest) {
        /**
         * The repository decides how nulls are handled.
         */
        ordersRepository.updateOrder(params.orderClue, params.secondClue, params.thirdClue)
    }
}
