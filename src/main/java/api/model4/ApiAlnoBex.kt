/*
 * Gson model of a product bundle: its code, guid, title, product lines with quantities and price
 * totals.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiAlnoBex(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("guid")
    val guid: String? = "1",
    @SerializedName("title")
    val title: String? = "Базовый комплект",
    @SerializedName("products")
    val products: List<ApiProductWithQty>?,
    @SerializedName("totals")
    val totals: ApiProductPrice?
)
