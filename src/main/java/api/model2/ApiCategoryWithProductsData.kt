/*
 * Gson model for a category page: products, sort and filter options, top filters, promos,
 * pagination and the current category.
 */
package api.model2

import api.model3.ApiFilter
import api.model4.ApiProduct
import api.model4.ApiSort
import api.promo.ApiPromo
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiTopFilter
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiCategory

/**
 * Only sort is typed non-null. "section" maps to currentCategory, and top_filters is also accepted
 * as topFilters.
 */
data class ApiCategoryWithProductsData(
    @SerializedName("products") val products: List<ApiProduct>?,
    @SerializedName("sort") val sort: List<ApiSort>,
    @SerializedName("pagination") val pagination: ApiPagination?,
    @SerializedName("section") val currentCategory: ApiCategory?,
    @SerializedName("filters") val filters: List<ApiFilter>?,
    @SerializedName(value = "top_filters", alternate = ["topFilters"]) val topFilters: List<ApiTopFilter>?,
    @SerializedName("promos") val promos: List<ApiPromo>?
)
