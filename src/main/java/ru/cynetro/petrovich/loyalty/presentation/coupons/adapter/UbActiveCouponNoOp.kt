/*
 * Singleton UbActiveCoupon callback whose invoke ignores its argument and returns Unit.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon

internal object UbActiveCouponNoOp : (UbActiveCoupon) -> Unit {
  override fun invoke(coupon: UbActiveCoupon) {
    /* no-op */
  }
}
