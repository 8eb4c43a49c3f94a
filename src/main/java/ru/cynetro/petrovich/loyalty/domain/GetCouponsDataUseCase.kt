/*
 * Returns whatever loyaltyRepository.getCouponsData returns, including null, without going through
 * UseCaseUnary.
 */
package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository

class GetCouponsDataUseCase(
    private val loyaltyRepository: LoyaltyRepository
) {
    suspend fun execute(): String? {
        return loyaltyRepository.getCouponsData()
    }
}
