/*
 * Gson response wrapper for the user's coupons under "coupons"; the value may be null.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.loyalty.UserCoupons

data class CouponsData(
    @SerializedName("coupons")
    val coupons: UserCoupons?,
)
