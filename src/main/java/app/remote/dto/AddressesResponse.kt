/*
 * Holds one Gson-parsed page of addresses together with the pagination data returned alongside it.
 */
package app.remote.dto

import app.api.model.ApiPagination
import com.google.gson.annotations.SerializedName
import eltatra.api.model.ApiAddress

class AddressesResponse(
    @SerializedName("addresses")
    val addresses: List<ApiAddress>,
    @SerializedName("pagination")
    val pagination: ApiPagination
)
