package ru.cynetro.petrovich.data.model.loyalty

/**
 * This is a plain holder that is not Parcelable, unlike the other loyalty models.
 */
data class CouponsScreenData(
    val balance: Int,
    val userCoupons: UserCoupons
)
