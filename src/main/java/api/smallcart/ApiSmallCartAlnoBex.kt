/*
 * One entry in the response's kits list: an optional kit GUID and quantity.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

data class ApiSmallCartAlnoBex(
        @SerializedName("kit_guid", alternate = ["kitGuid"])
        val kitGuid: String? = null,
        @SerializedName("qty")
        val qty: Double? = null
)
