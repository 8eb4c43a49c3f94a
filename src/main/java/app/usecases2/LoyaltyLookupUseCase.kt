/*
 * Looks up a loyalty card by the given string through the repository; if no card is found, the
 * null result is returned as is.
 */
package app.usecases2

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class LoyaltyLookupUseCase(
    val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<String, LoyaltyCardData?>() {
    override suspend fun execute(params: String): LoyaltyCardData? = loyaltyRepository.findLoyaltyCard(params)
}
