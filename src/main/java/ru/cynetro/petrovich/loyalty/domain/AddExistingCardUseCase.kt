/*
 * Wraps loyaltyRepository.addExistingCard as a unary use case that takes NoParams, yields Unit and
 * passes no data through.
 */
package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class AddExistingCardUseCase(
    private val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        loyaltyRepository.addExistingCard()
    }
}
