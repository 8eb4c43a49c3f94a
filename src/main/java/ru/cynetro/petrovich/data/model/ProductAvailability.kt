/*
 * Maps availability strings from the JSON, such as "not_in_stock", onto constants through Gson's
 * SerializedName annotations.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class ProductAvailability {
    @SerializedName("available")
    AVAILABLE,

    @SerializedName("not_available")
    NOT_AVAILABLE,

    @SerializedName("not_in_stock")
    NOT_IN_STOCK,

    @SerializedName("infinite_shelf")
    INFINITE_SHELF,

    @SerializedName("unknown")
    UNKNOWN
}
