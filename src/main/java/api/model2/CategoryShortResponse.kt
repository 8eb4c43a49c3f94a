/*
 * Gson model for a page of short categories, read from the "sections" key, plus pagination. Both
 * are nullable.
 */
package api.model2

import api.model4.ApiShortCategory
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName

data class CategoryShortResponse(
    @SerializedName("sections") val categories: List<ApiShortCategory>?,
    @SerializedName("pagination") val pagination: ApiPagination?
)
