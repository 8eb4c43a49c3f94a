/*
 * Delegates to loyaltyRepository.deleteLoyaltyCard, taking NoParams and returning Unit, so the
 * repository alone determines which card is affected.
 */
package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class DeleteLoyaltyCardUseCase(private val loyaltyRepository: LoyaltyRepository) :
    UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        loyaltyRepository.deleteLoyaltyCard()
    }

}
