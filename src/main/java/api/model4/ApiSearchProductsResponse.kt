/*
 * Gson target holding a product list that stays null when the key is absent.
 */
package api.model4

import com.google.gson.annotations.SerializedName

class ApiSearchProductsResponse {
    @SerializedName("products")
    var products: List<ApiProductDetails>? = null
}
