/*
 * Enumerates the delivery day choices. Gson maps each constant to and from its @SerializedName
 * string.
 */
package ru.cynetro.petrovich.cartcore.data.model.checkout

import com.google.gson.annotations.SerializedName

enum class DeliveryDayParam {

    @SerializedName("today")
    TODAY,

    @SerializedName("tomorrow")
    TOMORROW,

    @SerializedName("anotherDay")
    ANOTHER_DAY

}
