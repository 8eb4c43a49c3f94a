package orders

import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class GetOrdersUseCase(
    private val ordersRepository: OrderRepository
) : UseCaseUnary<NoParams, DeliveryCartInfo>() {
    /**
     * Params are ignored; returns the repository's cart summary unchanged.
     */
    override suspend fun execute(params: NoParams): DeliveryCartInfo = ordersRepository.getCartSummary()
}
