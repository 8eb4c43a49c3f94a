/*
 * Gson maps the transport strings metro and custom to these two constants.
 */
package ru.cynetro.petrovich.commoncore.data.network.api.subdivisions

import com.google.gson.annotations.SerializedName

enum class ApiSubdivisionTransportType() {

    @SerializedName("metro")
    METRO,

    @SerializedName("custom")
    CUSTOM,
}
