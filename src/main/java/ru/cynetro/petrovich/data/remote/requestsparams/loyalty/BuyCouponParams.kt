/*
 * Gson request body for buying a coupon, carrying its type, an integer amount and a confirmation
 * code.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.loyalty

import com.google.gson.annotations.SerializedName

data class BuyCouponParams(
    @SerializedName("couponType") val couponType: String,
    @SerializedName("couponAmount") val couponAmount: Int,
    @SerializedName("confirmCode") val confirmCode: String
)
