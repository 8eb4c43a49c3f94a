/*
 * Gson maps a JSON object holding a product list and a total; either field may be null.
 */
package app.estimate

import api.estimate.ApiEstimateItem
import com.google.gson.annotations.SerializedName

data class ApiEstimateItemsData(
    @SerializedName("products") val products: List<ApiEstimateItem>?,
    @SerializedName("total") val total: Int?,
)
