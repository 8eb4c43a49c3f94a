/*
 * Pairs a product id with a quantity, reading the id from productId or product_id.
 */
package api.estimate

import com.google.gson.annotations.SerializedName

data class ApiProductIdWithQty(
    @SerializedName(value = "productId", alternate = ["product_id"]) private val productId: String?,
    @SerializedName("qty") private val qty: Double?
)
