/*
 * Gson model of a selector's unit, holding a nullable slug and title.
 */
package app.catalog.api

import com.google.gson.annotations.SerializedName

class ApiProductGroupSelectorUnit(
    @SerializedName("slug")
    val slug: String?,

    @SerializedName("title")
    val title: String?
)
