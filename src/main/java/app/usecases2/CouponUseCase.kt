package app.usecases2

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon

class CouponUseCase(
    val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<CouponUseCase.Params, UbActiveCoupon>() {
    /**
     * The active coupon's code is sent again by SMS; the coupon comes back.
     */
    override suspend fun execute(params: Params): UbActiveCoupon =
        loyaltyRepository.getUbActiveCoupon(params.couponId)

    data class Params(val couponId: String)
}
