/*
 * Gson model of where a fast link leads: a section, a brand and filters, with snake_case or
 * camelCase keys.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiProductFastLinkNavigation(
    @SerializedName(value = "section_code", alternate = ["sectionCode"])
    val sectionCode: Long?,
    @SerializedName(value = "brand_slug", alternate = ["brandSlug"])
    val brandSlug: String?,
    @SerializedName("filters")
    val filters: List<ApiProductFastLinkFilter>?
)
