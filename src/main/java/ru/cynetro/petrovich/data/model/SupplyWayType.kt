/*
 * Supply way kinds, which Gson reads from the JSON names on each constant.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class SupplyWayType {
    @SerializedName("delivery")
    DELIVERY,
    @SerializedName("in_stock")
    IN_STOCK,
    /**
     * The JSON name differs from the constant name, so a rename must keep this annotation.
     */
    @SerializedName("in_stock_at_central_warehouse")
    CENTRAL_WAREHOUSE,
    @SerializedName("only_self_delivery")
    ONLY_SELF_DELIVERY,
    @SerializedName("unknown")
    UNKNOWN,
}
