/*
 * Maps the four availability strings sent in JSON onto constants by their Gson serialized names.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiProductAvailability {
    @SerializedName("available")
    AVAILABLE,
    @SerializedName("not_available")
    NOT_AVAILABLE,
    @SerializedName("not_in_stock")
    NOT_IN_STOCK,
    @SerializedName("infinite_shelf")
    INFINITE_SHELF
}
