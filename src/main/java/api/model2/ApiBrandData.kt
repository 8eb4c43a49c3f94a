/*
 * Gson model for a brand page: the brand, its products, categories, filters, sort options,
 * pagination and the selected category.
 */
package api.model2

import api.model3.ApiFilter
import api.model4.ApiProduct
import api.model4.ApiShortCategory
import api.model4.ApiSort
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "sections" and "section" map to categories and currentCategory. No property has a
 * default.
 */
data class ApiBrandData(
    @SerializedName("brand") val brand: ApiBrand,
    @SerializedName("products") val products: List<ApiProduct>,
    @SerializedName("sections") val categories: List<ApiShortCategory>,
    @SerializedName("filters") val filters: List<ApiFilter>,
    @SerializedName("sort") val sort: List<ApiSort>,
    @SerializedName("pagination") val pagination: ApiPagination,
    @SerializedName("section") val currentCategory: ApiShortCategory
)
