/*
 * Gson wrapper that unpacks checkout details from the "data" key of a response.
 */
package ru.cynetro.petrovich.data.remote.datamodels.checkout

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.checkout.CheckoutInfo

data class CheckoutInfoData(
    @SerializedName("data") val data: CheckoutInfo
)
