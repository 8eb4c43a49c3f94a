/*
 * Gson wrapper carrying delivery dates unpacked from the "data" key of a response.
 */
package ru.cynetro.petrovich.data.remote.datamodels.checkout

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.checkout.DeliveryDates

data class DeliveryDatesData(
    @SerializedName("data") val data: DeliveryDates
)
