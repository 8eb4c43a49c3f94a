/*
 * Singleton UbCoupon callback that accepts a coupon and does nothing with it.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import ru.cynetro.petrovich.loyalty.data.model.UbCoupon

internal object UbCouponNoOp : (UbCoupon) -> Unit {
  override fun invoke(coupon: UbCoupon) {
    /* no-op */
  }
}
