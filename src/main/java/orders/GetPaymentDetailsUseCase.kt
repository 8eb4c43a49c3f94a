package orders

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class GetPaymentDetailsUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<PaymentParams, SbpPaymentStatusResponse>() {
    /**
     * Params are ignored; registration is always requested with null.
     */
    override suspend fun execute(params: PaymentParams): SbpPaymentStatusResponse = paymentRepository.registerSberPayPayment(null)
}
