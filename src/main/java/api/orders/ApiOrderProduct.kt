/*
 * Summarizes an order's product by code, title, sum and image. Here code is a String, not the Int
 * used in ApiOrderDetailsProduct.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderProduct(
        @SerializedName("code") var code: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("sum") var sum: Double? = null,
        @SerializedName("image") var image: String? = null
)
