/*
 * Gson model of catalog settings: favorite product and section codes, compared product codes and a
 * sort value.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiCatalogSettingsData(
    @SerializedName(value = "productsFavorite", alternate = ["products_favorite"]) var favoriteCodes: List<Long>? =null,
    @SerializedName(value = "sectionsFavorite", alternate = ["sections_favorite"]) var sectionsCodes: List<Long>? =null,
    @SerializedName(value = "productsCompare", alternate = ["products_compare"]) var compareCodes: List<Long>? =null,
    @SerializedName(value = "productsSort", alternate = ["products_sort"]) var productsSort: String? =null,
)
