package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.data.model.UbCouponsData
import ru.cynetro.petrovich.loyalty.data.model.UbLoyaltyData

class GetCouponsDataUseCase(
  private val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<GetCouponsDataUseCase.Params, UbLoyaltyData>() {

  override suspend fun execute(params: Params): UbLoyaltyData {
    return getCouponsData()
  }

  // Falls back to empty coupon lists when the card has no loyalty data
  internal suspend fun getCouponsData(): UbLoyaltyData {
    // Only a missing ub block takes the fallback; a failing repository call still throws. The
    // fallback has a null balance and empty, never null, coupon lists.
    return loyaltyRepository.getLoyaltyCard()?.ub ?: UbLoyaltyData(
      balance = null,
      coupons = UbCouponsData(
        active = emptyList(),
        available = emptyList(),
        unavailable = emptyList()
      )
    )
  }

  data class Params(
    val isUserInLoyaltyProgram: Boolean = false
  )
}
