/*
 * Gson model of a promo response narrowed to one section: the promo, the selected section, a page
 * of that section's products with sort options, filters and pagination, and the section lists.
 */
package app.promos.remote

import api.model3.ApiFilter
import api.model4.ApiProduct
import api.model4.ApiShortCategory
import api.model4.ApiSort
import api.promo.ApiPromo
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName

/**
 * Unlike ApiPromoData, this has no type or gift list, and selectedCategory has no default.
 * selected_section also accepts selectedSection, and sections map to categories, while any key
 * missing from the JSON is left null.
 */
data class ApiPromoWithProductsByCategoryData(@SerializedName("promo") val promo: ApiPromo?,
                                              @SerializedName("selected_section", alternate = ["selectedSection"]) val selectedCategory: ApiShortCategory?,
                                              @SerializedName("products") val products: List<ApiProduct>?,
                                              @SerializedName("sort") val sort: List<ApiSort>?,
                                              @SerializedName("pagination") val pagination: ApiPagination?,
                                              @SerializedName("filters") val filters: List<ApiFilter>?,
                                              @SerializedName("sections") val categories: List<ApiShortCategory>? = null,
                                              @SerializedName("top_sections") val topCategories: List<ApiShortCategory>? = null)
