/*
 * Gson maps each lower-case type string, including the snake_case self_pickup_point, to its
 * constant. Under Gson's default enum handling, a string outside this list reads as null.
 */
package ru.cynetro.petrovich.commoncore.data.network.api.subdivisions

import com.google.gson.annotations.SerializedName

enum class ApiSubdivisionType() {

    @SerializedName("shop")
    SHOP,

    @SerializedName("stock")
    STOCK,

    @SerializedName("office")
    OFFICE,

    @SerializedName("delivery")
    DELIVERY,

    @SerializedName("pickup")
    PICKUP,

    @SerializedName("self_pickup_point")
    SELF_PICKUP_POINT,

    @SerializedName("handyman")
    HANDYMAN,
}
