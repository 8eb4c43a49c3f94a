package orders

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class GetPaymentCardsUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<PaymentParams, SbpPaymentResponse>(){
    /**
     * Params are ignored; registration is always requested with null.
     */
    override suspend fun execute(params: PaymentParams): SbpPaymentResponse = paymentRepository.registerSbpPayment(null)
}
