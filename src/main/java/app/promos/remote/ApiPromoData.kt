/*
 * Gson model of a whole promo response: its type and promo, a page of products with sort options,
 * filters and pagination, the section lists, a selected section, and products grouped by gift.
 */
package app.promos.remote

import api.model3.ApiFilter
import api.model4.ApiProduct
import api.model4.ApiShortCategory
import api.model4.ApiSort
import api.promo.ApiPromo
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.promos.data.remote.model.ApiPromoType

/**
 * The JSON keys "sections" and "top_sections" fill categories and topCategories, while
 * selected_section and products_by_gift also accept camelCase keys. The null defaults only matter
 * when Kotlin code builds this directly: Gson, with no no-argument constructor here, leaves every
 * missing key null anyway.
 */
data class ApiPromoData(@SerializedName("type") val type: ApiPromoType?,
                        @SerializedName("promo") val promo: ApiPromo?,
                        @SerializedName("products") val products: List<ApiProduct>?,
                        @SerializedName("sort") val sort: List<ApiSort>?,
                        @SerializedName("pagination") val pagination: ApiPagination?,
                        @SerializedName("filters") val filters: List<ApiFilter>?,
                        @SerializedName("sections") val categories: List<ApiShortCategory>? = null,
                        @SerializedName("top_sections") val topCategories: List<ApiShortCategory>? = null,
                        @SerializedName("selected_section", alternate = ["selectedSection"]) val selectedCategory: ApiShortCategory? = null,
                        @SerializedName("products_by_gift", alternate = ["productsByGift"]) val productsByGift: List<ApiProductsByGift>? = null)
