/*
 * Passes the entered pincode string unchanged to loyaltyRepository.confirmPhone, with no local
 * check of its length or format.
 */
package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CheckPincodeUseCase(
    private val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<String, Unit>() {

    override suspend fun execute(params: String) {
        loyaltyRepository.confirmPhone(params)
    }

}
