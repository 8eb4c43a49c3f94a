/*
 * Use case that takes NoParams and returns the SbpBankMember list from
 * paymentRepository.getSbpBankMembers(). Execute adds no mapping or error handling of its own.
 */
package orders

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember
import validation3.NoParams

class GetOrderStatusUseCase(
    private val paymentRepository: PaymentRepository
) : UseCaseUnary<NoParams, List<SbpBankMember>>() {
    override suspend fun execute(params: NoParams): List<SbpBankMember> = paymentRepository.getSbpBankMembers()
}
