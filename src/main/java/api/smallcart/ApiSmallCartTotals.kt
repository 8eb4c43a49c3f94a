/*
 * Sums up the whole cart as an optional item count and several optional Double amounts.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, with no constructor parameters; every val starts as
 * null, so only reflective deserialization such as Gson's fills them.
 */
class ApiSmallCartTotals {

    @SerializedName("items_count", alternate = ["itemsCount"])
    val itemsCount: Int? = null

    @SerializedName("price")
    val price: Double? = null

    @SerializedName("retail_price", alternate = ["retailPrice"])
    val retailPrice: Double? = null

    @SerializedName("checkout_price", alternate = ["checkoutPrice"])
    val checkoutPrice: Double? = null

    @SerializedName("weight")
    val weight: Double? = null
}
