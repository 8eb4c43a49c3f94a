/*
 * Maps the API's vehicle icon codes to constants named by capacity.
 */
package ru.cynetro.petrovich.commoncore.data.network.api.delivery

import com.google.gson.annotations.SerializedName

enum class ApiVehicleTypeIcon() {

    @SerializedName(value = "car1")
    CAPACITY_0_7,

    @SerializedName(value = "car2")
    CAPACITY_1_5,

    @SerializedName(value = "car3")
    CAPACITY_1_8,

    @SerializedName(value = "car4")
    CAPACITY_3_6,

    /**
     * Both car5 and car10 read as this constant, and writing it back always gives car5.
     */
    @SerializedName(value = "car5", alternate = ["car10"])
    CAPACITY_5,

    @SerializedName(value = "car6")
    CAPACITY_6,

    /**
     * Both car7 and car11 read as this constant, and Gson writes it as car7.
     */
    @SerializedName(value = "car7", alternate = ["car11"])
    CAPACITY_10,

    @SerializedName(value = "car12")
    CAPACITY_15,
}
