/*
 * Gson model for a catalog search result: products, sort and filter options, pagination, a
 * category tree, taps and an optional redirect.
 */
package api.model2

import api.model4.ApiCategoryTreeNode
import api.model4.ApiProduct
import api.model4.ApiSearchTap
import api.model4.ApiSort
import api.model3.ApiFilter
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable var defaulting to null, so any key missing from the JSON stays null.
 * has_zero_queries and section_tree are also read from their camelCase alternates.
 */
data class ApiCatalogSearchData constructor(
    @SerializedName("products") var products: List<ApiProduct>? = null,
    @SerializedName("sort") var sort: List<ApiSort>? = null,
    @SerializedName("pagination") var pagination: ApiPagination? = null,
    @SerializedName("filters") var filters: List<ApiFilter>? = null,
    @SerializedName(value = "has_zero_queries", alternate = ["hasZeroQueries"]) var hasZeroQueries: Boolean? = null,
    @SerializedName("redirect") var redirect: String? = null,
    @SerializedName(value = "section_tree", alternate = ["sectionTree"]) var sectionTree: List<ApiCategoryTreeNode>? = null,
    @SerializedName("taps") var taps: List<ApiSearchTap>? = null
)
