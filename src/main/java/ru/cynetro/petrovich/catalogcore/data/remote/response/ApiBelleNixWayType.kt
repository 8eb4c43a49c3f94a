/*
 * Reads the three JSON strings for this way type into constants by serialized name; Gson reads any
 * other string as null.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiBelleNixWayType {
    @SerializedName("only_self_delivery")
    ONLY_SELF_DELIVERY,
    @SerializedName("in_stock")
    IN_STOCK,
    @SerializedName("in_stock_at_central_warehouse")
    IN_STOCK_AT_CENTRAL_WAREHOUSE
}
