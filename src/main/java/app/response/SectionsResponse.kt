/*
 * Gson model for a nullable list of short categories plus optional pagination.
 */
package app.response

import api.model4.ApiShortCategory
import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName

data class SectionsResponse(
    @SerializedName("sections")
    val sections: List<ApiShortCategory>?
) {
    /**
     * Outside the constructor, so data class equality ignores it.
     */
    @SerializedName("pagination")
    val pagination: ApiPagination? = null
}
