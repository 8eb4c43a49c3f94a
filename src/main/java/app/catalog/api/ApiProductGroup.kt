/*
 * Gson model of a product group: its guid, its title and its selectors, all nullable.
 */
package app.catalog.api

import com.google.gson.annotations.SerializedName

class ApiProductGroup(
    @SerializedName("guid")
    val guid: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("selectors")
    val selectors: List<ApiProductGroupSelector>?
)
