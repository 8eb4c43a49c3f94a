/*
 * Gson model of a marketing block with an id, a title and products.
 */
package api.model4

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiMarketingEntitiesDataId

data class ApiMarketingEntitiesData(
    @SerializedName("id") val id: ApiMarketingEntitiesDataId? = null,
    @SerializedName("title") val title: String? = "Вы просматривали",
    @SerializedName("products") val products: List<ApiProduct>? = null
)
