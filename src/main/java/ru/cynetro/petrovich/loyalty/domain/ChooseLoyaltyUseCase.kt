/*
 * Enables the chosen LoyaltyType through the repository; it makes the same call as
 * ChangeLoyaltyUseCase but tracks no analytics event.
 */
package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

class ChooseLoyaltyUseCase(
    private val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<LoyaltyType, Unit>() {

    override suspend fun execute(params: LoyaltyType) {
        loyaltyRepository.enableLoyalty(params)
    }

}
