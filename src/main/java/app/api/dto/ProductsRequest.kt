/*
 * Gson payload listing product ids with quantities under the JSON key products.
 */
package app.api.dto

import api.estimate.ApiProductIdWithQty
import com.google.gson.annotations.SerializedName

class ProductsRequest(
        @SerializedName("products") val products: ArrayList<ApiProductIdWithQty>
)
