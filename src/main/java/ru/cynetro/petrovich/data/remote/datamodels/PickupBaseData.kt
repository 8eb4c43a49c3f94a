/*
 * Gson model wrapping a PickupBase object read from the pickupBase key.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.PickupBase

class PickupBaseData(
    @SerializedName("pickupBase")
    val pickupBase: PickupBase
)
