package orders

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class GetPaymentMethodsUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<PaymentParams, String>() {
    /**
     * Params are ignored; the repository is always called with null.
     */
    override suspend fun execute(params: PaymentParams): String = paymentRepository.getPaymentUrl(null)
}
