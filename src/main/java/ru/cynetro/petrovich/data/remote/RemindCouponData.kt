/*
 * Gson response wrapper holding one active coupon under "coupon"; it may be null.
 */
package ru.cynetro.petrovich.data.remote

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.loyalty.ActiveCoupon

data class RemindCouponData(
    @SerializedName("coupon")
    val coupon: ActiveCoupon?,
)
