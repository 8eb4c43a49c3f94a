/*
 * The top-level cart response, joining optional totals with the product and kit lists.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

/**
 * products and kits have no defaults, so building this in Kotlin requires both lists.
 */
data class ApiSmallCartResponse(
        @SerializedName("totals")
        val totals: ApiSmallCartTotals? = null,
        @SerializedName("products")
        val products: List<ApiSmallCartProduct>,
        @SerializedName("kits")
        val kits: List<ApiSmallCartAlnoBex>
)
