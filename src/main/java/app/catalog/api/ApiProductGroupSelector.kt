/*
 * Gson model of one selector in a product group: slug, title, unit and values. The view type is
 * read from view_type or viewType and written as view_type.
 */
package app.catalog.api

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.response.selectors.ApiProductGroupSelectorViewType

class ApiProductGroupSelector(
    @SerializedName("slug")
    val slug: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName(value = "view_type", alternate = ["viewType"])
    val viewType: ApiProductGroupSelectorViewType?,

    @SerializedName("unit")
    val unit: ApiProductGroupSelectorUnit?,

    @SerializedName("values")
    val values: List<ApiProductGroupSelectorValue>?
)
