/*
 * Use case that passes its String to paymentRepository.registerSbpPayment and returns the
 * repository's String unchanged.
 */
package orders

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class RegisterSbpPaymentUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<String, String>(){
    /**
     * The params are the order clue.
     */
    override suspend fun execute(params: String): String = paymentRepository.registerSbpPayment(params)
}
