package orders

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class GetPaymentStatusUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<PaymentParams, PaidLaterUrl?>() {
    /**
     * Params are ignored and null is passed; the result may be null.
     */
    override suspend fun execute(params: PaymentParams): PaidLaterUrl? = paymentRepository.getPaidLaterUrl(null)
}
