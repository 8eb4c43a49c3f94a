/*
 * Gson wrapper for the list of checkout services found under a response's "services" key.
 */
package ru.cynetro.petrovich.data.remote.datamodels.checkout

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.checkout.CheckoutService

data class CheckoutServicesData(
    @SerializedName("services") val services: List<CheckoutService>
)
