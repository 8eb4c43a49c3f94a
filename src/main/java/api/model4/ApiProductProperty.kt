/*
 * Gson model of a product property: slug, title, values with a unit, and flags for use in
 * comparison and description.
 */
package api.model4

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.catalogcore.data.model.ProductPropertyValue

/**
 * value is a list, so one property can carry several entries that share a single unit.
 */
data class ApiProductProperty(
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: List<ProductPropertyValue>?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName(value = "is_compare", alternate = ["isCompare"])
    val isCompare: Boolean?,
    @SerializedName(value = "is_description", alternate = ["isDescription"])
    val isDescription: Boolean?
)
