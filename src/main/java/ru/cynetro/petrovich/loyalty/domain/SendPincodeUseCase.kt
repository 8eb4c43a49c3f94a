/*
 * Asks the repository to send a pincode; takes no parameters, returns nothing and catches no
 * errors here.
 */
package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SendPincodeUseCase(
  private val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<NoParams, Unit>() {

  override suspend fun execute(params: NoParams) {
    loyaltyRepository.sendPincode()
  }
}
