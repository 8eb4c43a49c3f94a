package app.usecases2

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CouponUseCase(
    val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<CouponUseCase.Params, Either<ApiError, Coupon?>>() {
    /**
     * A successful result may hold a null coupon, so callers must handle both cases.
     */
    override suspend fun execute(params: Params): Either<ApiError, Coupon?> =
        loyaltyRepository.fetchCoupon(null)

    data class Params(val couponId: Any? = null)
}
