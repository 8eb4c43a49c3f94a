/*
 * These are the dashboard block kinds that Gson parses from JSON strings through SerializedName.
 * Gson yields null for a string that matches no name or alternate.
 */
package ru.cynetro.petrovich.main.data.remote.model.block

import com.google.gson.annotations.SerializedName

enum class ApiDashboardBlockType {

    /**
     * Both spellings parse to ORDERS, and serializing always writes "active_orders".
     */
    @SerializedName(value = "active_orders", alternate = ["activeOrders"])
    ORDERS,
    @SerializedName("loyalty")
    LOYALTY,
    @SerializedName("categories")
    CATEGORIES,
    @SerializedName("section")
    SECTION,
    @SerializedName("proposition")
    PROPOSITION,
    @SerializedName("products")
    PRODUCTS,
    @SerializedName("article")
    ARTICLE,
    /**
     * Both keys become SPECIAL_OFFERS, so the two cannot be told apart after parsing.
     */
    @SerializedName(value = "special_offers", alternate = ["special_offers_2"])
    SPECIAL_OFFERS
}
