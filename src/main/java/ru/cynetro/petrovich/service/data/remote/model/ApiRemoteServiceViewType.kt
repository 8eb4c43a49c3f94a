/*
 * Gson decodes a remote service's view kind from its JSON string into one of these constants.
 */
package ru.cynetro.petrovich.service.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ApiRemoteServiceViewType {
    @SerializedName("link")
    LINK,
    /**
     * Either spelling deserializes to this constant, but serialization writes only the snake_case
     * value.
     */
    @SerializedName(value = "fitting_room", alternate = ["fittingRoom"])
    FITTING_ROOM,
    @SerializedName("stocks")
    STOCKS,
    @SerializedName("delivery")
    DELIVERY,
    @SerializedName("orders")
    ORDERS,
    @SerializedName(value = "barcode_scanner", alternate = ["barcodeScanner"])
    BARCODE_SCANNER,
    @SerializedName("shops")
    SHOPS
}
