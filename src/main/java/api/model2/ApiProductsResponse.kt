/*
 * Gson model wrapping a nullable list of products under the "products" key.
 */
package api.model2

import api.model4.ApiProduct
import com.google.gson.annotations.SerializedName

data class ApiProductsResponse(
    @SerializedName("products") val products: List<ApiProduct>?
)
