/*
 * Gson-parsed lifting details for checkout, made Parcelable so they can be passed through Android
 * bundles and intents.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only time is non-null, while price, limits and error may be absent.
 */
@Parcelize
data class CheckoutLifting(
    @SerializedName("price")
    val price: Float?,
    @SerializedName("time")
    val time: LiftingTime,
    @SerializedName("limits")
    val limits: List<LiftingLimit>?,
    @SerializedName("error")
    val error: String?
) : Parcelable
