/*
 * Gson body listing estimate item ids with quantities under the JSON key products.
 */
package app.api.dto

import api.estimate.ApiEstimateItemIdWithQty
import com.google.gson.annotations.SerializedName

class ProductListBody(
        @SerializedName("products") val products: ArrayList<ApiEstimateItemIdWithQty>
)
