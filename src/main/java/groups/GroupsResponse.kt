/*
 * Gson model of a response's "groups" list, which stays null when absent.
 */
package groups

import app.catalog2.ProductSectionResponse
import com.google.gson.annotations.SerializedName

class GroupsResponse {
    @SerializedName("groups")
    val groups: List<ProductSectionResponse>? = null
}
