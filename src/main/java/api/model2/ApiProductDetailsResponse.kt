/*
 * Gson model pairing a product's details with its product group. The group is read from
 * productGroup or product_group and defaults to null.
 */
package api.model2

import api.model4.ApiProductDetails
import app.catalog.api.ApiProductGroup
import com.google.gson.annotations.SerializedName

data class ApiProductDetailsResponse(
    @SerializedName(value = "product") val product: ApiProductDetails?,
    @SerializedName(value = "productGroup", alternate = ["product_group"]) val productGroup: ApiProductGroup? = null
)
