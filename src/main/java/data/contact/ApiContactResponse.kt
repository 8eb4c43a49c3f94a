/*
 * Gson model for a response carrying one contact, which may be null.
 */
package data.contact

import api.model.ApiContact
import com.google.gson.annotations.SerializedName

data class ApiContactResponse(
    @SerializedName("contact")
    val contact: ApiContact?
)
