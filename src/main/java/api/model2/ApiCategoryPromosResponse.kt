/*
 * Gson model for a page of a category's promos with its pagination. Either may be null.
 */
package api.model2

import api.promo.ApiPromo
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName

data class ApiCategoryPromosResponse(
    @SerializedName("promos") val promos: List<ApiPromo>?,
    @SerializedName("pagination") val pagination: ApiPagination?
)
