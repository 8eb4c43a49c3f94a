/*
 * Gson wire values for the promo type field, each constant bound to its lowercase JSON string.
 */
package ru.cynetro.petrovich.promos.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Promo type
 */
enum class ApiPromoType {
    @SerializedName("products")
    PRODUCTS,

    @SerializedName("sections")
    SECTIONS,

    @SerializedName("gifts")
    GIFTS
}
