/*
 * Groups one JSON search payload: history and popular query strings plus category and product
 * hits, each list null when its key is missing.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiSearchHistoryData(
    @SerializedName("history") val history: List<String>?,
    @SerializedName("popular") val popular: List<String>?,
    @SerializedName("categories") val categories: List<ApiSearchCategory>?,
    @SerializedName("products") val products: List<ApiSearchProduct>?,
)
