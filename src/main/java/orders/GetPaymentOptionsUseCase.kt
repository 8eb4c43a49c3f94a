package orders

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class GetPaymentOptionsUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<PaymentParams, List<PaymentOption>>() {

    /**
     * Params are ignored; the repository is always called with null.
     */
    override suspend fun execute(params: PaymentParams): List<PaymentOption> = paymentRepository.getLoanUrl(null)
}
