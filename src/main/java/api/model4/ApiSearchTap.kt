/*
 * One search tap with its related query; Gson accepts snake_case or camelCase keys.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiSearchTap(
    @SerializedName("tap") val tap: String?,
    @SerializedName(value = "related_search", alternate = ["relatedSearch"]) val relatedSearch: String?,
)
