/*
 * Fetches an active coupon by id from remindCouponUseCase's repository, tracks a remind analytics
 * event carrying the coupon's name, then returns that coupon.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons

import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.loyalty.FbAmPromocodeRemindEvent
import app.coupons.presentation.CouponsViewModel

internal suspend fun CouponsViewModel.remindCouponConfirm(couponId: String): UbActiveCoupon =
    remindCouponUseCase.loyaltyRepository.getUbActiveCoupon(couponId).apply {
        analyticsManager.trackEvent(FbAmPromocodeRemindEvent(this.name))
    }
