/*
 * Holds a titled group of lifting price items that Gson reads, and absent keys stay null.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ProductGroupDto {
    @SerializedName("title")
    val title: String? = null
    @SerializedName("products")
    val products: List<ApiLiftingPriceItem>? = null
}
