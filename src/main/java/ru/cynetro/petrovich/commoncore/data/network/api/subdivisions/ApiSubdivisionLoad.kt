/*
 * Gson maps the lower-case strings low, normal and high to these three constants.
 */
package ru.cynetro.petrovich.commoncore.data.network.api.subdivisions

import com.google.gson.annotations.SerializedName

enum class ApiSubdivisionLoad() {

    @SerializedName("low")
    LOW,

    @SerializedName("normal")
    NORMAL,

    @SerializedName("high")
    HIGH,
}
