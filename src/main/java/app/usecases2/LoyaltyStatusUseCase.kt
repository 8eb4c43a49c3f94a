package app.usecases2

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class LoyaltyStatusUseCase(
    val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<NoParams, LoyaltyCardData>() {
    /**
     * Takes no input. The user's loyalty card as the server has it now; failures are thrown.
     */
    override suspend fun execute(params: NoParams): LoyaltyCardData = loyaltyRepository.fetchLoyaltyCard()
}
