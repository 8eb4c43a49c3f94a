/*
 * Maps one dashboard block from JSON through Gson. Every property defaults to null and stays null
 * when its key is absent, so readers must null-check each one. A block can carry product cards,
 * categories and values as separate optional lists.
 */
package dashboard.model

import api.model4.ApiProductCard
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.main.data.remote.model.block.ApiDashboardBlockType

class DashboardBlock {
    @SerializedName("id")
    val id: String? = null
    @SerializedName("background_color", alternate = ["backgroundColor"])
    val backgroundColor: String? = null
    @SerializedName("image")
    val image: String? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("type")
    val type: ApiDashboardBlockType? = null
    @SerializedName("products")
    val products: List<ApiProductCard>? = null
    @SerializedName("categories")
    val categories: List<DashboardCategory>? = null
    @SerializedName("values")
    val values: List<DashboardValue>? = null
}
