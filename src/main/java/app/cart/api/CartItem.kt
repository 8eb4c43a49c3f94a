/*
 * Gson model for the cart totals block, holding the item count, price variants and weight plus
 * nested discount and slider blocks; each field stays null when its key is absent.
 */
package app.cart.api

import com.google.gson.annotations.SerializedName

class CartItem {
    @SerializedName(value = "items_count", alternate = ["itemsCount"])
    val itemsCount: Int? = null

    @SerializedName("price")
    val price: Double? = null

    @SerializedName(value = "price_without_discounts", alternate = ["priceWithoutDiscounts"])
    val priceWithoutDiscounts: Double? = null

    @SerializedName(value = "retail_price", alternate = ["retailPrice"])
    val retailPrice: Double? = null

    @SerializedName("weight")
    val weight: Double? = null

    @SerializedName("discounts")
    val discounts: CartTotals? = null

    @SerializedName("slider")
    val slider: CartSlider? = null
}
