package app.usecases2

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class LoyaltyStatusUseCase(
    val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<NoParams, Either<ApiError, LoyaltyStatus>>() {
    /**
     * Takes no input. Failures are returned as ApiError rather than thrown.
     */
    override suspend fun execute(params: NoParams): Either<ApiError, LoyaltyStatus> = loyaltyRepository.getStatus()
}
