/*
 * Converts product accessibility strings from JSON to constants; ONLY_SELF_DELIVERY also accepts
 * camelCase onlySelfDelivery when reading.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiProductAccessibility {
    @SerializedName("absent")
    ABSENT,
    @SerializedName("now")
    NOW,
    @SerializedName("later")
    LATER,
    @SerializedName("only_self_delivery", alternate = ["onlySelfDelivery"])
    ONLY_SELF_DELIVERY
}
