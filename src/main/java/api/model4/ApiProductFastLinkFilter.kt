/*
 * Gson model of one filter: a key and the values chosen under it.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiProductFastLinkFilter(
    @SerializedName("key")
    val key: String?,
    @SerializedName("values")
    val values: List<String>?
)
