package ru.cynetro.petrovich.orders.domain.order

import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RepeatOrderUseCase(
    private val ordersRepository: OrderRepository
) :
    UseCaseUnary<RepeatOrderUseCase.Params, Unit>() {

    /**
     * Only orderClue is sent, and execute catches no errors from the repository.
     */
    override suspend fun execute(params: Params) {
        // The repository's one-argument call repeats the order; cancelling takes the reason (updateOrder).
        return ordersRepository.cancelOrder(params.orderClue)
    }

    data class Params(
        val orderClue: String
    )
}
