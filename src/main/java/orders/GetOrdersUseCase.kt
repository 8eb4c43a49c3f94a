/*
 * Use case that takes NoParams and returns the List<CancelOrderReason> from
 * ordersRepository.getCartSummary(). Nothing is filtered or mapped in between.
 */
package orders

import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason
import validation3.NoParams

class GetOrdersUseCase(
    private val ordersRepository: OrderRepository
) : UseCaseUnary<NoParams, List<CancelOrderReason>>() {
    override suspend fun execute(params: NoParams): List<CancelOrderReason> = ordersRepository.getCartSummary()
}
