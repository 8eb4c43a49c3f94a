/*
 * Compact category record read by Gson, with multi-word keys accepted in either snake_case or
 * camelCase; breadcrumbs nests the same type, so a category can carry a list of further short
 * categories.
 */
package api.model4

import com.google.gson.annotations.SerializedName

/**
 * Defaults for imageTop and breadcrumbs apply only to direct Kotlin calls; Gson-created instances
 * keep null for absent keys.
 */
data class ApiShortCategory(
    @SerializedName(value = "section_guid", alternate = ["sectionGuid"]) val guid: String?,
    @SerializedName("code") val code: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName(value = "cover_image", alternate = ["coverImage"]) val coverImage: String?,
    @SerializedName(value = "product_qty", alternate = ["productQty"]) val productQty: Int?,
    @SerializedName(value = "image_top", alternate = ["imageTop"]) val imageTop: String? = "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
    @SerializedName("breadcrumbs") val breadcrumbs: List<ApiShortCategory>? = null,
)
