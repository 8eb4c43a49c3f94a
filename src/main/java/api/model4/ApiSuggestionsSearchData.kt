/*
 * Gson model of search suggestions: quick taps, text suggestions, matching categories and
 * products, each list null when its key is missing.
 */
package api.model4

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSearchSuggestion

data class ApiSuggestionsSearchData (
    @SerializedName("taps") val taps: List<ApiSearchTap>? = null,
    @SerializedName("suggestions") val suggestions: List<ApiSearchSuggestion>? = null,
    @SerializedName("categories") val categories: List<ApiSearchCategory>? = null,
    @SerializedName("products") val products: List<ApiSearchProduct>? = null
)
