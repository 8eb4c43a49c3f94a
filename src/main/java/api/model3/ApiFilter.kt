/*
 * Gson model for one filter; isShow accepts either JSON key spelling, and values holds its
 * options, where any entry may be null.
 */
package api.model3

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiFilterType

data class ApiFilter(
    @SerializedName("key")
    val key: String?,
    @SerializedName(value = "isShow", alternate = ["is_show"])
    val isShow: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: ApiFilterType?,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("values")
    val values: List<ApiFilterValue?>?
)
