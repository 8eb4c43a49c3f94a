/*
 * Gson model for a list of contacts with its pagination, and either field may be null.
 */
package data.contact

import app.api.model.ApiPagination
import api.model.ApiContact
import com.google.gson.annotations.SerializedName

data class ApiContactsResponse(
    @SerializedName("contacts")
    val contacts: List<ApiContact>?,
    @SerializedName("pagination")
    val pagination: ApiPagination?
)
