package ru.cynetro.petrovich.loyalty.presentation.coupons

import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.loyalty.FbAmPromocodeRemindEvent
import app.coupons.presentation.CouponsViewModel

private suspend fun CouponsViewModel.remindCouponConfirm(couponId: String): UbActiveCoupon =
    couponUseCase.loyaltyRepository.getActiveCoupon(couponId).apply {
        // The event is tracked only after the coupon loads; apply then returns that coupon.
        analyticsTracker.trackEvent(FbAmPromocodeRemindEvent(this.name))
    }
