/*
 * Gson model of a catalog filter response whose nullable lists may be absent; filter sections
 * accept either key spelling.
 */
package app.response

import api.model4.ApiProduct
import api.model4.ApiSort
import app.api.model.ApiPagination
import app.catalog4.CatalogSection
import com.google.gson.annotations.SerializedName

data class CatalogFiltersResponse(
    @SerializedName("products") val products: List<ApiProduct>?,
    @SerializedName("sort") val sort: List<ApiSort>?,
    @SerializedName("filter_sections", alternate = ["filterSections"]) val filterSections: List<CatalogSection>?
) {
    /**
     * Body property, so Gson fills it but data class equality ignores it.
     */
    @SerializedName("pagination")
    val pagination: ApiPagination? = null
}
